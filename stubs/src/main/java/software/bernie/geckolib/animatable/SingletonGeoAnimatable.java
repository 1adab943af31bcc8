// Stand-in for GeckoLib's SingletonGeoAnimatable.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.LivingEntity;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    // Nothing to sync: server and client are one process here.
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    default void triggerAnim(LivingEntity relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
