// Stand-in for GeckoLib's AnimatableManager: the controllers of one instance.
package software.bernie.geckolib.animation;

import java.util.*;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Collection<AnimationController<?>> getAnimationControllers() {
        return controllers.values();
    }

    // A controller name that no controller has triggers nothing.
    public void tryTriggerAnimation(String controllerName, String animName) {
        // GeckoLib tries every controller when the name is null; here null triggers nothing.
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
