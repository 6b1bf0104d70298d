/*
 * Lets a Totem of Souls be upgraded once, by a SECONDARY click in a slot the player may take from,
 * with a stack whose item is a BlockItem for an ArcaBlock. The upgrade consumes one Arca block and
 * records an isUp tag on the totem. The tooltip adds an empty line, then a text line chosen by
 * whether that tag is present.
 */
package org.calnono.chapterofyuusha3.mixin.goety;

import com.Polarice3.Goety.api.items.magic.ITotem;
import com.Polarice3.Goety.common.blocks.ArcaBlock;
import com.Polarice3.Goety.common.items.magic.TotemOfSouls;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TotemOfSouls.class)
public abstract class TotemOfSoulsMixin extends Item implements ITotem {
    /**
     * NBT key; only its presence is checked, never its boolean value.
     */
    @Unique
    private static final String IS_UP = "isUp";
    public TotemOfSoulsMixin(Properties properties) {
        super(properties);
    }
    @Override
    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // When player.m_9236_().f_46443_ is true, the method returns false without touching either
        // stack.
        if (player.m_9236_().f_46443_) return false;
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            CompoundTag tag = me.m_41784_();
            // A totem already holding the key refuses the click, so a second Arca block is not
            // consumed.
            if(tag.m_128441_(IS_UP)) return false;
            if (other.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ArcaBlock) {
                tag.m_128379_(IS_UP, true);
                // Removes one item from the other stack; a stack of 5 Arca blocks becomes 4.
                other.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void appendHoverText(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn, CallbackInfo ci) {
        // Checks for a tag first so that stacks without one take the else branch.
        if(stack.m_41783_() != null && stack.m_41783_().m_128441_(IS_UP)) {
            tooltip.add(TextBuilder.of("").build());
            tooltip.add(TextBuilder.of("已激活：女仆装备后击杀实体将同时为主人充能灵魂能量").spectrumGradient().build());
        } else {
            tooltip.add(TextBuilder.of("").build());
            tooltip.add(TextBuilder.of("女仆佩戴后击杀实体将会为其充能").darkGray().build());
        }
    }
}
