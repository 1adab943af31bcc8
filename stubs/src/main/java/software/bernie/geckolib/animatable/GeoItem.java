// Stand-in for GeckoLib's GeoItem; each stack gets one lasting instance id.
package software.bernie.geckolib.animatable;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends SingletonGeoAnimatable {
    Map<ItemStack, Long> IDS = new HashMap<>();

    void createGeoRenderer(Consumer<GeoRenderProvider> consumer);

    /**
     * GeckoLib stores the id in the stack's data.
     */
    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        return IDS.computeIfAbsent(stack, newStack -> (long) IDS.size());
    }

    static long getId(ItemStack stack) {
        return IDS.getOrDefault(stack, Long.MAX_VALUE);
    }
}
