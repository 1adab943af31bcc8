/*
 * Draws MultiKatometerItem with GeckoLib, whose DefaultedItemGeoModel finds model, texture and
 * animation files under itoneo:multi_katometer in its default item folders.
 */
package com.zalletro.itoneo.item.custom.MultiKatometer;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MultiKatometerItemRenderer extends GeoItemRenderer<MultiKatometerItem> {
    public MultiKatometerItemRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("itoneo", "multi_katometer")));
    }
}
