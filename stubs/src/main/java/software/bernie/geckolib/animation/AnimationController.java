// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.animation;

import java.util.*;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;

    /**
     * transitionTickTime and animatable are ignored; no blending.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        triggeredAnimation = triggerableAnimations.getOrDefault(animName, triggeredAnimation);
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    // One render: a pending triggered animation plays, else what the handler sets, or nothing (null).
    public RawAnimation process() {
        RawAnimation playing = triggeredAnimation != null ? triggeredAnimation
                : handler.handle(new AnimationState<>(this)) == PlayState.CONTINUE ? currentAnimation : null;
        // A triggered animation lasts one call here; GeckoLib plays it to its end.
        triggeredAnimation = null;
        return playing;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
