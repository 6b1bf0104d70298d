// Stand-in for Avaritia: the Infinity Sword, whose hit deals endless damage.
package committee.nova.mods.avaritia.common.item.tools.infinity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class InfinitySwordItem extends SwordItem {
    public InfinitySwordItem(Properties properties) {
        super(properties);
    }

    public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        victim.m_6469_(attacker.m_269291_().m_269333_(attacker), Float.POSITIVE_INFINITY);
        return true;
    }
}
