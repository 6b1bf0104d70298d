// Stand-in for SlashBlade: Resharped: the blade item.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Item;

public class ItemSlashBlade extends Item {
    public ItemSlashBlade(Item.Properties properties) {
        super(properties);
    }

    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = com.google.common.collect.HashMultimap.create();
        if (slot == net.minecraft.world.entity.EquipmentSlot.MAINHAND) {
            modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf"), "Weapon modifier", 4.0, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }
}
