// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    public final boolean isClientSide;
    public final List<Player> players = new ArrayList<>();
    public long dayTime;
    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(name));
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    // 0 at noon, one turn a day.
    public float getSunAngle(float partialTick) {
        // Linear, ignoring partialTick; Minecraft eases the angle and fixes it where time is
        // fixed.
        double dayPart = dayTime / 24000.0 - 0.25;
        return (float) ((dayPart - Math.floor(dayPart)) * 2 * Math.PI);
    }

    public Player getNearestPlayer(LivingEntity entity, double distance) {
        // Minecraft reads a negative distance as no limit.
        return players.stream().min(Comparator.comparingDouble(player -> player.distanceToSqr(entity)))
                .filter(player -> player.distanceToSqr(entity) <= distance * distance).orElse(null);
    }
}
