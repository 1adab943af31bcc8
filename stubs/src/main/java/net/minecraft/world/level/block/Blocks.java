// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Only dirt, and with default properties.
     */
    public static final Block DIRT = BuiltInRegistries.BLOCK.register(ResourceLocation.parse("dirt"), new Block(BlockBehaviour.Properties.of()));
}
