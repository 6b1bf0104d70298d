// Stand-in for Sophisticated Core: a magnet upgrade at work; each tick it takes item entities in its radius into the storage.
package net.p3pp3rf1y.sophisticatedcore.upgrades.magnet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IContentsFilteredUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class MagnetUpgradeWrapper extends UpgradeWrapperBase<MagnetUpgradeWrapper, MagnetUpgradeItem> implements ITickableUpgrade, IContentsFilteredUpgrade {
    public MagnetUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade) {
        super(storageWrapper, upgrade);
    }

    @Override
    public ContentsFilterLogic getFilterLogic() {
        return new ContentsFilterLogic(upgrade, false);
    }

    @Override
    public void tick(LivingEntity entity, Level level, BlockPos pos) {
        AABB box = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        // Pulls items on every tick, with no cooldown and no pickup toggles, unlike Sophisticated
        // Core's magnet, which waits between pulls and can be set not to take items.
        for (ItemEntity itemEntity : level.m_45976_(ItemEntity.class, box.m_82400_(upgradeItem.getRadius()))) {
            if (itemEntity.m_6084_() && getFilterLogic().matchesFilter(itemEntity.m_32055_())) {
                tryToInsertItem(itemEntity);
            }
        }
    }

    private boolean tryToInsertItem(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        if (storageWrapper.getInventoryForUpgradeProcessing().insertItem(stack, true).m_41613_() == stack.m_41613_()) {
            return false;
        }
        itemEntity.m_32045_(storageWrapper.getInventoryForUpgradeProcessing().insertItem(stack, false));
        return true;
    }
}
