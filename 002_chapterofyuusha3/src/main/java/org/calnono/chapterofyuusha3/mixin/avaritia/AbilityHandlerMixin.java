/*
 * Once AbilityHandler's static initializer finishes, its four static entity-tracking collections
 * are replaced with concurrent versions, so several threads can read and write them at once.
 */
package org.calnono.chapterofyuusha3.mixin.avaritia;

import committee.nova.mods.avaritia.init.handler.AbilityHandler;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbilityHandler.class)
public class AbilityHandlerMixin {

    @Mutable
    @Final
    @Shadow(remap = false)
    public static Set<String> entitiesWithHelmets;
    @Mutable
    @Final
    @Shadow(remap = false)
    public static Map<String, AbilityHandler.FlightInfo> entitiesWithFlight;
    @Mutable
    @Final
    @Shadow(remap = false)
    public static Set<String> entitiesWithLeggings;
    @Mutable
    @Final
    @Shadow(remap = false)
    public static Set<String> entitiesWithBoots;

    /**
     * Runs at the end of <clinit> and overwrites whatever the class assigned, so the new
     * collections start empty. ConcurrentHashMap rejects null keys and values, so adding null now
     * throws.
     */
    @Inject(method = "<clinit>", at = @At(value = "RETURN"), remap = false)
    private static void onInit(CallbackInfo ci) {
        entitiesWithHelmets = ConcurrentHashMap.newKeySet();
        entitiesWithLeggings = ConcurrentHashMap.newKeySet();
        entitiesWithBoots = ConcurrentHashMap.newKeySet();
        entitiesWithFlight = new ConcurrentHashMap<>();
    }


}
