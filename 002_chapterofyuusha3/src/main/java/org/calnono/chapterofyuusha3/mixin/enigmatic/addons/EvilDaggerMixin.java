/*
 * Takes over the flag read inside the dagger's EvilCursing routine: when the flag in the tag is
 * set, the curse modifier goes onto the living entity's attribute and the stored threshold is
 * removed, and the original code always sees false.
 */
package org.calnono.chapterofyuusha3.mixin.enigmatic.addons;

import auviotre.enigmatic.addon.contents.items.EvilDagger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin({EvilDagger.class})
public class EvilDaggerMixin {

    @Shadow(remap = false)
    @Final
    private static AttributeModifier EVIL_CURSE_MODIFIER;

    // Applies the curse modifier and clears the threshold here, then reports false so the original branch is skipped
    @Redirect(method = {"EvilCursing"}, remap = false,
            at = @At(remap = true,
                    value = "INVOKE",
                    target = "Lnet/minecraft/nbt/CompoundTag;getBoolean(Ljava/lang/String;)Z"))
    private static boolean EvilCursing(CompoundTag tag, String name, LivingEntity entity) {
        if (tag.m_128471_(name)) {
            // The attribute instance can be null when the entity lacks that attribute, so the
            // modifier step is skipped then, while the threshold is still cleared.
            AttributeInstance attribute = entity.m_21051_(Attributes.f_22281_);
            if (attribute != null && !attribute.m_22109_(EVIL_CURSE_MODIFIER)) {
                attribute.m_22125_(EVIL_CURSE_MODIFIER);
            }
            entity.getPersistentData().m_128473_("EvilCurseThreshold");
        }
        // A set flag and an unset flag both end here, so the original branch guarded by this read
        // never runs.
        return false;
    }
}
