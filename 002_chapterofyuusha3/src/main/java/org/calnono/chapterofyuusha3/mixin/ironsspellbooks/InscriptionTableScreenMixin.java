/*
 * Lets a SpellBow take the place of a spell book in the inscription table screen.
 * isSpellBookSlotted reports true when slot entry 36 holds a SpellBow. onInscription replaces the
 * original handler for a bow: it compares the bow's rarity with the scroll's first spell, moves
 * the shadowed selection to an empty entry of spellSlots, then sets isDirty, plays a sound and
 * calls m_105208_.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableMenu;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen;
import io.redspace.ironsspellbooks.item.Scroll;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InscriptionTableScreen.class, remap = false)
public abstract class InscriptionTableScreenMixin extends AbstractContainerScreen<InscriptionTableMenu> {
    /**
     * Elements are SpellSlotInfo objects, cast to SpellSlotInfoAccessor so hasSpell can be called
     * on them.
     */
    @Shadow(remap = false)
    protected ArrayList spellSlots;

    @Shadow(remap = false)
    private int selectedSpellIndex;

    @Shadow(remap = false)
    private boolean isDirty;

    /**
     * The code re-reads selectedSpellIndex after calling this, so it relies on the method storing
     * the new index there.
     */
    @Shadow(remap = false)
    protected abstract void setSelectedIndex(int index);

    public InscriptionTableScreenMixin(InscriptionTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Inject(method = "isSpellBookSlotted", at = @At("HEAD"), remap = false, cancellable = true)
    private void isSpellBookSlotted(CallbackInfoReturnable<Boolean> cir) {
        var item = f_97732_.f_38839_.get(36).m_7993_().m_41720_();
        if (!(item instanceof SpellBow)) {
            return;
        }
        // Only a SpellBow forces true; any other item leaves cir alone and the original check
        // runs.
        cir.setReturnValue(true);
    }

    @Inject(method = "onInscription", at = @At("HEAD"), remap = false, cancellable = true)
    private void onInscription(CallbackInfo ci) {
        var spellBookSlotItem = f_97732_.getSpellBookSlot().m_7993_().m_41720_();
        if (spellBookSlotItem instanceof SpellBow spellBow) {
            // Cancelled before any check, so for a bow the original handler never runs, even when
            // a later step returns early.
            ci.cancel();
            var scrollSlotItem = f_97732_.getScrollSlot().m_7993_().m_41720_();
            if (scrollSlotItem instanceof Scroll scroll) {
                // Keeps spellSlots.get from being reached on an empty list.
                if (spellSlots.isEmpty()) {
                    return;
                }
                var scrollContainer = ISpellContainer.get(f_97732_.getScrollSlot().m_7993_());
                var scrollSlot = scrollContainer.getSpellAtIndex(0);
                // Only the scroll's spell at index 0 is compared; when compareRarity returns below
                // zero, nothing happens.
                if (spellBow.getRarity().compareRarity(scrollSlot.getSpell().getRarity(scrollSlot.getLevel())) >= 0) {

                    // When the index is negative or its slot is filled, scans forward for the
                    // first empty slot. With [filled, filled, empty] and index 0 it selects 2;
                    // with -1 the scan starts at 0; if no slot is empty the index is left as is.
                    if (selectedSpellIndex < 0 || ((SpellSlotInfoAccessor) (spellSlots.get(selectedSpellIndex))).invokeHasSpell()) {
                        for (int i = selectedSpellIndex + 1; i < spellSlots.size(); i++) {
                            if (!((SpellSlotInfoAccessor) (spellSlots.get(i))).invokeHasSpell()) {
                                setSelectedIndex(i);
                                break;
                            }
                        }
                    }
                    // Remap index to valid range
                    setSelectedIndex(Mth.m_14045_(selectedSpellIndex, 0, spellSlots.size() - 1));

                    // The selected spell is now filled
                    if (((SpellSlotInfoAccessor) (spellSlots.get(selectedSpellIndex))).invokeHasSpell()) {
                        return;
                    }
                    // we're good
                    isDirty = true;
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12493_, 1.0f));
                    f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, -1);
                }
            }
        }
    }
}
