/*
 * Mixin into Sophisticated Core's pickup upgrade wrapper. At the head of pickup, when the upgrade
 * item is an RSPickupUpgradeItem whose tag holds RSBlockPos, it passes the stack to
 * RSUtils.handleRSPickup along with the filter, world, simulate flag, stored position, dimension,
 * void upgrade wrappers and enabled flag. The stack that comes back is used as pickup's result
 * only when its count differs from the input's. Otherwise the original pickup into the storage
 * runs.
 */
package org.calnono.chapterofyuusha3.mixin.sophisticatedcore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.PickupUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.PickupUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.voiding.VoidUpgradeItem;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeItem;
import org.calnono.chapterofyuusha3.utils.RSUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PickupUpgradeWrapper.class, remap = false)
public abstract class PickupUpgradeWrapperMixin extends UpgradeWrapperBase<PickupUpgradeWrapper, PickupUpgradeItem> {
    /**
     * Mixin classes are never constructed; this constructor only lets the class extend
     * UpgradeWrapperBase and use upgrade, upgradeItem and storageWrapper.
     */
    protected PickupUpgradeWrapperMixin(IStorageWrapper storageWrapper, ItemStack upgrade) {
        super(storageWrapper, upgrade);
    }

    @Shadow
    public abstract ContentsFilterLogic getFilterLogic();

    // 绑定了RS网络的RS拾取升级: 捡起的物品交给RS网络(或被虚空升级销毁); RS一件没收下时照常进背包
    @Inject(method = "pickup", at = @At("HEAD"), cancellable = true)
    private void cy3$rsPickup(Level world, ItemStack stack, boolean simulate, CallbackInfoReturnable<ItemStack> cir) {
        CompoundTag tag = upgrade.m_41783_();
        // Upgrades that are not RS pickup upgrades, or that have no tag or no RSBlockPos, skip
        // straight to the original pickup.
        if (upgradeItem instanceof RSPickupUpgradeItem && tag != null && tag.m_128441_("RSBlockPos")) {
            // simulate is passed through, so a simulated pickup reports the same remainder that a
            // real one would leave, without the real one's effects. The enabled flag is the
            // negation of the DISABLED entry.
            ItemStack rest = RSUtils.handleRSPickup(getFilterLogic(), world, stack, simulate, BlockPos.m_122022_(tag.m_128454_("RSBlockPos")),
                    ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("RSBlockDimension"))),
                    storageWrapper.getUpgradeHandler().getTypeWrappers(VoidUpgradeItem.TYPE), !tag.m_128471_(IItemsEnabled.DISABLED));
            // Compares only counts. For example, 16 in and 16 back falls through to the normal
            // pickup, while 16 in and 5 back returns those 5 as pickup's result.
            if (rest.m_41613_() != stack.m_41613_()) {
                cir.setReturnValue(rest);
            }
        }
    }
}
