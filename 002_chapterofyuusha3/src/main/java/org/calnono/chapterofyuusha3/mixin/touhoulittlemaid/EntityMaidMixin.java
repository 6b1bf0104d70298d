/*
 * Adds three synced values to the maid (spin, invulnerability ticks and a meteor counter) and
 * keeps a server-side record of its health. Calls to setHealth update the record, except those
 * ignored during invulnerability. Each server base tick pulls actual health back to the record, so
 * health changed by other means is undone. Remaining invulnerability ticks make hurt fail. Those
 * ticks, or a positive actual or recorded health, cancel death, the death tick and equipment
 * drops. Construction links the bauble inventory to this maid and captures the base movement
 * speed, which is reapplied on every server tick.
 */
package org.calnono.chapterofyuusha3.mixin.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.IBaubleItemHandler;
import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 实现女仆的无敌时间，并使女仆拥有复活机制
 */
@Mixin(EntityMaid.class)
public abstract class EntityMaidMixin extends TamableAnimal implements MaidAbilityHelper {
    @Unique
    private static final EntityDataAccessor<Float> CY3$SPIN = SynchedEntityData.m_135353_(EntityMaid.class,
            EntityDataSerializers.f_135029_);

    @Unique
    private static final EntityDataAccessor<Integer> CY3$INVUL = SynchedEntityData.m_135353_(EntityMaid.class,
            EntityDataSerializers.f_135028_);

    /**
     * Only stored and exposed through the meteor accessors; nothing in this class reads it.
     */
    @Unique
    private static final EntityDataAccessor<Integer> CY3$METEOR = SynchedEntityData.m_135353_(EntityMaid.class,
            EntityDataSerializers.f_135028_);

    @Shadow(remap = false)
    @Final
    private BaubleItemHandler maidBauble;

    /**
     * Recorded health is stored plus this offset and decoded by subtracting it; for example,
     * health 20 is stored as 114534.
     */
    @Unique
    private static final float cy3$healthOffset = 114514f;
    /**
     * The initial -1 decodes to -1 minus the offset, which onBaseTick treats as having no record.
     */
    @Unique
    private float cy3$lastHealth = -1;
    @Unique
    private double cy3$baseSpeed = 0.7;

    protected EntityMaidMixin(EntityType<? extends TamableAnimal> p_21803_, Level p_21804_) {
        super(p_21803_, p_21804_);
    }

    /**
     * @see EntityMaid#EntityMaid(EntityType, Level)
     */
    @Inject(method = "<init>(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/Level;)V",
            at = @At("RETURN"))
    public void onInit(CallbackInfo ci) {
        // Seeds the record from the health the constructor left, so the first base tick finds no
        // difference. The captured speed replaces the 0.7 default and becomes the target for every
        // later base tick.
        this.cy3$lastHealth = this.m_21223_() + cy3$healthOffset;
        this.cy3$baseSpeed = this.m_21172_(Attributes.f_22279_);
        if (this.maidBauble instanceof IBaubleItemHandler iBaubleItemHandler) {
            iBaubleItemHandler.cy3$setMaid((EntityMaid) (Object) this);
        }
    }

    /**
     * @see EntityMaid#baseTick()
     */
    @Inject(method = "baseTick", at = @At("HEAD"))
    public void onBaseTick(CallbackInfo ci) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        // 初始值-1对应的编码血量视为未设置
        if (this.cy3$getHealth() != -1 - cy3$healthOffset && this.m_21223_() != this.cy3$getHealth()) {
            // With actual health 15 and a record of 20, health is set back to 20.
            this.m_21153_(this.cy3$getHealth());
        }

