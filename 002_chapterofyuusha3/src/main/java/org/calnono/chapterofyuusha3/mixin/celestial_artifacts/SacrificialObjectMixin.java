/*
 * Changes how the sacrificial object charm treats nearby entities in onPlayerDeath and what its
 * tooltip shows. onKill replaces the kill call: it may leave an entity alone under pure
 * resistance, deal scaled damage when AffixUtils.getTier exceeds the player's sacrificial level,
 * or otherwise kill through SyncedHealthBypass or m_6074_. The area search uses a fixed box with
 * blacklist and whitelist filtering. addText adds three client tooltip lines about the sacrificial
 * level. Flags in CelestialArtifactsConfig.SacrificialObject choose which steps apply, except for
 * the area search.
 */
package org.calnono.chapterofyuusha3.mixin.celestial_artifacts;

import auviotre.enigmatic.addon.registries.EnigmaticAddonEffects;

import com.xiaoyue.celestial_artifacts.content.core.modular.TextFacet;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import com.xiaoyue.celestial_core.utils.EntityUtils;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.api.mixin.ISacrificial;
import org.calnono.chapterofyuusha3.config.celestial_artifacts.CelestialArtifactsConfig;
import org.calnono.chapterofyuusha3.utils.AffixUtils;
import org.calnono.chapterofyuusha3.utils.SyncedHealthBypass;
import org.calnono.chapterofyuusha3.utils.enigmatic.addons.PureResistanceUtils;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SacrificialObject.class)
public class SacrificialObjectMixin {
    /**
     * Replaces the kill() call inside onPlayerDeath; instance is the receiver of that call, and
     * player is captured from onPlayerDeath's own arguments.
     */
    @SuppressWarnings("AddedMixinMembersNamePattern")
    @Redirect(
            method = "onPlayerDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;kill()V",
                    remap = true
            ),
            remap = false
    )
    private static void onKill(LivingEntity instance, Player player) {
        if (CelestialArtifactsConfig.SacrificialObject.pureResistanceEffectEnabled) {
            if (instance.m_21023_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT)) {
                // PureResistanceUtils.isImmunity uses the amplifier read here to decide whether
                // the entity is left untouched.
                int amplifier = Objects.requireNonNull(instance.m_21124_(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT)).m_19564_();
                if (PureResistanceUtils.isImmunity(instance, amplifier)) {
                    return;
                }
            }
        }

        if (CelestialArtifactsConfig.SacrificialObject.weakeningEnabled && player instanceof ISacrificial iSacrificial) {

            int tier = AffixUtils.getTier(instance);
            int sacrificialLevel = iSacrificial.cy3$getSacrificial();

            // Example: tier 5 against sacrificial level 2 gives 3, so damage replaces the kill; a
            // difference of 0 or less falls through to the kill below.
            int levelDifference = tier - sacrificialLevel;
            if (levelDifference > 0) {
                cy3$applyScaledDamage(instance, player, levelDifference);
                return;
            }
        }

        // strengthen selects SyncedHealthBypass.killEntity with the player passed along; otherwise
        // the entity's m_6074_ is called.
        if (CelestialArtifactsConfig.SacrificialObject.strengthen) {
            SyncedHealthBypass.killEntity(instance, player);
        } else {
            instance.m_6074_();
        }
    }

    /**
     * Damage is playerMaxHealth times baseMultiplier raised to levelDifference, floored at the
     * larger of minAbsoluteDamage and playerMaxHealth times minDamageRatio. Example: 20 health,
     * multiplier 2 and difference 3 give 160; multiplier 0.5 gives 2.5, which ratio 0.5 and
     * minimum 5 raise to 10.
     */
    @Unique
    private static void cy3$applyScaledDamage(LivingEntity target, Player player, int levelDifference) {
        float playerMaxHealth = player.m_21233_();

        float baseMultiplier = CelestialArtifactsConfig.SacrificialObject.damageBaseMultiplier;
        float minDamageRatio = CelestialArtifactsConfig.SacrificialObject.minDamageRatio;
        float minAbsoluteDamage = CelestialArtifactsConfig.SacrificialObject.minAbsoluteDamage;

        // Math.pow returns a double, and casting a result beyond float range yields Infinity.
        float damageMultiplier = (float) Math.pow(baseMultiplier, levelDifference);
        float damage = playerMaxHealth * damageMultiplier;

        float minDamage = Math.max(minAbsoluteDamage, playerMaxHealth * minDamageRatio);
        damage = Math.max(damage, minDamage);

        target.f_19802_ = 0;
        target.m_6469_(target.m_269291_().m_269075_(player), damage);
    }

    /**
     * @see com.xiaoyue.celestial_core.utils.EntityUtils#getExceptForCentralEntity(LivingEntity, float, float, Predicate)
     */
    @SuppressWarnings("AddedMixinMembersNamePattern")
    @Redirect(
            method = "onPlayerDeath",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/xiaoyue/celestial_core/utils/EntityUtils;getExceptForCentralEntity(Lnet/minecraft/world/entity/LivingEntity;FFLjava/util/function/Predicate;)Ljava/util/List;"
            ),
            remap = false
    )
    private static List<LivingEntity> getExceptForCentralEntity(LivingEntity player, float radius, float height, Predicate<LivingEntity> predicate) {
        // The radius, height and predicate passed by onPlayerDeath are ignored; the search always
        // uses 8 and 4 with the filter below.
        return EntityUtils.getExceptForCentralEntity(player, 8, 4, entity -> {
            if (entity == null) return false;

            // An entity type without a registry key is excluded.
            ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            if (entityId == null) return false;

            // The blacklist is checked first, so a listed entity is excluded even if it is an
            // Enemy. The whitelist matters only for entities that are not Enemy, and everything
            // else is excluded.
            if (CelestialArtifactsConfig.SacrificialObject.blacklist.contains(entityId)) return false;

            if (entity instanceof Enemy) return true;

            if (CelestialArtifactsConfig.SacrificialObject.whitelist.contains(entityId)) return true;

            return false;
        });
    }

    /**
     * @see com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject#addText(Level, List)
     */
    @SuppressWarnings("AddedMixinMembersNamePattern")
    @Inject(
            method = "addText",
            at = @At("RETURN"),
            remap = false
    )
    private void addText(@Nullable Level level, List<Component> list, CallbackInfo ci) {
        // Lines are added only when weakening is on, level is a ClientLevel (a null level fails
        // this check) and the local player implements ISacrificial.
        if (CelestialArtifactsConfig.SacrificialObject.weakeningEnabled) {
            if (level instanceof ClientLevel) {
                LocalPlayer player = cy3$getLocalPlayer();
                if (player instanceof ISacrificial iSacrificial) {
                    // The sacrificial level is passed as both format arguments of tooltip1.
                    list.add(TextFacet.wrap(Component.m_237110_(
                            "item.chapter_of_yuusha_3_core.sacrificial_object.tooltip1",
                            TextFacet.num(iSacrificial.cy3$getSacrificial()),
                            TextFacet.num(iSacrificial.cy3$getSacrificial())
                    )));
                    list.add(TextFacet.wrap(Component.m_237115_(
                            "item.chapter_of_yuusha_3_core.sacrificial_object.tooltip2"
                    )));
                    list.add(TextFacet.wrap(Component.m_237115_(
                            "item.chapter_of_yuusha_3_core.sacrificial_object.tooltip3"
                    )));
                }
            }
        }

    }

    /**
     * Client-only; addText calls it only after confirming that the level is a ClientLevel.
     */
    @OnlyIn(Dist.CLIENT)
    @Unique
    private LocalPlayer cy3$getLocalPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
