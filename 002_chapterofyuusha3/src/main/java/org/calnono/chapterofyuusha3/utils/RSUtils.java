/*
 * Routes items from a backpack into a Refined Storage network that is found by block position and
 * dimension, and can void them first by filter. handleRSPickup takes an ItemStack and returns the
 * part the network did not take. handleRsInsertion takes an ItemEntity in the world and rewrites
 * its stack to the remainder. Both share one static FakePlayer and hand it to the network's
 * storage tracker before a real insert. That player is rebuilt whenever its level is not the
 * target level.
 */
package org.calnono.chapterofyuusha3.utils;

import com.mojang.authlib.GameProfile;
import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.voiding.VoidUpgradeWrapper;

import org.calnono.chapterofyuusha3.config.sophisticatedbackpacks.SophisticatedBackpacksConfig;

public class RSUtils {
    /**
     * One random UUID per class load, so every FakePlayer built here in a run shares the same
     * profile id.
     */
    private static final UUID uuid = UUID.randomUUID();

    /**
     * Shared by both handlers and replaced when its m_9236_() is not the level being inserted
     * into.
     */
    public static FakePlayer fakePlayer;

    private static FakePlayer createFakePlayer(ServerLevel level) {
        GameProfile gameProfile = new GameProfile(uuid,"伪装玩家A");
        return new FakePlayer(level,gameProfile);
    }

    /**
     * Returns what is left of stack after offering it to the network. Returning stack itself means
     * nothing was taken, and ItemStack.f_41583_ is returned for a void-filter hit or when m_41619_
     * holds.
     */
    public static ItemStack handleRSPickup(ContentsFilterLogic contentsFilterLogic, Level world, ItemStack stack, boolean simulate, BlockPos rsBlockPos, ResourceKey<Level> rsDimensionKey,List<VoidUpgradeWrapper> voidUpgradeWrappers,boolean voidUpgrade) {
        if (!SophisticatedBackpacksConfig.rsPickupUpgrade) return stack;
        if (stack == null || stack.m_41619_()) return ItemStack.f_41583_;
        if (world == null || !contentsFilterLogic.matchesFilter(stack)) return stack;
        if (rsBlockPos == null) {
            return stack;
        }
        // All network work needs f_46443_ to be false; otherwise the stack comes back untouched.
        if (!world.f_46443_) {
            // Voiding is checked before the network is resolved, so a matching stack is reported
            // as fully consumed even when simulating and even if no network exists at rsBlockPos.
            if (voidUpgrade) {
                for (VoidUpgradeWrapper voidUpgradeWrapper : voidUpgradeWrappers) {
                    if (voidUpgradeWrapper.getFilterLogic().matchesFilter(stack)) {
                        return ItemStack.f_41583_;
                    }
                }
            }
            // The network can be in another dimension, so the level is looked up by rsDimensionKey
            // through the server instead of using world.
            ServerLevel level = world.m_7654_() != null ? world.m_7654_().m_129880_(rsDimensionKey) : null;
            if (level == null) {
                return stack;
            }
            final INetwork rsTargetNetwork = API.instance().getNetworkManager(level).getNetwork(rsBlockPos);
            if (rsTargetNetwork == null) {
                return stack;
            }
            final Action action = simulate ? Action.SIMULATE : Action.PERFORM;
            if (fakePlayer == null || fakePlayer.m_9236_() != level) {
                fakePlayer = createFakePlayer(level);
            }
            // The tracker is told only on a real insert, and it gets a copy of the whole offered
            // stack rather than the amount actually accepted.
            if (!simulate) {
                rsTargetNetwork.getItemStorageTracker().changed(fakePlayer, stack.m_41777_());
            }
            return rsTargetNetwork.insertItem(stack, stack.m_41613_(), action);
        } else {
            return stack;
        }
    }

    /**
     * Returns true when the entity's stack was changed, whether voided or partly or fully
     * inserted, and false when it was left as is.
     */
    public static boolean handleRsInsertion(ContentsFilterLogic contentsFilterLogic, ItemEntity itemEntity, BlockPos rsBlockPos, ResourceKey<Level> rsDimensionKey,List<VoidUpgradeWrapper> voidUpgradeWrappers,boolean voidUpgrade) {
        if (!SophisticatedBackpacksConfig.rsMagnetUpgrade) return false;
        ItemStack stack = itemEntity.m_32055_();
        if (stack.m_41619_()) return false;
        Level world = itemEntity.m_9236_();
        if (world == null || world.f_46443_ || !contentsFilterLogic.matchesFilter(stack)) return false;
        if (voidUpgrade) {
            for (VoidUpgradeWrapper voidUpgradeWrapper : voidUpgradeWrappers) {
                if (voidUpgradeWrapper.getFilterLogic().matchesFilter(itemEntity.m_32055_())) {
                    itemEntity.m_32045_(ItemStack.f_41583_);
                    return true;
                }
            }
        }
        if (rsBlockPos == null) return false;
        ServerLevel level = world.m_7654_() != null ? world.m_7654_().m_129880_(rsDimensionKey) : null;
        if (level == null) {
            return false;
        }
        final INetwork rsTargetNetwork = API.instance().getNetworkManager(level).getNetwork(rsBlockPos);
        if (rsTargetNetwork == null) {
            return false;
        }
        // Simulates first: if the remainder count equals the offered count, nothing fits and the
        // method stops before the tracker or entity is touched. For example, 64 offered and 64
        // back returns false, while 64 offered and 10 back goes on to the real insert.
        ItemStack remainder = rsTargetNetwork.insertItem(stack, stack.m_41613_(), Action.SIMULATE);
        if (remainder.m_41613_() == stack.m_41613_()) return false;
        if (fakePlayer == null || fakePlayer.m_9236_() != level) {
            fakePlayer = createFakePlayer(level);
        }
        rsTargetNetwork.getItemStorageTracker().changed(fakePlayer, stack.m_41777_());
        remainder = rsTargetNetwork.insertItem(stack, stack.m_41613_(), Action.PERFORM);
        // The entity keeps only what the real insert rejected.
        itemEntity.m_32045_(remainder);
        return true;
    }
}
