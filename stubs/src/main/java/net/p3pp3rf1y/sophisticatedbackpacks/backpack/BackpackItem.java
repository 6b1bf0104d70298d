// Stand-in for Sophisticated Backpacks: the backpack; its upgrades tick in a player's inventory and take what the player picks up.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IPickupResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;

@Mod.EventBusSubscriber(modid = "sophisticatedbackpacks")
public class BackpackItem extends Item {
    public BackpackItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.f_46443_ && entity instanceof Player player) {
            BackpackWrapper.fromData(stack).getUpgradeHandler().getWrappersThatImplement(ITickableUpgrade.class).forEach(u -> u.tick(player, level, player.m_20183_()));
        }
    }

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        ItemEntity itemEntity = event.getItem();
        ItemStack remaining = itemEntity.m_32055_();
        for (ItemStack backpack : event.getEntity().m_150109_().f_35974_) {
            if (backpack.m_41720_() instanceof BackpackItem) {
                for (IPickupResponseUpgrade upgrade : BackpackWrapper.fromData(backpack).getUpgradeHandler().getWrappersThatImplement(IPickupResponseUpgrade.class)) {
                    remaining = upgrade.pickup(itemEntity.m_9236_(), remaining, false);
                }
            }
        }
        if (remaining.m_41613_() != itemEntity.m_32055_().m_41613_()) {
            itemEntity.m_32045_(remaining);
            event.setCanceled(true);
        }
    }
}
