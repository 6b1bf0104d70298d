// Stand-in for Avaritia (Re:Avaritia): tool helpers: the full infinity armour check and the arrow barrage.
package committee.nova.mods.avaritia.util;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ToolUtils {
    public static boolean isInfinite(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            var key = ForgeRegistries.ITEMS.getKey(player.m_6844_(slot).m_41720_());
            if (key == null || !key.m_135827_().equals("avaritia") || !key.m_135815_().startsWith("infinity_")) {
                return false;
            }
        }
        return true;
    }

    public static void arrowBarrage(LivingEntity shooter, Level level, List<Entity> ignored, AbstractArrow.Pickup pickup, RandomSource random, BlockPos pos) {
        for (int i = 0; i < 10; i++) {
            Arrow arrow = new Arrow(level, shooter);
            arrow.m_6034_(pos.m_123341_() + random.m_188500_() * 6 - 3, pos.m_123342_() + 25, pos.m_123343_() + random.m_188500_() * 6 - 3);
            arrow.m_20256_(new net.minecraft.world.phys.Vec3(0, -1.5, 0));
            arrow.f_36705_ = pickup;
            level.m_7967_(arrow);
        }
    }
}
