/*
 * Tests backpack upgrades that send items into a storage network. A controller is placed once at
 * CONTROLLER, and each test binds a fresh upgrade to it and fits that upgrade into a new backpack
 * in the player's inventory. The test then drops items beside the player and checks whether they
 * end up in the network, in the backpack, or voided. Each test uses a different item, so counts
 * stored by another test never mix into its checks. The last test switches the rsPickupUpgrade
 * config and the upgrade's own toggle to show when the upgrade acts as a plain pickup.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.api.distmarker.Dist;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.voiding.VoidUpgradeItem;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.SophisticatedBackpacksItems;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeTab;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeTab;
import org.calnono.chapterofyuusha3.config.sophisticatedbackpacks.SophisticatedBackpacksConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RSUpgradeTest {
    /**
     * The upgrades are bound by using them on this block, and the network is looked up at this
     * same position.
     */
    static final BlockPos CONTROLLER = new BlockPos(10, 64, 10);
    static Host host;
    static ServerLevel level;
    static INetwork network;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.server.m_129783_();
        level.m_151523_(new ControllerBlockEntity(CONTROLLER));
        // The lookup comes after the controller block entity is added, so that a network exists at
        // CONTROLLER; stored() queries it for every test.
        network = API.instance().getNetworkManager(level).getNetwork(CONTROLLER);
    }

    // 潜行右击控制器绑定, 装进玩家物品栏里的新背包
    private static BackpackWrapper backpackWith(ItemStack upgrade) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, upgrade);
        host.player.m_20260_(true);
        upgrade.m_41720_().m_6225_(new UseOnContext(host.player, InteractionHand.MAIN_HAND, CONTROLLER));
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ItemStack backpack = new ItemStack(new BackpackItem());
        host.player.m_150109_().f_35974_.set(0, backpack);
        BackpackWrapper wrapper = BackpackWrapper.fromData(backpack);
        wrapper.getUpgradeHandler().setStackInSlot(0, upgrade);
        return wrapper;
    }

    /**
     * The stack spawns two blocks along x from the player, at the player's height and z.
     */
    private static ItemEntity drop(Item item, int count) {
        ItemEntity entity = new ItemEntity(level, host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_(), new ItemStack(item, count));
        level.m_7967_(entity);
        return entity;
    }

    /**
     * This is a simulated extraction of up to 1000, so it returns the stored count without
     * changing storage; 1000 is far above any amount dropped here.
     */
    private static int stored(Item item) {
        return network.extractItem(new ItemStack(item), 1000, Action.SIMULATE).m_41613_();
    }

    // 客户端打开背包界面时升级的设置页
    private static Object tab(BackpackWrapper backpack) {
        UpgradeWrapperBase<?, ?> wrapper = backpack.getUpgradeHandler().getWrappersThatImplement(UpgradeWrapperBase.class).get(0);
        return UpgradeGuiManager.getTab(UpgradeContainerRegistry.instantiateContainer(host.player, 0, wrapper).orElseThrow(), new Position(0, 0), new StorageScreenBase<>());
    }

    @Test
    void pickedUpItemGoesIntoTheBoundNetwork() {
        BackpackWrapper backpack = backpackWith(new ItemStack(SophisticatedBackpacksItems.RS_PICKUP_UPGRADE.get()));
        // The five items must all reach the network, the entity must be removed, and the
        // backpack's first slot must stay empty.
        ItemEntity arrows = drop(Items.f_42412_, 5);
        arrows.m_6123_(host.player);
        assertEquals(5, stored(Items.f_42412_));
        assertTrue(arrows.m_213877_() && backpack.getInventoryForUpgradeProcessing().getStackInSlot(0).m_41619_());
        assertInstanceOf(RSPickupUpgradeTab.class, tab(backpack));
    }

    @Test
    void attractedItemGoesIntoTheBoundNetwork() {
        BackpackWrapper backpack = backpackWith(new ItemStack(SophisticatedBackpacksItems.RS_MAGNET_UPGRADE.get()));
        ItemEntity arrows = drop(Items.f_42737_, 3);
        // One server tick lets the magnet act, so the three items are stored in the network and
        // the entity's stack ends up empty.
        host.server.m_5705_();
        assertEquals(3, stored(Items.f_42737_));
        assertTrue(arrows.m_32055_().m_41619_() && backpack.getInventoryForUpgradeProcessing().getStackInSlot(0).m_41619_());
        assertInstanceOf(RSMagnetUpgradeTab.class, tab(backpack));
    }

    @Test
    void disabledUpgradeLeavesItInTheBackpackAndTheToggleDecidesOnVoiding() {
        ItemStack upgrade = new ItemStack(SophisticatedBackpacksItems.RS_PICKUP_UPGRADE.get());
        BackpackWrapper backpack = backpackWith(upgrade);
        // The config is switched off only around one pickup and restored before any assertion, so
        // a failing check can't leave it off for the other tests.
        SophisticatedBackpacksConfig.rsPickupUpgrade = false;
        drop(Items.f_42738_, 2).m_6123_(host.player);
        SophisticatedBackpacksConfig.rsPickupUpgrade = true;
        assertEquals(2, backpack.getInventoryForUpgradeProcessing().getStackInSlot(0).m_41613_(), "config off: a plain pickup upgrade");
        assertEquals(0, stored(Items.f_42738_));

        // A void upgrade set to a deny-list is placed in slot 1. With the RS upgrade enabled, the
        // next two items are voided instead of stored, and the backpack keeps the two it picked up
        // earlier.
        ItemStack voidUpgrade = new ItemStack(new VoidUpgradeItem((type, id) -> 1));
        backpack.getUpgradeHandler().setStackInSlot(1, voidUpgrade);
        VoidUpgradeItem.TYPE.create(backpack, voidUpgrade).getFilterLogic().setAllowList(false);
        drop(Items.f_42738_, 2).m_6123_(host.player);
        assertEquals(0, stored(Items.f_42738_), "voided");
        assertEquals(2, backpack.getInventoryForUpgradeProcessing().getStackInSlot(0).m_41613_());

        // A secondary click on the upgrade with an empty cursor flips its toggle, after which the
        // void upgrade is ignored and the stored count goes from 0 to 2.
        upgrade.m_41720_().m_142305_(upgrade, ItemStack.f_41583_, new Slot(() -> upgrade, s -> { }), ClickAction.SECONDARY, host.player, null);
        drop(Items.f_42738_, 2).m_6123_(host.player);
        assertEquals(2, stored(Items.f_42738_), "toggled: void upgrades ignored");
    }
}
