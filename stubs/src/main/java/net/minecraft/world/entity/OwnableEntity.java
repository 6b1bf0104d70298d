// Stand-in for Minecraft 1.20.1: an entity with an owner.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();

    default LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id == null ? null : ((Entity) this).m_9236_().m_46003_(id);
    }
}
