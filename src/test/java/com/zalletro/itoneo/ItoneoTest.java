/*
 * Tests the mod end to end by booting a fresh Main in a temporary folder and driving it with text
 * commands. play runs commands in order and keeps only the last output, bootLog writes a config
 * file before boot and captures what boot prints to System.err, and each test compares those
 * strings or inspects registries and Config fields afterwards.
 */
package com.zalletro.itoneo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.zalletro.itoneo.item.ModItems;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ItoneoTest {
    /**
     * Floors to block X 12 and Z -4, the numbers in the expected position messages.
     */
    private static final String TP = "tp 12.5 70 -3.2";
    /**
     * The full output of a sextant use that reports nothing: the use and stop sounds, the use
     * stat, and scoping.
     */
    private static final String STOP_ONLY = "sound minecraft:item.spyglass.use\nstat minecraft:used:itoneo:sextant\nsound minecraft:item.spyglass.stop_using\nscoping";

    @TempDir
    Path dir;

    private String play(String... commands) throws Exception {
        // A new game on each call, so no state carries between play calls; only the last command's
        // output is returned.
        Main game = new Main(dir);
        String out = "";
        for (String command : commands) out = game.run(command);
        return out;
    }

    private String bootLog(String config) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/itoneo-common.toml"), config);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush so each log line reaches the buffer at once; the finally restores System.err
        // even if boot throws.
        System.setErr(new PrintStream(log, true));
        try {
            new Main(dir);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    void loading() throws Exception {
        new Main(dir);
        StringJoiner items = new StringJoiner(" ");
        BuiltInRegistries.ITEM.forEach(item -> items.add(item.toString()));
        // Registry iteration follows registration order, so this also checks the order in
        // ModItems.
        assertEquals("itoneo:sextant itoneo:multi_katometer itoneo:katometer itoneo:telosmeter itoneo:barometer itoneo:navigation_kit itoneo:viator", items.toString());
        assertTrue(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse("itoneo:example_block")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(ResourceLocation.parse("itoneo:ito_tab")));
    }

    @Test
    void creativeTabs() throws Exception {
        assertEquals("Combat: \nTools & Utilities: Sextant\nItoneo: Sextant, Multi-Katometer, Katometer, Telosmeter, Barometer, Navigation Kit, Viator", play("tabs"));
        assertSame(ModItems.SEXTANT.get(), Itoneo.EXAMPLE_TAB.get().getIconItem().getItem());
    }

    @Test
    void config() throws Exception {
        // itoneo:nothing is not a registered item, so only the sextant is logged and kept, and
        // logDirtBlock false hides the DIRT line.
        String log = bootLog("logDirtBlock = false\nmagicNumber = 7\nmagicNumberIntroduction = \"Magic: \"\nitems = [\"itoneo:sextant\", \"itoneo:nothing\"]");
        assertTrue(log.contains("HELLO FROM COMMON SETUP") && log.contains("Magic: 7") && log.contains("ITEM >> itoneo:sextant") && !log.contains("DIRT"), log);
        assertEquals(Set.of(ModItems.SEXTANT.get()), Config.items);
        // -1 is below the range minimum of 0, so the default 42 is used; the keys left out keep
        // their defaults, so the dirt line comes back.
        log = bootLog("magicNumber = -1");
        assertTrue(log.contains("The magic number is... 42") && log.contains("DIRT BLOCK >> minecraft:dirt") && log.contains("HELLO from server starting"), log);
    }

    @Test
    void sextant() throws Exception {
        assertTrue(play(TP, "time 10000", "look 90 -30", "use sextant 40").endsWith("bar: My position is X:12 Z:-4\nsound minecraft:item.book.page_turn\nscoping"));
    }

    @Test
    void sunAiming() throws Exception {
        // A different view still reports, giving X:0 Z:0 at the starting position.
        assertTrue(play("time 10000", "look -90 30", "use sextant 40").contains("My position is X:0 Z:0"));
        // Each case here keeps time 10000 and changes one thing from the reporting 90 -30 view: a
        // flat view, the Nether, or a 1200-tick hold.
        assertEquals(STOP_ONLY, play("time 10000", "look 90 0", "use sextant 40"));
        assertEquals(STOP_ONLY, play("time 10000", "look 90 -30", "dim the_nether", "use sextant 40"));
        assertEquals(STOP_ONLY, play("time 10000", "look 90 -30", "use sextant 1200"));
    }

    @Test
    void navigationKit() throws Exception {
        // The aimed view gives position and height joined with no space; the flat view gives only
        // the height.
        assertTrue(play(TP, "time 10000", "look 90 -30", "use navigation_kit 40").contains("My position is X:12 Z:-4And my height is 70"));
        assertTrue(play(TP, "time 10000", "look 90 0", "use navigation_kit 40").contains("bar: My height is 70\nsound minecraft:item.book.page_turn\nsound minecraft:item.spyglass.stop_using"));
    }

    // One case a job.
    @ParameterizedTest
    @CsvSource({"overworld, barometer, My height is 70", "the_nether, katometer, My position is X:12 Z:-4",
            "the_nether, multi_katometer, My position is X:12 Y:70 Z:-4", "the_end, telosmeter, My position is X:12 Z:-4",
            "overworld, viator, My position is X:12 Z:-4 Y:70"})
    void heldOneSecond(String dimension, String item, String message) throws Exception {
        // Twenty ticks each; the message must be the first output line.
        assertTrue(play(TP, "dim " + dimension, "use " + item + " 20").startsWith("action bar: " + message + "\n"));
    }

    @Test
    void geckoLibRenderers() throws Exception {
        // One tick is enough, since only the rendered controller line is checked.
        assertTrue(play("use katometer 1").endsWith("katometer.geo.json: controller plays katometer"));
        assertTrue(play("use multi_katometer 1").endsWith(": controller plays katometer; Activation plays use.activate"));
        assertTrue(play("use telosmeter 1").endsWith(": controller plays eyedle; hold plays use.activate"));
        assertTrue(play("use viator 1").endsWith(": controller plays use"));
    }

    @Test
    void meterDimensionsClientSideAndEarlyRelease() throws Exception {
        Main game = new Main(dir);
        List<String> reported = new ArrayList<>();
        for (String dimension : List.of("overworld", "the_nether", "the_end")) {
            game.run("dim " + dimension);
            for (String item : List.of("katometer", "multi_katometer", "telosmeter", "viator", "barometer")) {
                // Only uses whose output contains an action bar line are recorded.
                if (game.run("use " + item + " 20").contains("bar")) reported.add(dimension + " " + item);
            }
        }
        // One tick short of the twenty that reports for the viator.
        assertFalse(game.run("use viator 19").contains("bar"));
        assertEquals("[overworld viator, overworld barometer, the_nether katometer, the_nether multi_katometer, the_nether viator, "
                + "the_nether barometer, the_end telosmeter, the_end viator, the_end barometer]", reported.toString());
        // Levels made with true, where ServerLevel passes false, must make every meter item do
        // nothing.
        for (Level level : List.of(new Level(Level.NETHER, true), new Level(Level.END, true))) {
            Player player = new Player(level);
            for (var item : List.of(ModItems.KATOMETER, ModItems.MULTI_KATOMETER, ModItems.TELOSMETER, ModItems.VIATOR, ModItems.BAROMETER))
                item.get().finishUsingItem(new ItemStack(item), level, player);
            assertEquals(List.of(), player.events);
        }
    }

    @Test
    void debugScreen() throws Exception {
        // Expects only the version, a blank line, the facing line and the Java line, so the mod's
        // debug-screen handlers must remove the coordinate lines.
        assertEquals("Minecraft 1.21.1\n\nFacing: 0.0 / 0.0\nJava: " + System.getProperty("java.version") + "\n", play("f3"));
    }
}
