/*
 * Draws KatometerItem with GeckoLib, whose DefaultedItemGeoModel finds model, texture and
 * animation files under itoneo:katometer in its default item folders.
 */
package com.zalletro.itoneo.item.custom.katometer;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class KatometerItemRenderer extends GeoItemRenderer<KatometerItem> {
    public KatometerItemRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("itoneo", "katometer")));
    }
}
