/*
 * Draws ViatorItem with GeckoLib, whose DefaultedItemGeoModel finds model, texture and animation
 * files under itoneo:viator in its default item folders.
 */
package com.zalletro.itoneo.item.custom.viator;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ViatorItemRenderer extends GeoItemRenderer<ViatorItem> {
    public ViatorItemRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("itoneo", "viator")));
    }
}
