// Stand-in for Touhou Little Maid: the maid, a tamable animal with bauble slots; hurt posts MaidAttackEvent, death MaidDeathEvent.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;
import com.github.tartaricacid.touhoulittlemaid.api.event.MaidDeathEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.favorability.FavorabilityManager;
import com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class EntityMaid extends TamableAnimal {
    private final BaubleItemHandler maidBauble = new BaubleItemHandler(9);
    private final ItemStack[] wornBaubles = new ItemStack[9];
    private final FavorabilityManager favorabilityManager = new FavorabilityManager();

    public EntityMaid(EntityType<EntityMaid> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) {
            return;
        }
        for (int i = 0; i < maidBauble.getSlots(); i++) {
            ItemStack stack = maidBauble.getStackInSlot(i);
            if (wornBaubles[i] != stack) {
                IMaidBauble old = wornBaubles[i] == null ? null : BaubleManager.getBauble(wornBaubles[i]);
                if (old != null) {
                    old.onTakeOff(this, wornBaubles[i]);
                }
                wornBaubles[i] = stack;
                if (maidBauble.getBaubleInSlot(i) != null) {
                    maidBauble.getBaubleInSlot(i).onPutOn(this, stack);
                }
            }
            if (maidBauble.getBaubleInSlot(i) != null) {
                maidBauble.getBaubleInSlot(i).onTick(this, stack);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new MaidAttackEvent(this, source, amount))) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_5907_() {
        for (int i = 0; i < maidBauble.getSlots(); i++) {
            ItemStack stack = maidBauble.getStackInSlot(i);
            if (!stack.m_41619_()) {
                m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
                maidBauble.setStackInSlot(i, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new MaidDeathEvent(this, cause))) {
            return;
        }
        for (int i = 0; i < maidBauble.getSlots(); i++) {
            IMaidBauble bauble = maidBauble.getBaubleInSlot(i);
            if (bauble != null && bauble.onDeath(this, maidBauble.getStackInSlot(i), cause)) {
                return;
            }
        }
        super.m_6667_(cause);
    }

    public BaubleItemHandler getMaidBauble() {
        return maidBauble;
    }

    public FavorabilityManager getFavorabilityManager() {
        return favorabilityManager;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
