// Stand-in for Iron's Spells 'n Spellbooks 3.x: cast data naming the targeted entity.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TargetEntityCastData implements ICastData {
    private final UUID targetUUID;

    public TargetEntityCastData(LivingEntity target) {
        this.targetUUID = target.m_20148_();
    }

    public LivingEntity getTarget(ServerLevel level) {
        for (Entity entity : level.getEntities()) {
            if (entity instanceof LivingEntity living && entity.m_20148_().equals(targetUUID)) {
                return living;
            }
        }
        return null;
    }

    @Override
    public void reset() {
    }
}
