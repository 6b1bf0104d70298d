/*
 * Adds an on/off switch to the SolarMagnet charm, driven by one boolean stored on the stack under
 * the key CY3$DISABLED. A stacking click goes through updateEnable with that key, the tick
 * injection reads it to decide whether the magnet's own tick runs, and the tooltip hook reads it
 * to print the current state. The three hooks share nothing but that key string, and a true value
 * under it means the magnet is off.
 */
package org.calnono.chapterofyuusha3.mixin.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.content.curios.charm.SolarMagnet;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts.StackingFacet;
import org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts.TextItemFacet;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SolarMagnet.class)
public class SolarMagnetMixin implements StackingFacet, TextItemFacet, IItemsEnabled {
    @Override
    public boolean cy3$overrideOtherStackedOnMe(@NotNull ItemStack me, @NotNull ItemStack other,
                                                 @NotNull Slot slot, @NotNull ClickAction action,
                                                 @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // The whole click is handed to updateEnable from IItemsEnabled, with the same key the tick
        // and tooltip read, and its boolean result is returned unchanged.
        return updateEnable(me, other, slot, action, player, CY3$DISABLED);
    }

    // A set "enabled" tag marks the magnet as switched off, so its tick is skipped
    @Inject(method = "tick", at = @At(value = "HEAD"), cancellable = true, remap = false)
    public void onTick(LivingEntity entity, ItemStack stack, CallbackInfo ci) {
        // When the flag reads false the method returns early and the original tick runs unchanged;
        // only a true value reaches the cancel.
        if (!stack.m_41784_().m_128471_(CY3$DISABLED)) return;

        ci.cancel();
    }

    /**
     * All three hooks read this key, so changing its value would leave the state already stored on
     * existing stacks unread.
     */
    @Unique private static final String CY3$DISABLED = "enabled";

    @Override
    public void cy3$appendHoverText(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237115_(""));
        list.add(Component.m_237115_("tooltip.celestial_artifacts.solar_magnet.usage").m_130940_(ChatFormatting.GOLD));
        // A null from m_41783_ is shown as enabled, the same result as a false flag, which matches
        // the tick check running normally in both cases.
        if (stack.m_41783_() != null){
            if (stack.m_41783_().m_128471_(CY3$DISABLED)){
                list.add(Component.m_237115_("tooltip.celestial_artifacts.solar_magnet.disabled").m_130940_(ChatFormatting.GOLD));
            }else {
                list.add(Component.m_237115_("tooltip.celestial_artifacts.solar_magnet.enabled").m_130940_(ChatFormatting.GOLD));
            }
        }else {
            list.add(Component.m_237115_("tooltip.celestial_artifacts.solar_magnet.enabled").m_130940_(ChatFormatting.GOLD));
        }
    }
}
