/*
 * Sets up the mod's content and lifecycle hooks. The constructor attaches the block and
 * creative-tab deferred registers, and the items from ModItems, to the mod event bus, and
 * registers the common config spec. It also adds setup and tab-filling listeners on the mod bus,
 * and registers this instance on the game bus for server-start logging. Once setup runs, the
 * loaded config values are logged.
 */
package com.zalletro.itoneo;

import com.zalletro.itoneo.item.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Itoneo.MODID)
public class Itoneo {
    public static final String MODID = "itoneo";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Entries added here are only queued; they reach the game registries once the register is
     * attached to the mod bus in the constructor.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    public static final DeferredBlock<Block> EXAMPLE_BLOCK = BLOCKS.registerSimpleBlock("example_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    /**
     * The tab's icon and contents are given as lambdas, so ModItems entries are only read when the
     * tab is built, after item registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("ito_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.itoneo"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.SEXTANT.get().getDefaultInstance())
            .displayItems((parameters, output) ->
            {
                // The tab shows the items in the order these accept calls run.
                output.accept(ModItems.SEXTANT.get());
                output.accept(ModItems.MULTI_KATOMETER.get());
                output.accept(ModItems.KATOMETER.get());
                output.accept(ModItems.TELOSMETER.get());
                output.accept(ModItems.BAROMETER.get());
                output.accept(ModItems.NAVIGATION_KIT.get());
                output.accept(ModItems.VIATOR.get());
            }).build());

    public Itoneo(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);


        // Both deferred registers must be attached during construction; otherwise their queued
        // block and tab never get registered.
        BLOCKS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);


        // Needed so the @SubscribeEvent method onServerStarting receives game-bus events;
        // commonSetup and addCreative are instead bound to the mod bus above.
        NeoForge.EVENT_BUS.register(this);
        
        ModItems.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

    }

    private void commonSetup(FMLCommonSetupEvent event) {

        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));

        // Joins the intro text and the number by concatenation rather than with a log placeholder.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));

    }


    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The sextant is listed in the vanilla tools tab as well as in this mod's own tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.SEXTANT);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }


}
