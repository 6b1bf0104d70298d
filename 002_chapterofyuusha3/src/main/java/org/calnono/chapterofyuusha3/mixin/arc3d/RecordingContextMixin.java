/*
 * Replaces each call that RecordingContext.flushTrackedDevices makes to
 * GraniteDevice.flushPendingWork with a guarded call, so a device that is null or has no recording
 * context is skipped while the remaining tracked devices still flush.
 */
package org.calnono.chapterofyuusha3.mixin.arc3d;

import icyllis.arc3d.engine.RecordingContext;
import icyllis.arc3d.granite.GraniteDevice;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * 修复RecordingContext在刷新追踪设备时可能崩溃的问题
 */
@Mixin(value = RecordingContext.class)
public class RecordingContextMixin {

    /**
     * 修复flushTrackedDevices方法中可能的空指针问题
     */
    @Redirect(
            method = "flushTrackedDevices",
            at = @At(
                    value = "INVOKE",
                    target = "Licyllis/arc3d/granite/GraniteDevice;flushPendingWork()V"
            ),
            remap = false
    )
    private void onFlushDevice(GraniteDevice device) {
        // The null test must come first, because && short-circuits before getRecordingContext
        // would be called on a null device.
        if (device != null && device.getRecordingContext() != null) {
            device.flushPendingWork();
        } else {
            if (CoreConfig.debugMode) {
                // Logged only in debug mode; the ternary keeps the message itself from calling
                // getRecordingContext on a null device.
                ChapterOfYuusha3Core.LOGGER.warn("现代化UI修复:跳过UI绘制 device: {}, context: {}", device, device != null ? device.getRecordingContext() : null);
            }
        }
    }
}
