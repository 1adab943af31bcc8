// Stand-in for GeckoLib's GeoItemRenderer: tells what each controller plays.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.JsonParser;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    private static URL find(ResourceLocation file) {
        String path = "assets/" + file.namespace() + "/" + file.path();
        URL url = GeoItemRenderer.class.getClassLoader().getResource(path);
        if (url == null) throw new IllegalStateException("Missing file " + path);
        return url;
    }

    /**
     * GeckoLib's renderByItem draws the item and returns nothing. This stub only checks that the
     * three files exist and returns text telling what each controller plays, with "(missing)"
     * after names absent from the animation file.
     */
    @Override
    public String renderByItem(ItemStack stack) throws IOException {
        find(model.getModelResource());
        find(model.getTextureResource());
        Set<String> animations;
        try (InputStream in = find(model.getAnimationResource()).openStream()) {
            animations = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonObject("animations").keySet();
        }
        return "draws " + model.getModelResource() + ": " + ((GeoAnimatable) stack.getItem()).getAnimatableInstanceCache()
                .getManagerForId(GeoItem.getId(stack)).getAnimationControllers().stream().map(controller -> {
                    RawAnimation playing = controller.process();
                    return controller.getName() + " plays " + (playing == null ? "nothing" : playing.getAnimationStages().stream()
                            .map(stage -> stage.animationName() + (animations.contains(stage.animationName()) ? "" : " (missing)")).collect(Collectors.joining(" then ")));
                }).collect(Collectors.joining("; "));
    }
}
