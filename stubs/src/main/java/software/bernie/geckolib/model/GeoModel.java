// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * GeckoLib's getters also take the animatable.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource();

    public abstract ResourceLocation getTextureResource();

    public abstract ResourceLocation getAnimationResource();
}
