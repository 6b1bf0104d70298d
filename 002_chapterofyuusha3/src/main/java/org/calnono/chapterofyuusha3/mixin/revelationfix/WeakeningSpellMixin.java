/*
 * Replaces Goety's weakening spell with a version whose effect levels are capped by config. The
 * original spell result is always cancelled. Potency, radius and duration come from the spell
 * stats, plus focus enchantment levels. The code then draws a shockwave and scattered floor
 * particles around the caster. Every non-allied living entity in range gets Sapped and Weakness,
 * and the spell's sound plays at the end.
 */
package org.calnono.chapterofyuusha3.mixin.revelationfix;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.ShockwaveParticleOption;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.WeakeningSpell;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.MathHelper;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.goety.GoetyConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WeakeningSpell.class, remap = false)
public abstract class WeakeningSpellMixin extends Spell {
    @Inject(method = "SpellResult", at = @At("HEAD"), cancellable = true)
    private void onSpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat, CallbackInfo ci) {
        ci.cancel();
        int potency = spellStat.getPotency();
        // The radius is truncated to an int, so a stat of 2.9 becomes 2. It sizes the particle
        // grid and the entity search.
        int radius = (int)spellStat.getRadius();
        int duration = spellStat.getDuration();
        // Enchantment levels are added only when the caster has an enchanted focus, and they stack
        // on top of the base stats.
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getLevels(ModEnchantments.POTENCY.get(), caster);
            radius += WandUtil.getLevels(ModEnchantments.RADIUS.get(), caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }

        ColorUtil colorUtil = new ColorUtil(ChatFormatting.LIGHT_PURPLE);
        worldIn.m_8767_(new ShockwaveParticleOption(colorUtil.red, colorUtil.green, colorUtil.blue, radius, 1, true), caster.m_20185_(), caster.m_20186_() + 0.25, caster.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);

        // The loops run from -radius to radius-1, a 2r by 2r square offset by one from centre. For
        // radius 3 that is 36 cells, each with a 25% chance of a particle.
        for(int i = -radius; i < radius; ++i) {
            for(int k = -radius; k < radius; ++k) {
                BlockPos blockPos = caster.m_20183_().m_7918_(i, 0, k);
                if (worldIn.f_46441_.m_188501_() <= 0.25F) {
                    worldIn.m_8767_(ModParticleTypes.SPELL_SQUARE.get(), blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0, colorUtil.red(), colorUtil.green(), colorUtil.blue(), 0.5);
                }
            }
        }

        // The search box is the caster's bounding box grown by the radius on each side. A radius
        // of 0 still catches entities touching the caster.
        for(LivingEntity livingEntity : worldIn.m_45976_(LivingEntity.class, caster.m_20191_().m_82400_(radius))) {
            if (!MobUtil.areAllies(caster, livingEntity)) {

                // The -1 turns a level into an amplifier. With a default of 1, potency 2 and a max
                // of 2, min(3,2)-1 gives amplifier 1, shown in game as level II. With a default of
                // 0 and potency 0, the result is -1 and the effect is skipped.
                int SappedLevel =  Math.min(GoetyConfig.weakeningSappedDefault + potency, GoetyConfig.weakeningSappedMax) - 1;
                int WeaknessLevel =  Math.min(GoetyConfig.weakeningWeaknessDefault + potency, GoetyConfig.weakeningWeaknessMax) - 1;

                if (SappedLevel >= 0){
                    // The duration stat is in seconds and is converted to ticks here.
                    livingEntity.m_7292_(new MobEffectInstance(GoetyEffects.SAPPED.get(), MathHelper.secondsToTicks(duration), SappedLevel));
                }
                if (WeaknessLevel >= 0){
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, MathHelper.secondsToTicks(duration), WeaknessLevel));
                }
                // This sound plays once per affected entity, separate from the single caster sound
                // after the loop.
                livingEntity.m_216990_(ModSounds.WEAKEN_CURSE.get());
            }
        }

        this.playSound(worldIn, caster, 2.0F, 1.0F);

    }
}
