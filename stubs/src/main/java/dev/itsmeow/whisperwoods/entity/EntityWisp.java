// Stand-in for Whisperwoods: a wisp; a hostile one strikes its target when it comes close.
package dev.itsmeow.whisperwoods.entity;

import dev.itsmeow.whisperwoods.util.WispColors;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class EntityWisp extends Animal {
    private int attackCooldown;
    /**
     * Every wisp here is blue for its whole life, though Whisperwoods wisps come in several
     * colours.
     */
    private final WispColors.WispColor color = WispColors.BLUE;

    public EntityWisp(EntityType<? extends EntityWisp> type, Level level) {
        super(type, level);
    }

    public WispColors.WispColor getWispColor() {
        return color;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_() && m_5448_() != null) {
            if (attackCooldown > 0) {
                attackCooldown--;
            }
            if (this.m_20270_(m_5448_()) < 2.0F && attackCooldown <= 0) {
                m_5448_().m_6469_(m_269291_().m_269333_(this), 3.0F);
                attackCooldown = 20;
            }
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
