/*
 * When FixConfig.enableItemStack is on, a CompoundTag whose m_128456_() is true is treated like no
 * tag at all. isSameItemSameTags compares such a tag as null, and hasTag reports false for it.
 * With the flag off, both hooks leave the target methods' results as they are.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.core.FixConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {

    @Shadow
    @Nullable
    private CompoundTag f_41590_;

    @Redirect(method = "isSameItemSameTags", at = @At(value = "INVOKE", target = "Ljava/util/Objects;equals(Ljava/lang/Object;Ljava/lang/Object;)Z"))
    private static boolean onEquals(Object a, Object b) {
        if (!FixConfig.enableItemStack) {
            return Objects.equals(a, b);
        }
        // Example: a null tag against a tag whose m_128456_() is true becomes null against null,
        // so Objects.equals returns true; arguments that are not a CompoundTag pass through
        // unchanged.
        var compareA = (a instanceof CompoundTag tag && tag.m_128456_()) ? null : a;
        var compareB = (b instanceof CompoundTag tag && tag.m_128456_()) ? null : b;
        return Objects.equals(compareA, compareB);
    }

    @Inject(method = "hasTag", at = @At("RETURN"), cancellable = true)
    private void hasTag(CallbackInfoReturnable<Boolean> cir) {
        if (!FixConfig.enableItemStack) {
            return;
        }
        // Only a true result is lowered; a false result is never raised to true.
        if (cir.getReturnValue() && (f_41590_ == null || f_41590_.m_128456_())) {
            cir.setReturnValue(false);
        }
    }
}
