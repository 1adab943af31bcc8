// Stand-in for Minecraft's LivingEntity; item use is counted down in game ticks.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity {
    // What it was told and heard.
    public final List<String> events = new ArrayList<>();
    public Level level;
    public double x, y, z;
    public float yRot, xRot;
    protected ItemStack useItem;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand;
    private int useItemRemaining;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public double distanceToSqr(LivingEntity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Minecraft ignores empty hands and a use already running; no checks here.
     */
    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public boolean isUsingItem() {
        return useItem != null;
    }

    public void tick() {
        ItemStack used = useItem;
        if (used != null && --useItemRemaining == 0) {
            useItem = null;
            setItemInHand(usedHand, used.getItem().finishUsingItem(used, level, this));
        }
    }

    public void releaseUsingItem() {
        ItemStack used = useItem;
        useItem = null;
        // Throws when nothing is in use; Minecraft checks first.
        used.getItem().releaseUsing(used, level, this, useItemRemaining);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Only recorded; Minecraft plays it.
        events.add("sound " + sound.location());
    }
}
