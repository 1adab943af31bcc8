// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Only the controller, unlike GeckoLib's.
 */
public record AnimationState<T extends GeoAnimatable>(AnimationController<T> controller) {
    public AnimationController<T> getController() {
        return controller;
    }
}
