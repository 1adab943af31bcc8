/*
 * Draws TelosmeterItem with GeckoLib, whose DefaultedItemGeoModel finds model, texture and
 * animation files under itoneo:telosmeter in its default item folders.
 */
package com.zalletro.itoneo.item.custom.telosmeter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TelosmeterItemRenderer extends GeoItemRenderer<TelosmeterItem> {
    public TelosmeterItemRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("itoneo", "telosmeter")));
    }
}
