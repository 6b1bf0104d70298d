/*
 * Curio that flips a flag on the wearer through IPreventDamageReduction: it sets the flag to true
 * on equip and to false on unequip. In both cases the base class has already told
 * CuriosItemManager.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;

import top.theillusivec4.curios.api.SlotContext;

/**
 * 佩戴者造成的伤害不可被削减：佩戴时打开标记，卸下时关闭（由伤害事件的 mixin 读取）
 */
public class PreventDamageReduction extends CuriosItemBase {
    public PreventDamageReduction(String name) {
        super(name);
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The cast assumes the entity Curios hands over implements IPreventDamageReduction. An
        // entity that does not would throw ClassCastException here.
        super.onEquip(slotContext, prevStack, stack);
        ((IPreventDamageReduction) slotContext.entity()).setCy3$preventDamageReduction(true);
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        super.onUnequip(slotContext, newStack, stack);
        ((IPreventDamageReduction) slotContext.entity()).setCy3$preventDamageReduction(false);
    }
}
