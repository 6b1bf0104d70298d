/*
 * Cancelable player event that carries the clicked slot, the click action, the stack held on the
 * cursor and the stack in the slot. All four are set once in the constructor and exposed only
 * through getters. The getters return the same stack references the poster passed in, so a
 * listener that changes a returned stack changes the poster's object. Cancelling only has an
 * effect if the code that posts the event checks the result.
 */
package org.calnono.chapterofyuusha3.api.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * 容器槽位点击事件<br/>
 * 玩家手持光标物品点击容器槽位时触发，取消后原版点击逻辑不再执行
 */
@Cancelable
public class CY3$ContainerSlotClickEvent extends PlayerEvent {
    private final Slot slot;
    private final ClickAction action;
    private final ItemStack heldStack;
    private final ItemStack slotStack;

    public CY3$ContainerSlotClickEvent(Player player, Slot slot, ClickAction action, ItemStack heldStack, ItemStack slotStack) {
        super(player);
        this.slot = slot;
        this.action = action;
        this.heldStack = heldStack;
        this.slotStack = slotStack;
    }

    public Slot getSlot() {
        return slot;
    }

    public ClickAction getAction() {
        return action;
    }

    /**
     * @return 光标上持有的物品
     */
    public ItemStack getHeldStack() {
        return heldStack;
    }

    public ItemStack getSlotStack() {
        return slotStack;
    }
}
