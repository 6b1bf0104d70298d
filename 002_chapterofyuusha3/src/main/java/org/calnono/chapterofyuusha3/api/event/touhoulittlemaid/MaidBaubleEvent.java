/*
 * Cancelable living event about a maid bauble, carrying the maid, the bauble, its stack and its
 * slot index. The Equip and Unequip subclasses tell the two cases apart, so a listener can
 * subscribe to one of them or to the base type for both.
 */
package org.calnono.chapterofyuusha3.api.event.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class MaidBaubleEvent extends LivingEvent {

    private final EntityMaid maid;
    private final IMaidBauble bauble;
    private final ItemStack stack;
    private final int slot;

    public MaidBaubleEvent(EntityMaid maid, IMaidBauble bauble, ItemStack stack, int slot) {
        // The maid is also passed as the event's living entity, so generic LivingEvent listeners
        // see the same maid.
        super(maid);
        this.maid = maid;
        this.bauble = bauble;
        this.stack = stack;
        this.slot = slot;
    }

    public EntityMaid getMaid() {
        return this.maid;
    }

    public IMaidBauble getBauble() {
        return this.bauble;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public int getSlot() {
        return this.slot;
    }

    /**
     * Adds no state; its type alone marks an equip.
     */
    public static class Equip extends MaidBaubleEvent {
        public Equip(EntityMaid maid, IMaidBauble bauble, ItemStack stack, int slot) {
            super(maid, bauble, stack, slot);
        }
    }

    /**
     * Adds no state; its type alone marks an unequip.
     */
    public static class Unequip extends MaidBaubleEvent {
        public Unequip(EntityMaid maid, IMaidBauble bauble, ItemStack stack, int slot) {
            super(maid, bauble, stack, slot);
        }
    }
}
