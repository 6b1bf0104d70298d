/*
 * Keeps the hurt event's amount from going down once a flag is set: an injected check at the head
 * of setAmount cancels any call whose new value is below the current one. At construction the flag
 * is taken from the object returned by the damage source's m_7639_() when that object implements
 * IPreventDamageReduction; the setter can change it later.
 */
package org.calnono.chapterofyuusha3.mixin.forge;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LivingHurtEvent.class, remap = false)
public class LivingHurtEventMixin implements IPreventDamageReduction {
    @Shadow
    private float amount;
    /**
     * Explicitly false, so hurt events behave normally unless the source's object or a caller
     * enables it.
     */
    @Unique
    private boolean cy3$preventDamageReduction = false;

    @Override
    public boolean isCy3$preventDamageReduction() {
        return this.cy3$preventDamageReduction;
    }

    @Override
    public void setCy3$preventDamageReduction(boolean preventDamageReduction) {
        this.cy3$preventDamageReduction = preventDamageReduction;
    }

    @Inject(method = "setAmount", at = @At("HEAD"), cancellable = true)
    public void onSetAmount(float amount, CallbackInfo ci) {
        // Example: amount 8 with the flag on, setAmount(3) is dropped, setAmount(12) proceeds.
        if(this.amount > amount && this.cy3$preventDamageReduction) {
            ci.cancel();
        }
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    public void onInit(LivingEntity entity, DamageSource source, float amount, CallbackInfo ci) {
        // Returns before copying when entity.m_9236_().f_46443_ is true.
        if(entity.m_9236_().f_46443_) return;
        if(source.m_7639_() instanceof IPreventDamageReduction iPreventDamageReduction) {
            this.cy3$preventDamageReduction = iPreventDamageReduction.isCy3$preventDamageReduction();
        }
    }
}
