/*
 * Hooks LivingEntity to hold a per-entity flag for IPreventDamageReduction and to turn healing
 * above m_21233_() into absorption. It caps health at 1 for entities whose f_19820_ is in
 * LifeLimiter.LIMITED_ENTITIES, and the cap acts on both the value written by setHealth and the
 * value read by getHealth. NaN absorption is mapped to 0, and attribute punishments are applied
 * every 20 ticks. The overflow and punishment hooks return early while m_9236_().f_46443_ is true.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;
import org.calnono.chapterofyuusha3.config.core.AttributeConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements IPreventDamageReduction {

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * A single fixed id is used for the punishment modifier on every punished attribute, so the
     * tick hook can test for, add and remove its own modifier without touching others.
     */
    @Unique
    private static final UUID PUNISHMENT_UUID = UUID.fromString("9e5af8c6-7cd3-4c36-9b85-bdee7e85a222");

    /**
     * Starts false and is only read or written through the two IPreventDamageReduction methods
     * below; nothing in this class saves it.
     */
    @Unique
    private boolean cy3$preventDamageReduction = false;

    @Shadow
    private float f_20955_;

    @Shadow
    public abstract float m_21233_();

    @Shadow
    public abstract float m_6103_();

    @Shadow
    public abstract void m_7911_(float absorptionAmount);

    @Shadow
    public abstract double m_21133_(Attribute attribute);

    @Shadow
    @Nullable
    public abstract AttributeInstance m_21051_(Attribute attr);

    @Shadow
    public abstract AttributeMap m_21204_();

    @Override
    public boolean isCy3$preventDamageReduction() {
        return cy3$preventDamageReduction;
    }

    @Override
    public void setCy3$preventDamageReduction(boolean preventDamageReduction) {
        this.cy3$preventDamageReduction = preventDamageReduction;
    }

    /**
     * Runs before setHealth stores newHealth and does not cancel it, so only absorption changes
     * here. Example: with m_21233_() 20, newHealth 30, rate 0.5 and limit 1, the overflow is 10
     * and the converted amount is 5. The cap is 20 * 1 * (1 + 0.25) = 25, so with m_6103_() at 3
     * the new absorption is max(3, min(25, 8)) = 8.
     */
    @Inject(method = "setHealth", at = @At("HEAD"))
    private void onSetHealth(float newHealth, CallbackInfo ci) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // 不是超额治疗
        if (newHealth <= this.m_21233_()) {
            return;
        }
        // 异常数据处理
        if (Float.isNaN(newHealth) || Float.isInfinite(newHealth)) {
            return;
        }
        // 功能关闭
        if (AttributeConfig.CY3$ExcessiveTreatment.limit <= 0) {
            return;
        }
        // 获取超额治疗属性
        var conversionRate = this.m_21133_(Attributes.EXCESSIVE_TREATMENT.get());
        if (conversionRate <= 0) {
            return;
        }
        // 超额治疗量
        var overflowAmount = newHealth - this.m_21233_();
        // 可转化成的伤害吸收量
        var convertedAbsorption = (float) (overflowAmount * conversionRate);
        if (convertedAbsorption <= 0) {
            return;
        }
        // 最大可吸收量
        var maxPossibleAbsorption = (float) (this.m_21233_() * AttributeConfig.CY3$ExcessiveTreatment.limit * (1 + conversionRate / 2));
        // 直接设置最终的吸收量，不超过最大可吸收量，但不减少已有的吸收量
        var newAbsorption = Math.max(this.m_6103_(), Math.min(maxPossibleAbsorption, this.m_6103_() + convertedAbsorption));
        this.m_7911_(newAbsorption);
    }

    /**
     * Replaces the value passed to SynchedEntityData.set inside setHealth. For listed entities a
     * Float above 1 becomes 1, so setHealth(15) stores 1, while 0.5 is kept and damage can still
     * lower health.
     */
    @ModifyArg(method = "setHealth", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/syncher/SynchedEntityData;set(Lnet/minecraft/network/syncher/EntityDataAccessor;Ljava/lang/Object;)V"), index = 1)
    private Object onLifeLimiter(Object obj) {
        if (obj instanceof Float newLife) {
            if (!LifeLimiter.LIMITED_ENTITIES.contains(this.f_19820_)) {
                return obj;
            }
            if (newLife <= 1) {
                return obj;
            }
            return 1F;
        }
        return obj;
    }

    /**
     * Clamps the read side too, so a stored health above 1 reads as 1 for listed entities; values
     * at or below 1 skip the list lookup.
     */
    @Inject(method = "getHealth", at = @At("RETURN"), cancellable = true)
    private void onLifeLimiter(CallbackInfoReturnable<Float> cir) {
        if (cir.getReturnValue() <= 1) {
            return;
        }
        if (!LifeLimiter.LIMITED_ENTITIES.contains(this.f_19820_)) {
            return;
        }
        cir.setReturnValue(1F);
    }

    // NaN伤害吸收量视为0
    @Inject(method = "getAbsorptionAmount", at = @At("RETURN"), cancellable = true)
    private void onAbsorptionAmount(CallbackInfoReturnable<Float> cir) {
        if (Float.isNaN(cir.getReturnValue())) {
            cir.setReturnValue(0F);
        }
    }

    /**
     * A NaN argument writes 0 straight into f_20955_ and cancels the rest of setAbsorptionAmount;
     * other values pass through, and the getter hook above also maps a stored NaN to 0.
     */
    @Inject(method = "setAbsorptionAmount", at = @At("HEAD"), cancellable = true)
    private void onAbsorptionAmount(float amount, CallbackInfo ci) {
        if (Float.isNaN(amount)) {
            this.f_20955_ = 0;
            ci.cancel();
        }
    }

    @Inject(method = "baseTick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The f_19797_ % 20 check limits the punishment pass to one tick in 20; an entity lacking
        // the monitored or the punished attribute skips that pair.
        if (this.f_19797_ % 20 != 0) {
            return;
        }
        AttributeConfig.attributePunishment.forEach((monitorAttr, punishedAttr) -> {
            var monitorInstance = this.m_21051_(monitorAttr);
            if (monitorInstance == null) {
                return;
            }
            for (Attribute attribute : punishedAttr) {
                var punishedInstance = this.m_21051_(attribute);
                if (punishedInstance == null) {
                    continue;
                }
                // While the monitored attribute's m_22135_() is above 0, the modifier is removed.
                // At 0 or below, a MULTIPLY_TOTAL modifier of -1 is added, which scales the
                // punished total by 1 + (-1) = 0.
                if (monitorInstance.m_22135_() > 0) {
                    // 移除惩罚属性修饰符
                    punishedInstance.m_22120_(PUNISHMENT_UUID);
                } else {
                    // The null test makes the message and the modifier happen once, not every 20
                    // ticks, while the monitored value stays at or below 0.
                    if (punishedInstance.m_22111_(PUNISHMENT_UUID) == null) {
                        m_213846_(TextBuilder.of("你的").append(Component.m_237115_(monitorAttr.m_22087_())).append("属性为0导致").append(Component.m_237115_(attribute.m_22087_())).append("属性也变为了0").red().build());
                        punishedInstance.m_22118_(new AttributeModifier(PUNISHMENT_UUID, "CY3:PUNISHMENT", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                }
            }
        });
    }
}
