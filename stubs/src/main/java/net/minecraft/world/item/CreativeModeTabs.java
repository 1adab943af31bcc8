// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("combat"));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("tools_and_utilities"));

    /**
     * Only two tabs, with no icon or items, unlike Minecraft.
     */
    public static void bootstrap() {
        BuiltInRegistries.CREATIVE_MODE_TAB.register(COMBAT.location(), CreativeModeTab.builder().title(Component.literal("Combat")).build());
        BuiltInRegistries.CREATIVE_MODE_TAB.register(TOOLS_AND_UTILITIES.location(), CreativeModeTab.builder().title(Component.literal("Tools & Utilities")).build());
    }
}
