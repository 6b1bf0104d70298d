// Stand-in for Minecraft 1.20.1: the illusioner and its two spells (mirror: turns itself invisible; blindness: blinds its target).
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Illusioner extends SpellcasterIllager {
    public Illusioner(EntityType<? extends Illusioner> type, Level level) {
        super(type, level);
        // Only the two spells are added, here in the constructor, while Minecraft adds them with
        // its other goals in registerGoals.
        f_21345_.m_25352_(4, new IllusionerMirrorSpellGoal());
        f_21345_.m_25352_(5, new IllusionerBlindnessSpellGoal());
    }

    public class IllusionerMirrorSpellGoal extends SpellcasterUseSpellGoal {
        final Illusioner f_32955_ = Illusioner.this;

        @Override
        protected void m_8130_() {
            f_32955_.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1200));
        }
    }

    public class IllusionerBlindnessSpellGoal extends SpellcasterUseSpellGoal {
        final Illusioner f_32941_ = Illusioner.this;

        @Override
        protected void m_8130_() {
            f_32941_.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400));
        }
    }
}
