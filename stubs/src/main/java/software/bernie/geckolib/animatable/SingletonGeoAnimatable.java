// Stand-in for GeckoLib's SingletonGeoAnimatable: one object, such as an item, animated per instance id.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.LivingEntity;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    // Server and client share one process here, so there is nothing to sync.
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    default void triggerAnim(LivingEntity relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
