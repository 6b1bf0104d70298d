/*
 * Runs at the start of GraniteDevice.flushPendingWork and skips the whole method whenever the
 * device's recording context field is null; otherwise the method runs unchanged.
 */
package org.calnono.chapterofyuusha3.mixin.arc3d;

import icyllis.arc3d.engine.RecordingContext;
import icyllis.arc3d.granite.GraniteDevice;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 修复GraniteDevice在RecordingContext为空时的崩溃问题 (flushPendingWork方法)
 */
@Mixin(value = GraniteDevice.class)
public class GraniteDeviceMixin {

    /**
     * Shadow of the target's own field, so the check reads its live value on every call.
     */
    @Shadow(remap = false)
    private RecordingContext mRC;

    @Inject(method = "flushPendingWork", at = @At("HEAD"), remap = false, cancellable = true)
    private void flushPendingWork(CallbackInfo ci) {
        if (mRC == null) {
            if (CoreConfig.debugMode) {
                ChapterOfYuusha3Core.LOGGER.warn("现代化UI修复:RecordingContext被异常置空，已拦截并记录调用栈");
                // The Throwable is never thrown; it only carries the current stack so the log
                // shows who asked for a flush with no context.
                ChapterOfYuusha3Core.LOGGER.warn("调用栈: ", new Throwable());
            }
            // Cancelling at HEAD returns before any of flushPendingWork's own code runs.
            ci.cancel();
        }
    }
}
