/*
 * Hides position lines from the debug overlay: after each of its two line-list methods returns,
 * the list is rebuilt without any line whose text, once formatting codes are removed, starts with
 * one of six prefixes, keeping other lines in order.
 */
package com.zalletro.itoneo.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {
    
    // Helper to strip Minecraft color/formatting codes (§ followed by a color or format code char)
    private static String strip(String s){
        // Null becomes empty, so the caller never calls trim on null.
        if (s == null) return "";
        // Removes a section sign plus one lowercase code character, e.g. "§aXYZ: 1" becomes "XYZ:
        // 1".
        return s.replaceAll("§[0-9a-fk-or]", "");
    }
    
    // Check if the plain (stripped) line is one of the position lines we want to hide
    private static boolean isPositionLine(String raw){
        if (raw == null || raw.isBlank()) return false;
        // Stripping before trimming lets colored or indented lines still match.
        String p = strip(raw).trim();
        return p.startsWith("XYZ:")
            || p.startsWith("Block:")
            || p.startsWith("Chunk:")
            || p.startsWith("Targeted Block:")
            || p.startsWith("Targeted Fluid:")
            || p.startsWith("Velocity:");
    }
    
    @Inject(method = "getGameInformation", at = @At("RETURN"), cancellable = true)
    private void hideGamePositionInfo(CallbackInfoReturnable<List<String>> cir){
        List<String> orig = cir.getReturnValue();
        List<String> filtered = new ArrayList<>();
        for (String line : orig) {
            if (!isPositionLine(line)) filtered.add(line);
        }
        // The overlay now receives only the kept lines.
        cir.setReturnValue(filtered);
    }
    
    /**
     * Applies the same filter to the system information list.
     */
    @Inject(method = "getSystemInformation", at = @At("RETURN"), cancellable = true)
    private void hideSystemPositionInfo(CallbackInfoReturnable<List<String>> cir){
        List<String> orig = cir.getReturnValue();
        List<String> filtered = new ArrayList<>();
        for (String line : orig) {
            if (!isPositionLine(line)) filtered.add(line);
        }
        cir.setReturnValue(filtered);
    }
}
