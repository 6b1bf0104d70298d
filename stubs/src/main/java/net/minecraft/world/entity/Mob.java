// Stand-in for Minecraft 1.20.1: a mob with goals, a target and a look control.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static EquipmentSlot m_147233_(net.minecraft.world.item.ItemStack stack) {
        // Only armor items get their own slot here and everything else gives MAINHAND; Minecraft
        // also sends shields to OFFHAND.
        return stack.m_41720_() instanceof net.minecraft.world.item.ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_() && m_6084_()) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
    }
}
