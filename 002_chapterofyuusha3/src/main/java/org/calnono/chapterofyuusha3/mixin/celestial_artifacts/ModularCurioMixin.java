/*
 * Gives each ModularCurio lists of the facets added to it that implement StackingFacet or
 * TextItemFacet, and routes two item behaviours through those lists. collectFacets fills the lists
 * as facets are added. m_142305_ hands stacking clicks to the first stacking facet, and
 * appendHoverText lets every text facet add tooltip lines after the curio's own. The lists belong
 * to each curio instance, so facets added to one curio never affect another.
 */
package org.calnono.chapterofyuusha3.mixin.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.content.core.modular.BaseCurio;
import com.xiaoyue.celestial_artifacts.content.core.modular.IFacet;
import com.xiaoyue.celestial_artifacts.content.core.modular.ModularCurio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts.StackingFacet;
import org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts.TextItemFacet;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ModularCurio.class)
public class ModularCurioMixin extends BaseCurio {
    /**
     * Filled only by collectFacets and never cleared; a facet added twice appears twice.
     */
    @Unique private final List<StackingFacet> cy3$stacking = new ArrayList<>();
    @Unique private final List<TextItemFacet> cy3$textItem = new ArrayList<>();


    /**
     * Needed only so the class compiles against BaseCurio.
     */
    public ModularCurioMixin(Item.Properties pProperties) {
        super(pProperties);
    }

    @Inject(
            method = "add",
            at = @At("HEAD"),
            remap = false
    )
    public void collectFacets(IFacet facet, CallbackInfo ci) {
        // Not else-if: a facet implementing both interfaces is recorded in both lists.
        if (facet instanceof StackingFacet stackingFacet) {
            cy3$stacking.add(stackingFacet);
        }
        if (facet instanceof TextItemFacet textItemFacet) {
            cy3$textItem.add(textItemFacet);
        }
    }


    @Override
    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // Only the first registered stacking facet decides the result
        for (StackingFacet facet : cy3$stacking) {
            return facet.cy3$overrideOtherStackedOnMe(me, other, slot, action, player, slotAccess);
        }
        // With no stacking facets, the BaseCurio behaviour is used unchanged.
        return super.m_142305_(me, other, slot, action, player, slotAccess);
    }

    @Inject(
            method = "appendHoverText",
            at = @At("RETURN")
    )
    private void onAppendHoverText(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag, CallbackInfo ci) {
        // Facets append in the order they were added, after the lines from the original method.
        for (TextItemFacet textItemFacet : cy3$textItem) {
            textItemFacet.cy3$appendHoverText(stack, level, list, flag);
        }
    }
}
