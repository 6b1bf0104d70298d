/*
 * Mixin into Sophisticated Core's magnet upgrade wrapper. At the head of tryToInsertItem, when the
 * upgrade item is an RSMagnetUpgradeItem whose tag holds RSBlockPos, it calls
 * RSUtils.handleRsInsertion. That call receives the filter logic, the item entity, the stored
 * position, a dimension key built from RSBlockDimension, the storage's void upgrade wrappers and
 * an enabled flag. If the call returns true, tryToInsertItem returns true without running its own
 * body. Otherwise the original insertion into the storage proceeds.
 */
package org.calnono.chapterofyuusha3.mixin.sophisticatedcore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.voiding.VoidUpgradeItem;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeItem;
import org.calnono.chapterofyuusha3.utils.RSUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MagnetUpgradeWrapper.class, remap = false)
public abstract class MagnetUpgradeWrapperMixin extends UpgradeWrapperBase<MagnetUpgradeWrapper, MagnetUpgradeItem> {
    /**
     * Mixin classes are never constructed; this constructor exists only so the class can extend
     * UpgradeWrapperBase and reach upgrade, upgradeItem and storageWrapper.
     */
    protected MagnetUpgradeWrapperMixin(IStorageWrapper storageWrapper, ItemStack upgrade) {
        super(storageWrapper, upgrade);
    }

    @Shadow
    public abstract ContentsFilterLogic getFilterLogic();

    // 绑定了RS网络的RS磁铁升级: 吸来的物品交给RS网络(或被虚空升级销毁); RS没收下时照常进背包
    @Inject(method = "tryToInsertItem", at = @At("HEAD"), cancellable = true)
    private void cy3$rsInsert(ItemEntity itemEntity, CallbackInfoReturnable<Boolean> cir) {
        CompoundTag tag = upgrade.m_41783_();
        // The conditions short-circuit from left to right, so RSUtils runs only for RS magnet
        // upgrades with a stored position. RSBlockDimension is read with no presence check. The
        // last argument is the negation of the tag's IItemsEnabled.DISABLED entry as read by
        // m_128471_.
        if (upgradeItem instanceof RSMagnetUpgradeItem && tag != null && tag.m_128441_("RSBlockPos")
                && RSUtils.handleRsInsertion(getFilterLogic(), itemEntity, BlockPos.m_122022_(tag.m_128454_("RSBlockPos")),
                ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("RSBlockDimension"))),
                storageWrapper.getUpgradeHandler().getTypeWrappers(VoidUpgradeItem.TYPE), !tag.m_128471_(IItemsEnabled.DISABLED))) {
            // True tells the caller the item was handled, so it is not also inserted into the
            // storage.
            cir.setReturnValue(true);
        }
    }
}
