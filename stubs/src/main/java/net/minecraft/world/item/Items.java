// Stand-in for Minecraft 1.20.1: the vanilla items these mods use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.core.registries.Registries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42737_ = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));
    /**
     * No durability is set on any of the leather pieces, unlike Minecraft, where leather armour
     * wears out.
     */
    public static final Item f_42407_ = register("leather_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties()));
    public static final Item f_42408_ = register("leather_chestplate", new ArmorItem(EquipmentSlot.CHEST, new Item.Properties()));
    public static final Item f_42462_ = register("leather_leggings", new ArmorItem(EquipmentSlot.LEGS, new Item.Properties()));
    public static final Item f_42463_ = register("leather_boots", new ArmorItem(EquipmentSlot.FEET, new Item.Properties()));
    /**
     * Has no durability here, unlike Minecraft's iron axe.
     */
    public static final Item f_41911_ = register("iron_axe", new AxeItem(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistry.of(Registries.f_256913_).register(new ResourceLocation(name), item);
        return item;
    }
}
