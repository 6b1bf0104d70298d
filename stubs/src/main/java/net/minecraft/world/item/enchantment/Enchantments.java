// Stand-in for Minecraft 1.20.1: the vanilla bow enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistry;

public class Enchantments {
    public static final Enchantment f_44988_ = register("power", 5);
    public static final Enchantment f_44989_ = register("punch", 2);
    public static final Enchantment f_44990_ = register("flame", 1);
    public static final Enchantment f_44952_ = register("infinity", 1);
    public static final Enchantment f_44963_ = curse("binding_curse");
    public static final Enchantment f_44975_ = curse("vanishing_curse");

    /**
     * Curses here use the weapon category and are not treasure-only, unlike Minecraft, where both
     * curses are treasure-only.
     */
    private static Enchantment curse(String name) {
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.values()) {
            @Override
            public boolean m_6589_() {
                return true;
            }
        };
        ForgeRegistry.of(Registries.f_256762_).register(new ResourceLocation(name), enchantment);
        return enchantment;
    }

    private static Enchantment register(String name, int maxLevel) {
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }
        };
        ForgeRegistry.of(Registries.f_256762_).register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
