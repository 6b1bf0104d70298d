// Stand-in for SlashBlade: Resharped: the blade item; letting go after a charge starts its special attack's combo, which ticks while held.
package mods.flammpfeil.slashblade.item;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistry;

public class ItemSlashBlade extends Item {
    public ItemSlashBlade(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        CompoundTag state = stack.m_41784_().m_128469_("bladeState");
        SlashArts sa = ForgeRegistry.of(SlashArts.REGISTRY_KEY).getValue(new ResourceLocation(state.m_128461_("SpecialAttackType")));
        if (sa != null) {
            SlashArts.ArtsType type = m_8105_(stack) - timeLeft >= 9 ? SlashArts.ArtsType.Success : SlashArts.ArtsType.Fail;
            state.m_128359_("ComboSeq", sa.doArts(type, entity).toString());
            stack.m_41784_().m_128365_("bladeState", state);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag state = stack.m_41784_().m_128469_("bladeState");
        ComboState combo = state.m_128441_("ComboSeq") ? ForgeRegistry.of(ComboState.REGISTRY_KEY).getValue(new ResourceLocation(state.m_128461_("ComboSeq"))) : null;
        if (combo != null && selected && entity instanceof LivingEntity user) {
            combo.tickAction(user);
            ResourceLocation next = combo.getNext(user);
            if (next != null) {
                state.m_128359_("ComboSeq", next.toString());
            }
        }
    }

    /**
     * Always a flat 4 in the main hand; the mod's blade derives this from its stored base attack
     * and refinement.
     */
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = com.google.common.collect.HashMultimap.create();
        if (slot == net.minecraft.world.entity.EquipmentSlot.MAINHAND) {
            modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf"), "Weapon modifier", 4.0, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }
}
