/*
 * Lets a config flag turn off the posture system of the modern ragnarok mod by injecting at the
 * head of four of its static methods. While posture_system_enabled is false, the broken-posture
 * check returns false, and the tick handler, the posture setter and the blocked-attack handler are
 * cancelled before their bodies run. While it is true, every injection returns without effect and
 * the original methods run. The flag is read on each call and is not cached here.
 */
package org.calnono.chapterofyuusha3.mixin.apotheosis_modern_ragnarok;

import mod.chloeprime.apotheosismodernragnarok.common.util.PostureSystem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.calnono.chapterofyuusha3.config.apotheosis_modern_ragnarok.ApotheosisModernRagnarokConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 根据配置开关apotheosis-modern-ragnarok模组的架势系统
 */
@Mixin(value = PostureSystem.class)
public class PostureSystemMixin {
    /**
     * remap is false because the target is the mod's own method, so the name and descriptor are
     * used as written.
     */
    @Inject(
            method = "isPostureBroken(D)Z",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onIsPostureBrokenCheck(double posture, CallbackInfoReturnable<Boolean> cir) {
        if (!ApotheosisModernRagnarokConfig.posture_system_enabled) {
            cir.setReturnValue(false);
        }
    }

    @Inject(
            method = "onLivingTick",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onLivingTick(LivingEvent.LivingTickEvent event, CallbackInfo ci) {
        if (!ApotheosisModernRagnarokConfig.posture_system_enabled) {
            // 完全阻止架势系统逻辑执行
            ci.cancel();
        }
    }

    @Inject(
            method = "setPosture",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onSetPosture(LivingEntity entity, double value, CallbackInfo ci) {
        if (!ApotheosisModernRagnarokConfig.posture_system_enabled) {
            ci.cancel();
        }
    }

    @Inject(
            method = "onAttackBeingBlocked",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onAttackBlocked(LivingEntity attacker, CallbackInfo ci) {
        if (!ApotheosisModernRagnarokConfig.posture_system_enabled) {
            ci.cancel();
        }
    }
}
