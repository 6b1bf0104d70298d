// Stand-in for Minecraft 1.20.1: an open container: its slots, the stack on the cursor and a click on a slot.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemStackedOnOtherEvent;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = m_38853_(slotId);
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack clicked = slot.m_7993_();
        SlotAccess carriedAccess = new SlotAccess() {
            public ItemStack m_142196_() {
                return carried;
            }

            public boolean m_142104_(ItemStack stack) {
                carried = stack;
                return true;
            }
        };
        // Asks only the clicked item's override; the game also lets the carried item handle the
        // click.
        if (MinecraftForge.EVENT_BUS.post(new ItemStackedOnOtherEvent(carried, clicked, slot, action, player))
                || clicked.m_41720_().m_142305_(clicked, carried, slot, action, player, carriedAccess)) {
            return;
        }
        boolean primary = action == ClickAction.PRIMARY;
        if (carried.m_41619_()) {
            carried = slot.m_6201_(primary ? clicked.m_41613_() : (clicked.m_41613_() + 1) / 2);
        } else if (clicked.m_41619_()) {
            slot.m_5852_(carried.m_41620_(primary ? carried.m_41613_() : 1));
        } else {
            // Swaps even stacks of the same item, which the game merges, and skips the slot's
            // may-place check.
            slot.m_5852_(carried);
            carried = clicked;
        }
    }

    public boolean m_6366_(net.minecraft.world.entity.player.Player player, int id) {
        return false;
    }
}
