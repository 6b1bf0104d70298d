// Stand-in for MmmMmmMmmMmm (Dummmmmmy): the target dummy, which takes hits and is dismantled by a sneaking player.
package net.mehvahdjukaar.dummmmmmy.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class TargetDummyEntity extends Mob {
    public static final EntityType<TargetDummyEntity> TYPE = new EntityType<>(TargetDummyEntity::new, 0.6F, 2.0F);
    public static final SoundEvent DEATH_SOUND = new SoundEvent(new ResourceLocation("dummmmmmy", "entity.dummy.death"));

    public TargetDummyEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    public SoundEvent m_5592_() {
        return DEATH_SOUND;
    }

    @Override
    public void m_21153_(float health) {
        super.m_21153_(health);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public boolean m_21224_() {
        return super.m_21224_();
    }

    @Override
    protected void m_5907_() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) {
                m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!player.m_6144_()) {
            return InteractionResult.PASS;
        }
        dismantle(!player.m_7500_());
        return InteractionResult.SUCCESS;
    }

    public void dismantle(boolean drops) {
        if (!drops) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
        m_6074_();
    }
}
