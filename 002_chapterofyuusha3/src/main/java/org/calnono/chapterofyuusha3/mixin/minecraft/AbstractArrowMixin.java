/*
 * Gives every AbstractArrow a fluid penetration level held in synced entity data, behind
 * IAbstractArrow's getter and setter. The level defaults to 0, travels with the save tag under
 * FluidPenetrationEnchantment.ENCHANTMENT_KEY, and during tick raises the water inertia value, so
 * a positive level lets the arrow keep more of its speed in water. Two config switches add more:
 * arrows that may not be picked up are removed after hitting a block, and extra multishot arrows
 * answer false to m_142391_.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.calnono.chapterofyuusha3.api.mixin.IAbstractArrow;
import org.calnono.chapterofyuusha3.comm.enchantment.ArrowEnchantmentHelper;
import org.calnono.chapterofyuusha3.comm.enchantment.FluidPenetrationEnchantment;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * @ClassName AbstractArrowMixin
 */
@Mixin(AbstractArrow.class)
public abstract class AbstractArrowMixin extends Projectile implements IAbstractArrow {
    @Shadow
    public AbstractArrow.Pickup f_36705_;

    /**
     * One integer slot of synced entity data registered on AbstractArrow, so every arrow carries
     * it alongside the original data.
     */
    @Unique
    private static final EntityDataAccessor<Integer> FLUID_PENETRATION_LEVEL =
            SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135028_);

    protected AbstractArrowMixin(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    protected abstract float m_6882_();

    @Override
    public int getFluidPenetrationLevel() {
        return this.f_19804_.m_135370_(FLUID_PENETRATION_LEVEL);
    }

    @Override
    public void setFluidPenetrationLevel(int level) {
        this.f_19804_.m_135381_(FLUID_PENETRATION_LEVEL, level);
    }

    /**
     * Gives the slot its default of 0 once the original data is defined; getFluidPenetrationLevel
     * reads this slot, so it must exist first.
     */
    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    private void onDefineSynchedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(FLUID_PENETRATION_LEVEL, 0);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    private void onReadAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        // The level is read back through EnchantmentPersistentDataUtils under the same key that
        // onAddAdditionalSaveData writes.
        int level = EnchantmentPersistentDataUtils.getEnchantmentLevel(tag, FluidPenetrationEnchantment.ENCHANTMENT_KEY);
        this.f_19804_.m_135381_(FLUID_PENETRATION_LEVEL, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    private void onAddAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        EnchantmentPersistentDataUtils.putEnchantment(tag, FluidPenetrationEnchantment.ENCHANTMENT_KEY, this.f_19804_.m_135370_(FLUID_PENETRATION_LEVEL));
    }

    @Inject(method = "onHitBlock", at = @At("RETURN"))
    private void onHitBlock(BlockHitResult blockHitResult, CallbackInfo ci) {
        // Discard arrows that cannot be picked up once they hit a block
        if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED && CoreConfig.disappearWhenCantPickup) {
            // Applies only to arrows whose f_36705_ is not ALLOWED, and only with
            // CoreConfig.disappearWhenCantPickup on; m_146870_ runs after the original onHitBlock
            // has finished.
            this.m_146870_();
        }
    }

    /**
     * Replaces the water inertia used in tick. The level is capped at
     * EnchantmentConfig.fluidPenetrationEnchantmentMax, each level adds 0.1, and the result never
     * exceeds 1.0. For example, inertia 0.6 and level 2 give 0.8; with a max of 3, level 5 gives
     * 0.9.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/AbstractArrow;getWaterInertia()F"))
    private float onGetWaterInertia(AbstractArrow instance) {
        int fluidPenetrationLevel = this.getFluidPenetrationLevel();
        float waterInertia = m_6882_();
        if (fluidPenetrationLevel <= 0) return waterInertia;

        fluidPenetrationLevel = Math.min(EnchantmentConfig.fluidPenetrationEnchantmentMax, fluidPenetrationLevel);
        return Math.min((waterInertia + (fluidPenetrationLevel * 0.1F)), 1.0F);
    }

    @Override
    public boolean m_142391_() {
        // Extra multishot arrows are not saved when unloaded
        if (ArrowEnchantmentHelper.isExtraArrow((AbstractArrow) (Object) this) && EnchantmentConfig.multishotArrowUnload)
            return false;
        // Other arrows, or every arrow when multishotArrowUnload is off, keep the inherited
        // answer.
        return super.m_142391_();
    }
}
