// Stand-in for Curios 5.x: right-clicking a curio equips it into the first free slot that accepts it.
package top.theillusivec4.curios.common.event;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosEventHandler {
    @SubscribeEvent
    public void curioRightClick(PlayerInteractEvent.RightClickItem evt) {
        Player player = evt.getEntity();
        ItemStack stack = evt.getItemStack();
        // Any curio is equipped into the first empty slot that its tags allow, with no check of
        // canEquipFromUse or canEquip, both of which Curios requires before equipping on use.
        if (stack.m_41619_() || !CuriosApi.getCurio(stack).isPresent()) {
            return;
        }
        for (String id : CuriosApi.getItemStackSlots(stack, player).keySet()) {
            IDynamicStackHandler stacks = CuriosApi.getCuriosInventory(player).resolve().flatMap(inv -> inv.getStacksHandler(id)).orElseThrow().getStacks();
            for (int i = 0; i < stacks.getSlots(); i++) {
                if (stacks.getStackInSlot(i).m_41619_()) {
                    stacks.setStackInSlot(i, stack.m_41777_());
                    player.m_21008_(evt.getHand(), ItemStack.f_41583_);
                    evt.setCancellationResult(InteractionResult.SUCCESS);
                    evt.setCanceled(true);
                    return;
                }
            }
        }
    }
}
