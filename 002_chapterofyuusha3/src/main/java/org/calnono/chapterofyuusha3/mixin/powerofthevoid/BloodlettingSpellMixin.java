/*
 * Replaces the Bloodletting spell's cast with a health-costed version when the common config
 * enables it. The cast first pays from regular health, falls back to absorption only when health
 * is too low, and otherwise fails with an action-bar message. After paying, it adds mana, clears
 * harmful effects and calls the base spell's cast. All cost amounts come from config fields.
 */
package org.calnono.chapterofyuusha3.mixin.powerofthevoid;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.config.powerofthevoid.PowerOfTheVoidCommonConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.yunz21.powerofthevoid.spells.orokin.BloodlettingSpell;

@Mixin(value = BloodlettingSpell.class, remap = false)
public abstract class BloodlettingSpellMixin extends AbstractSpell {
    /**
     * Bound to the target spell's own mana method, so both payment paths grant the same mana as
     * the original spell.
     */
    @Shadow
    public abstract void manaAdd(int spellLevel, MagicData playerMagicData);

    @Inject(method = "onCast", at = @At("HEAD"), cancellable = true)
    private void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData, CallbackInfo ci) {
        // With modification off, the hook returns without cancelling, so the original cast logic
        // runs.
        if (!PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.Modify) {
            return;
        }
        // Cancelling before the try means the original body is skipped even if the code below
        // throws. An exception is swallowed and leaves whatever was already paid or applied.
        ci.cancel();
        try {
            // 血量或护盾检查
            if (cy3$hasSufficientHealth(entity)) {
                cy3$castWithRegularHealth(entity, spellLevel, playerMagicData);
            } else if (cy3$shouldUseAbsorptionHealth(entity)) {
                cy3$castWithAbsorptionHealth(entity, spellLevel, playerMagicData);
            } else {
                cy3$handleCastFailure(entity);
                // The failure path returns before effect removal and the base cast, so a failed
                // cast costs nothing and does nothing else.
                return;
            }

            cy3$removeHarmfulEffects(entity);
            // This calls the base spell's cast, skipping the target class's own cast body.
            super.onCast(level, spellLevel, entity, castSource, playerMagicData);
        } catch (Exception ignored) {
            // 异常静默处理
        }
    }

    @Unique
    /**
     * 判断是否应使用护盾血量施放（血量不足时优先于失败处理）
     */
    private boolean cy3$shouldUseAbsorptionHealth(LivingEntity entity) {
        // 血量不足且护盾血量足够时，使用护盾血量施放
        return entity.m_21223_() <= PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.HealthBaseCost &&
                entity.m_6103_() >= PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.AbsorptionBaseCost;
    }

    @Unique
    /**
     * 判断生命值是否足够施放法术
     */
    private boolean cy3$hasSufficientHealth(LivingEntity entity) {
        return entity.m_21223_() > PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.HealthBaseCost;
    }

    @Unique
    /**
     * 使用护盾血量施放法术
     */
    private void cy3$castWithAbsorptionHealth(LivingEntity entity, int spellLevel, MagicData playerMagicData) {
        float newAbsorption = entity.m_6103_() - PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.AbsorptionBaseCost;
        entity.m_7911_(newAbsorption);
        manaAdd(spellLevel, playerMagicData);
    }

    @Unique
    /**
     * 使用普通生命值施放法术
     */
    private void cy3$castWithRegularHealth(LivingEntity entity, int spellLevel, MagicData playerMagicData) {
        float newHealth = entity.m_21223_() - PowerOfTheVoidCommonConfig.BloodlettingSpellConfig.HealthBaseCost;
        entity.m_21153_(newHealth);
        manaAdd(spellLevel, playerMagicData);
    }

    @Unique
    /**
     * 处理施放失败（发送提示消息）
     */
    private void cy3$handleCastFailure(LivingEntity entity) {
        // Only server players get the message. Other casters fail silently.
        if (entity instanceof ServerPlayer serverPlayer) {
            Component failureMessage = Component.m_237110_("ui.power_of_the_void.cast_fail",
                            getDisplayName(serverPlayer))
                    .m_130940_(ChatFormatting.RED);

            serverPlayer.f_8906_.m_9829_(new ClientboundSetActionBarTextPacket(failureMessage));
        }
    }

    @Unique
    /**
     * 移除施法者身上的所有有害效果
     */
    private void cy3$removeHarmfulEffects(LivingEntity entity) {
        // 收集所有有害效果并移除
        entity.m_21220_().stream()
                .filter(effect -> effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
                .toList() // 避免ConcurrentModificationException
                .forEach(effect -> entity.m_21195_(effect.m_19544_()));
    }
}
