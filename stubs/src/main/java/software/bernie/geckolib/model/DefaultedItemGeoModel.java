// Stand-in for GeckoLib's DefaultedItemGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Unlike GeckoLib's, these getters take no animatable argument.
 */
public class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation id;

    public DefaultedItemGeoModel(ResourceLocation id) {
        this.id = id;
    }

    private ResourceLocation file(String folder, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(id.namespace(), folder + "/item/" + id.path() + suffix);
    }

    @Override
    public ResourceLocation getModelResource() {
        return file("geo", ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource() {
        return file("textures", ".png");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return file("animations", ".animation.json");
    }
}
