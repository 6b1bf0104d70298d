// Stand-in for Goety Revelation: whether an entity wears the Ascension Halo or the Broken Halo (on its head).
package z1gned.goetyrevelation.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class ATAHelper {
    private static boolean wears(LivingEntity entity, String item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(entity.m_6844_(EquipmentSlot.HEAD).m_41720_());
        return id != null && id.toString().equals(item);
    }

    public static boolean hasHalo(LivingEntity entity) {
        return wears(entity, "goety_revelation:ascension_halo");
    }

    public static boolean hasBrokenHalo(LivingEntity entity) {
        return wears(entity, "goety_revelation:broken_halo");
    }
}
