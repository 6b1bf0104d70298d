// Stand-in for Iron's Spells 'n Spellbooks 3.x: Root, a long cast that holds the looked-at or given target in place.
package io.redspace.ironsspellbooks.spells.nature;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.entity.spells.root.RootEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RootSpell extends AbstractSpell {
    public RootSpell() {
        this.baseManaCost = 45;
        this.manaCostPerLevel = 3;
        this.castTime = 40;
        this.maxLevel = 5;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("irons_spellbooks", "root");
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        Vec3 eye = entity.m_20182_().m_82520_(0, entity.m_20192_(), 0);
        for (double d = 0; d <= 32; d += 0.25) {
            Vec3 at = eye.m_82549_(entity.m_20154_().m_82490_(d));
            for (LivingEntity target : level.m_45976_(LivingEntity.class, new net.minecraft.world.phys.AABB(at.f_82479_, at.f_82480_, at.f_82481_, at.f_82479_, at.f_82480_, at.f_82481_).m_82400_(0.35))) {
                if (target != entity) {
                    playerMagicData.setAdditionalCastData(new TargetEntityCastData(target));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData data) {
            LivingEntity target = data.getTarget((ServerLevel) level);
            if (target != null) {
                RootEntity root = new RootEntity(level, entity);
                root.setDuration(100 + 20 * spellLevel);
                root.setTarget(target);
                root.m_146884_(target.m_20182_());
                level.m_7967_(root);
            }
        }
    }
}
