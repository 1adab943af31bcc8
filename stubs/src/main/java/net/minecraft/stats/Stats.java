// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");

    public record StatType<T>(String name) {
        /**
         * Minecraft returns Stat, not String.
         */
        public String get(T value) {
            return name + ":" + value;
        }
    }
}
