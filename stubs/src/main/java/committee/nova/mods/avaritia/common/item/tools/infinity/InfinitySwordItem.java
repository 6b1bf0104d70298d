// Stand-in for Avaritia (Re:Avaritia): the Sword of the Cosmos, whose hits deal infinite damage.
package committee.nova.mods.avaritia.common.item.tools.infinity;

import committee.nova.mods.avaritia.util.ToolUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class InfinitySwordItem extends SwordItem {
    public InfinitySwordItem() {
        super(new Properties());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        if (attacker.m_9236_().f_46443_) {
            return true;
        }
        boolean infinite = victim instanceof Player player && ToolUtils.isInfinite(player);
        victim.m_6469_(attacker instanceof Player player ? attacker.m_269291_().m_269075_(player) : attacker.m_269291_().m_269333_(attacker), infinite ? 4.0F : Float.POSITIVE_INFINITY);
        return true;
    }
}
