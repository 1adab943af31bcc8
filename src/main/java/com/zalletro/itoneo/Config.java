/*
 * Builds a four-entry config spec from one static builder and, on each config event on the mod
 * bus, copies the current values into public static fields that the rest of the mod reads. The
 * item list stays as strings in the file and becomes a set of registered items on load, so the
 * fields hold Java defaults (false, 0, null) until the first event arrives.
 */
package com.zalletro.itoneo;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config; the fields that Itoneo reads are filled from it when it loads.
 */
@EventBusSubscriber(modid = Itoneo.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether common setup logs the dirt block")
            .define("logDirtBlock", true);

    private static final ModConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ModConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("Text logged before the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // Entries that name no registered item are left out.
    private static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Items that common setup logs, such as \"itoneo:sextant\"")
            .defineListAllowEmpty("items", List.of(), Config::validateItemName);

    /**
     * Built last because static fields initialise top to bottom; an entry defined after this line
     * would be left out of the spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    private static boolean validateItemName(final Object obj) {
        // A name without a colon gets the minecraft namespace, so "sextant" is checked as
        // minecraft:sextant and rejected; entries that are not strings are rejected too.
        return obj instanceof String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(itemName));
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();

        // Invalid names are expected to be gone by this point (the test's itoneo:nothing is);
        // collecting into a set merges repeated names.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemName)))
                .collect(Collectors.toSet());
    }
}
