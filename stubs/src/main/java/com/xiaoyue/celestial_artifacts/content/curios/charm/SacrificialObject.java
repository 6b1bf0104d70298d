// Stand-in for Celestial Artifacts: the Sacrificial Object charm, which takes the nearby enemies along when its holder dies.
package com.xiaoyue.celestial_artifacts.content.curios.charm;

import com.xiaoyue.celestial_artifacts.content.core.modular.TextFacet;
import com.xiaoyue.celestial_core.utils.EntityUtils;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SacrificialObject implements TextFacet {
    public static void onPlayerDeath(Player player) {
        for (LivingEntity entity : EntityUtils.getExceptForCentralEntity(player, 24, 8, e -> e instanceof Enemy)) {
            entity.m_6074_();
        }
    }

    @Override
    public void addText(Level level, List<Component> list) {
        list.add(TextFacet.wrap(Component.m_237115_("tooltip.celestial_artifacts.sacrificial_object")));
    }
}
