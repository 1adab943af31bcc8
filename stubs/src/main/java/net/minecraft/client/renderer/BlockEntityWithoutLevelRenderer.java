// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer; it draws as text.
package net.minecraft.client.renderer;

import java.io.IOException;

import net.minecraft.world.item.ItemStack;

public abstract class BlockEntityWithoutLevelRenderer {
    public abstract String renderByItem(ItemStack stack) throws IOException;
}
