// Stand-in for Minecraft 1.20.1: a slot of a container menu.
package net.minecraft.world.inventory;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Supplier<ItemStack> getter;
    private final Consumer<ItemStack> setter;
    public int f_40219_;

    public Slot(Supplier<ItemStack> getter, Consumer<ItemStack> setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public ItemStack m_7993_() {
        return getter.get();
    }

    public void m_5852_(ItemStack stack) {
        // Minecraft also calls setChanged after storing, while this stub only stores.
        setter.accept(stack);
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_6659_() {
        return true;
    }

    public boolean m_150651_(Player player) {
        return true;
    }

    public ItemStack m_6201_(int amount) {
        ItemStack stack = m_7993_();
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack removed = stack.m_41620_(amount);
        if (stack.m_41619_()) {
            m_5852_(ItemStack.f_41583_);
        }
        return removed;
    }
}
