/*
 * Keeps attribute values finite through one filter, cy3$sanitizeValue, which turns NaN into 0 and
 * positive or negative infinity into plus or minus Double.MAX_VALUE. It is applied to the argument
 * of setBaseValue, the result of getBaseValue, the computed value inside getValue, and each double
 * that load reads from a tag. When FixConfig.enableSanitization is off, the filter returns its
 * input unchanged.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.config.core.FixConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AttributeInstance.class)
public abstract class AttributeInstanceMixin {
    @Shadow
    public abstract Attribute m_22099_();

    @Shadow
    protected abstract double m_22137_();

    /**
     * Replaces NaN and infinite attribute values with finite ones
     */
    @Unique
    private double cy3$sanitizeValue(double value, String context) {
        // With this off, all four hooks pass values straight through.
        if (!FixConfig.enableSanitization) return value;

        double sanitized = value;
        boolean modified = false;

        // NaN 替换为 0
        if (Double.isNaN(value)) {
            sanitized = 0.0;
            modified = true;
        }

        // 无穷值替换为常规极值
        else if (value == Double.POSITIVE_INFINITY) {
            sanitized = Double.MAX_VALUE;
            modified = true;
        }

        else if (value == Double.NEGATIVE_INFINITY) {
            sanitized = -Double.MAX_VALUE;
            modified = true;
        }

        // Only logs when a value was replaced, so finite input never logs.
        if (modified && FixConfig.logEnabled) {
            ChapterOfYuusha3Core.LOGGER.warn(
                    "属性值修复: {} 的 {} 从 {} 修正为 {}",
                    this.m_22099_().m_22087_(), context, value, sanitized
            );

            // 记录调用栈
            if (CoreConfig.debugMode)
                ChapterOfYuusha3Core.LOGGER.debug("调用栈: {}", (Object) Thread.currentThread().getStackTrace());
        }

        return sanitized;
    }

    // 修复设置的基础值
    @ModifyVariable(method = "setBaseValue", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    public double onSetBaseValue(double baseValue) {
        // ordinal 0 with argsOnly selects the first double parameter, so the value is cleaned
        // before the original setBaseValue body uses it.
        return cy3$sanitizeValue(baseValue, "基础值");
    }

    // 统一取基础值的结果进行NaN等无效值修复
    @Inject(method = "getBaseValue", at = @At("RETURN"), cancellable = true)
    private void onGetBaseValue(CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(cy3$sanitizeValue(cir.getReturnValue(), "获取基础值"));
    }

    // 最终计算值修复
    @Redirect(method = "getValue", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/attributes/AttributeInstance;calculateValue()D"))
    private double onSetCachedValue(AttributeInstance instance) {
        // Calls the shadowed m_22137_ in place of calculateValue and filters its result; for
        // example, a total that overflowed to positive infinity becomes Double.MAX_VALUE.
        double calculated = m_22137_();
        return cy3$sanitizeValue(calculated, "最终计算值");
    }

    // 加载 NBT 时修复基础值
    @Redirect(method = "load", at = @At(value = "INVOKE", target = "Lnet/minecraft/nbt/CompoundTag;getDouble(Ljava/lang/String;)D"))
    private double onLoadGetDoubleResult(CompoundTag instance, String pName) {
        // Applies to every getDouble call inside load, whatever key it reads.
        return cy3$sanitizeValue(instance.m_128459_(pName), "加载基础值");
    }
}
