/*
 * Cancels a maid attack whenever the LivingEntity from m_269323_ on the maid carries this curio
 * and is either the m_7639_ or the m_7640_ entity of the damage source. It is registered as an
 * event handler through @SubscribeEvent.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ForeverLove extends CuriosItemBase {
    public ForeverLove(String name) {
        super(name);
    }

    @SubscribeEvent
    public void onMaidAttack(MaidAttackEvent event) {
        LivingEntity owner = event.getMaid().m_269323_();
        // With no such entity there is no one to compare against, so the event proceeds unchanged.
        if (owner == null) {
            return;
        }

        //主人要有这个物品才管用
        if (!CuriosItemManager.hasCuriosItem(owner, this)) {
            return;
        }

        Entity sourceEntity = event.getSource().m_7639_();
        Entity directEntity = event.getSource().m_7640_();

        //主人直接或间接造成的伤害被取消
        boolean isOwnerCausedDamage = owner.equals(sourceEntity) || owner.equals(directEntity);
        if (isOwnerCausedDamage) {
            event.setCanceled(true);
        }
    }
}
