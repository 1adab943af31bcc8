// Stand-in for Minecraft's DebugScreenOverlay: the two F3 columns for a player.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public class DebugScreenOverlay {
    private final Player player;

    public DebugScreenOverlay(Player player) {
        this.player = player;
    }

    /**
     * Six fixed lines built from the player alone; Minecraft's F3 game column has many more.
     */
    protected List<String> getGameInformation() {
        int x = player.getBlockX(), y = player.getBlockY(), z = player.getBlockZ();
        return List.of("Minecraft 1.21.1", "", "XYZ: " + player.x + " / " + player.y + " / " + player.z, "Block: " + x + " " + y + " " + z,
                "Chunk: " + (x >> 4) + " " + (y >> 4) + " " + (z >> 4), "Facing: " + player.yRot + " / " + player.xRot);
    }

    protected List<String> getSystemInformation() {
        return List.of("Java: " + System.getProperty("java.version"), "", "§nTargeted Block: " + player.getBlockX() + ", " + (player.getBlockY() - 1) + ", " + player.getBlockZ());
    }
}
