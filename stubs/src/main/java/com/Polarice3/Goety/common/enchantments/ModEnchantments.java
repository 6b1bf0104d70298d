// Stand-in for Goety: its focus enchantments.
package com.Polarice3.Goety.common.enchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(Registries.f_256762_, "goety");
    public static final RegistryObject<Enchantment> POTENCY = ENCHANTMENTS.register("potency", ModEnchantments::focus);
    public static final RegistryObject<Enchantment> RADIUS = ENCHANTMENTS.register("radius", ModEnchantments::focus);
    public static final RegistryObject<Enchantment> DURATION = ENCHANTMENTS.register("duration", ModEnchantments::focus);

    private static Enchantment focus() {
        return new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {};
    }
}