        // Whenever the movement speed base value differs from the captured one, it is reset, so
        // any other change lasts at most until the next server base tick.
        if (this.m_21172_(Attributes.f_22279_) != this.cy3$baseSpeed) {
            AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
            if (attribute != null) {
                attribute.m_22100_(this.cy3$baseSpeed);
            }
        }
    }

    /**
     * @see EntityMaid#tick()
     */
    @Inject(method = "tick", at = @At("RETURN"))
    public void onTick(CallbackInfo ci) {
        // On the client only and while alive, spin grows by 0.01 per tick. Starting from 0, it
        // reaches 3.14 after about 314 ticks and then jumps to -3.14.
        if (this.m_9236_().f_46443_ && this.m_6084_()) {
            if (this.cy3$getSpin() < 3.14F) {
                this.cy3$setSpin(this.cy3$getSpin() + 0.01F);
            } else {
                this.cy3$setSpin(-3.14F);
            }
        }

        if (this.m_9236_().m_5776_()) {
            return;
        }

        // Counts down once per server tick and stops at 0; the synced value reaches clients.
        if (this.cy3$getInvulTick() > 0) {
            this.cy3$setInvulTick(this.cy3$getInvulTick() - 1);
        }
    }

    /**
     * @see LivingEntity#hurt(DamageSource, float)
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    public void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Any positive tick count makes hurt return false before any damage logic runs.
        if (this.cy3$getInvulTick() > 0) {
            cir.setReturnValue(false);
        }
    }

    /**
     * 无敌时间内或血量未归零时，阻止掉落装备
     *
     * @see LivingEntity#dropEquipment()
     */
    @Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
    protected void dropEquipment(CallbackInfo ci) {
        // Drops happen only when there are no ticks left, current health is exactly 0 and recorded
        // health is 0 or below.
        if (this.cy3$getInvulTick() > 0) {
            ci.cancel();
        } else if (this.m_21223_() != 0) {
            ci.cancel();
        } else if (this.cy3$getHealth() > 0) {
            ci.cancel();
        }
    }

    /**
     * 无敌时间内或血量仍大于0时，取消死亡并恢复记录的血量
     *
     * @see EntityMaid#die(DamageSource)
     */
    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    public void onDie(DamageSource cause, CallbackInfo ci) {
        if (this.cy3$getInvulTick() > 0 ||
                this.m_21223_() > 0 ||
                this.cy3$getHealth() > 0) {
            // Restores the recorded health, then clears the death flag and death timer so the maid
            // stays alive; for example, actual 0 with a record of 6 comes back at 6.
            if (this.m_21223_() != this.cy3$getHealth()) {
                this.m_21153_(this.cy3$getHealth());
            }

            this.f_20890_ = false;
            this.f_20919_ = 0;
            ci.cancel();
        }
    }

    @Override
    protected void m_6153_() {
        // Uses the same conditions as onDie: the death state is reset instead of running the base
        // death tick.
        if (this.m_21223_() > 0 ||
                this.cy3$getInvulTick() > 0 ||
                this.cy3$getHealth() > 0) {
            this.f_20890_ = false;
            this.f_20919_ = 0;
            return;
        }
        super.m_6153_();
    }

    /**
     * 无敌时间内忽略不增加血量的设置，否则同时更新记录的血量
     *
     * @param health 血量
     */
    @Override
    public void m_21153_(float health) {
        // During invulnerability, calls that would not raise health are dropped along with the
        // record update; with actual health 10, setHealth(8) is ignored but setHealth(12) stores
        // 12.
        if (this.cy3$getInvulTick() > 0) {
            if (this.m_21223_() >= health) {
                return;
            }
        }
        this.cy3$setHealth(health);
        super.m_21153_(health);
    }

    /**
     * @see EntityMaid#defineSynchedData()
     */
    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    private void defineSynchedData(CallbackInfo ci) {
        // The defaults must be registered here, because the accessors below read and write these
        // entries.
        this.f_19804_.m_135372_(CY3$SPIN, 0F);
        this.f_19804_.m_135372_(CY3$INVUL, 0);
        this.f_19804_.m_135372_(CY3$METEOR, 0);
    }

    @Unique
    private float cy3$getHealth() {
        return this.cy3$lastHealth - cy3$healthOffset;
    }

    /**
     * 记录的血量以偏移量编码保存
     */
    @Override
    public void cy3$setHealth(float newHealth) {
        this.cy3$lastHealth = newHealth + cy3$healthOffset;
    }

    @Override
    public int cy3$getInvulTick() {
        return this.f_19804_.m_135370_(CY3$INVUL);
    }

    @Override
    public void cy3$setInvulTick(int newTick) {
        this.f_19804_.m_135381_(CY3$INVUL, newTick);
    }

    @Override
    public int cy3$getMeteoring() {
        return this.f_19804_.m_135370_(CY3$METEOR);
    }

    @Override
    public void cy3$setMeteoring(int newTick) {
        this.f_19804_.m_135381_(CY3$METEOR, newTick);
    }

    @Override
    public float cy3$getSpin() {
        return this.f_19804_.m_135370_(CY3$SPIN);
    }

    @Override
    public void cy3$setSpin(float newSpin) {
        this.f_19804_.m_135381_(CY3$SPIN, newSpin);
    }
}
