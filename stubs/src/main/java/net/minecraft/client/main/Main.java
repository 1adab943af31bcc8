// Stand-in for the game and the NeoForge loader: it loads the mod, then plays commands, one a line.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public final class Main {
    private static final ClassLoader LOADER = Main.class.getClassLoader();
    public final Player player;
    private final String modId;
    private final Map<String, ServerLevel> levels = new HashMap<>();
    private final Map<Item, GeoRenderProvider> renderers = new HashMap<>();
    private final List<Method> debugScreenHandlers = new ArrayList<>();

    /**
     * Unlike Minecraft's client entry point, which parses named options and opens a window, this
     * takes the game folder as its first plain argument and runs commands read from standard
     * input.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "run"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine(), out = line.isBlank() ? "" : game.run(line);
            if (!out.isEmpty()) System.out.println(out);
        }
    }

    private static Reader open(String resource) {
        return new InputStreamReader(LOADER.getResourceAsStream(resource));
    }

    // Loads the mod as the loader does, then makes the levels and the player.
    public Main(Path gameDir) throws Exception {
        Config toml = new TomlParser().parse(open("META-INF/neoforge.mods.toml"));
        modId = toml.<List<Config>>get("mods").get(0).get("modId");
        JsonParser.parseReader(open("assets/" + modId + "/lang/en_us.json")).getAsJsonObject().entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));

        // @Inject handlers at RETURN of mixins on DebugScreenOverlay (@Mixin is in the class file only).
        for (Config mixinConfig : toml.<List<Config>>getOrElse("mixins", List.of())) {
            JsonObject json = JsonParser.parseReader(open(mixinConfig.get("config"))).getAsJsonObject();
            JsonArray names = new JsonArray();
            for (String side : List.of("mixins", "client")) if (json.has(side)) names.addAll(json.getAsJsonArray(side));
            for (JsonElement name : names) {
                String className = json.get("package").getAsString() + "." + name.getAsString();
                ClassNode node = new ClassNode();
                try (InputStream in = LOADER.getResourceAsStream(className.replace('.', '/') + ".class")) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                if (node.invisibleAnnotations.stream().noneMatch(a -> a.desc.equals(Type.getDescriptor(Mixin.class))
                        && a.values.get(1).equals(List.of(Type.getType(DebugScreenOverlay.class))))) continue;
                for (Method handler : Class.forName(className).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only handlers whose first injection point is RETURN are kept, whereas Mixin
                    // applies every injection a mixin declares.
                    if (inject != null && inject.at()[0].value().equals("RETURN")) {
                        handler.setAccessible(true);
                        debugScreenHandlers.add(handler);
                    }
                }
            }
        }

        // The classes beside the mods file: this mod's @Mod class and @EventBusSubscriber classes.
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(LOADER.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, LOADER));
        }
        CreativeModeTabs.bootstrap();
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, new ArrayList<>());
        for (Class<?> found : classes)
            if (found.isAnnotationPresent(Mod.class) && found.getAnnotation(Mod.class).value().equals(modId))
                found.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> found : classes)
            if (found.isAnnotationPresent(EventBusSubscriber.class) && found.getAnnotation(EventBusSubscriber.class).modid().equals(modId))
                modBus.register(found);

        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
        for (ModConfig config : container.configs()) {
            config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
            // The Loading event here names no config, while NeoForge's event carries the ModConfig
            // it loaded.
            modBus.post(new ModConfigEvent.Loading());
        }
        modBus.post(new FMLCommonSetupEvent());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        // ServerStartingEvent is posted once during boot, before any level exists; in the game it
        // fires when a server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        for (Item item : BuiltInRegistries.ITEM)
            if (item instanceof GeoItem geoItem) geoItem.createGeoRenderer(provider -> renderers.put(item, provider));

        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
            levels.put(dimension.location().path(), new ServerLevel(dimension));
        player = new Player(levels.get("overworld"));
        player.level.players.add(player);
    }

    // Runs one command and returns what it shows.
    @SuppressWarnings("unchecked")
    public String run(String command) throws Exception {
        String[] words = command.trim().split("\\s+");
        StringJoiner out = new StringJoiner("\n");
        switch (words[0]) {
            case "tabs" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
                    out.add(tab.title().getString() + ": " + tab.displayItems().stream()
                            .map(stack -> stack.getItem().getDescription().getString()).collect(Collectors.joining(", ")));
            }
            case "dim" -> {
                ServerLevel level = levels.get(words[1]);
                if (level == null) return "Unknown dimension: " + words[1];
                player.level.players.remove(player);
                player.level = level;
                level.players.add(player);
            }
            case "tp" -> {
                player.x = Double.parseDouble(words[1]);
                player.y = Double.parseDouble(words[2]);
                player.z = Double.parseDouble(words[3]);
            }
            case "look" -> {
                player.yRot = Float.parseFloat(words[1]);
                player.xRot = Float.parseFloat(words[2]);
            }
            case "time" -> levels.values().forEach(level -> level.dayTime = Long.parseLong(words[1]));
            case "use" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, words[1]));
                if (item == null) return "Unknown item: " + words[1];
                ItemStack stack = new ItemStack(item);
                player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                player.events.clear();
                // The item is used once, on the server level only; the game calls use on both the
                // client and the server.
                item.use(player.level, player, InteractionHand.MAIN_HAND);
                boolean scoping = player.isScoping();
                for (int tick = 0; tick < Integer.parseInt(words[2]); tick++) player.tick();
                if (player.isUsingItem()) player.releaseUsingItem();
                player.events.forEach(out::add);
                out.add(scoping ? "scoping" : "not scoping");
                if (renderers.containsKey(item)) out.add(renderers.get(item).getGeoItemRenderer().renderByItem(stack));
            }
            case "f3" -> {
                for (String column : List.of("getGameInformation", "getSystemInformation")) {
                    Method target = DebugScreenOverlay.class.getDeclaredMethod(column);
                    target.setAccessible(true);
                    Object lines = target.invoke(new DebugScreenOverlay(player));
                    for (Method handler : debugScreenHandlers) {
                        Inject inject = handler.getAnnotation(Inject.class);
                        if (!List.of(inject.method()).contains(column)) continue;
                        CallbackInfoReturnable<Object> info = new CallbackInfoReturnable<>(column, inject.cancellable(), lines);
                        // Calls the handler on a new instance of the mixin class itself, whereas
                        // Mixin merges the handler into DebugScreenOverlay so that it runs on the
                        // overlay instance.
                        handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), info);
                        lines = info.getReturnValue();
                    }
                    ((List<String>) lines).forEach(out::add);
                }
            }
            default -> {
                return "Unknown command: " + words[0];
            }
        }
        return out.toString();
    }
}
