/*
 * Routes every new BigDecimal(double) in ALCombatRules.getAValue, getProtDamageReduction and
 * getArmorDamageReduction through fixBigDecimalConstruction. That constructor throws
 * NumberFormatException on NaN or infinite input, so such input is first turned into a finite
 * value. Finite input still goes to the original constructor unchanged. Other input passes through
 * fixFloatValue, may be logged, and is built with BigDecimal.valueOf.
 */
package org.calnono.chapterofyuusha3.mixin.attributeslib;

import dev.shadowsoffire.attributeslib.api.ALCombatRules;

import java.math.BigDecimal;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.config.core.FixConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ALCombatRules.class, remap = false)
public class ALCombatRulesMixin {

    /**
     * The handler receives the constructor's double argument and must return the BigDecimal the
     * call site would have built.
     */
    @Redirect(
            method = {
                    "getAValue",
                    "getProtDamageReduction",
                    "getArmorDamageReduction"
            },
            at = @At(
                    value = "NEW",
                    target = "(D)Ljava/math/BigDecimal;"
            )
    )
    private static BigDecimal fixBigDecimalConstruction(double value) {
        if (isValidDouble(value)) {
            return new BigDecimal(value);
        }

        // Example: NaN becomes 0, positive infinity becomes Double.MAX_VALUE and negative infinity
        // becomes -Double.MAX_VALUE.
        double fixedValue = fixFloatValue(value);
        if (fixedValue != value && FixConfig.logEnabled) {
            String caller = "";
            if (CoreConfig.debugMode) {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Frame 5 of the current thread's stack trace is logged as the caller; a trace of
                // five or fewer frames logs unknown.
                caller = stackTrace.length > 5 ? stackTrace[5].toString() : "unknown";
            }
            ChapterOfYuusha3Core.LOGGER.warn("[attributes Lib 修复] 在 {} 修复无效数值: {} -> {}",
                    caller, value, fixedValue);
        }
        return BigDecimal.valueOf(fixedValue);
    }

    @Unique
    private static double fixFloatValue(double value) {
        if (Double.isNaN(value)) {
            return 0d;
        } else if (Double.POSITIVE_INFINITY == value) {
            return Double.MAX_VALUE;
        } else if (Double.NEGATIVE_INFINITY == value) {
            return -Double.MAX_VALUE;
        }

        return value;
    }

    @Unique
    private static boolean isValidDouble(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }
}
