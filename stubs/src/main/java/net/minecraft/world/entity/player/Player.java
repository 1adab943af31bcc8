// Stand-in for Minecraft's Player: it records the messages and stats it is given.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbilities;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level);
    }

    /**
     * Recorded only, never shown.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        events.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    /**
     * Minecraft takes a Stat, not text.
     */
    public void awardStat(String stat) {
        events.add("stat " + stat);
    }

    public boolean isScoping() {
        return isUsingItem() && useItem.getItem().canPerformAction(useItem, ItemAbilities.SPYGLASS_SCOPE);
    }
}
