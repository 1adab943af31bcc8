// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Only three of Minecraft's many sound events.
 */
public final class SoundEvents {
    public static final SoundEvent BOOK_PAGE_TURN = new SoundEvent(ResourceLocation.parse("item.book.page_turn"));
    public static final SoundEvent SPYGLASS_USE = new SoundEvent(ResourceLocation.parse("item.spyglass.use"));
    public static final SoundEvent SPYGLASS_STOP_USING = new SoundEvent(ResourceLocation.parse("item.spyglass.stop_using"));
}
