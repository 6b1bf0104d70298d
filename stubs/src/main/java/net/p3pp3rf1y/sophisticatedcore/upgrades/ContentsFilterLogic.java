// Stand-in for Sophisticated Core: an upgrade's filter on the upgrade stack; no filter slots, so a block list passes all, an allow list none.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContentsFilterLogic {
    private final ItemStack upgrade;
    private final boolean allowByDefault;

    public ContentsFilterLogic(ItemStack upgrade, boolean allowByDefault) {
        this.upgrade = upgrade;
        this.allowByDefault = allowByDefault;
    }

    public void setAllowList(boolean allowList) {
        upgrade.m_41784_().m_128379_("isAllowList", allowList);
    }

    public boolean matchesFilter(ItemStack stack) {
        CompoundTag tag = upgrade.m_41783_();
        return !(tag != null && tag.m_128441_("isAllowList") ? tag.m_128471_("isAllowList") : allowByDefault);
    }
}
