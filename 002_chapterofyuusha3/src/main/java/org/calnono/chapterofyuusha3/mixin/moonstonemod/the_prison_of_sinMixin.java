/*
 * Reworks the the_prison_of_sin curio. When an entity dies and its damage source's m_7639_() is a
 * Player wearing the curio, the entity's m_20078_() string is recorded in a KILL_ENTITY list in
 * the stack's tag. The count of recorded names drives a multiplier on every registered attribute
 * that the MoonStoneModConfig blacklist does not exclude. The death handler and the tooltip are
 * cancelled at HEAD and fully replaced, and getAttributeModifiers gets a new return value.
 * cy3$getTotalMultiplier is the one formula behind both the modifier amount and the tooltip
 * percentage.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.moonstone.moonstonemod.Handler;
import com.moonstone.moonstonemod.init.Items;
import com.moonstone.moonstonemod.item.blood.the_prison_of_sin;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.config.moonstonemod.MoonStoneModConfig;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(value = the_prison_of_sin.class)
public class the_prison_of_sinMixin {
    @Unique
    private static final String KILL_ENTITY = "kill_entity";

    @Inject(method = "LivingDeathEvent", at = @At("HEAD"), remap = false, cancellable = true)
    private static void LivingDeathEvent(LivingDeathEvent event, CallbackInfo ci) {
        // The method cancels first, so the original handler never runs in any case, including
        // deaths with no player source or no curio, and the lines below are its whole behaviour.
        ci.cancel();
        if (event.getSource().m_7639_() instanceof Player player) {

            // Returns before walking the Curios inventory when Handler.hascurio reports that the
            // player lacks the item.
            if (!Handler.hascurio(player, Items.the_prison_of_sin.get())) {
                return;
            }

            CuriosApi.getCuriosInventory(player).ifPresent(curiosHandler -> {
                Map<String, ICurioStacksHandler> curios = curiosHandler.getCurios();

                // Walks every slot of every curio type, so each matching stack the player wears
                // records the name on its own.
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();

                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (stack.m_150930_(Items.the_prison_of_sin.get()) && event.getEntity().m_20078_() != null) {
                            String name = event.getEntity().m_20078_();
                            CompoundTag tag = stack.m_41784_();
                            ListTag list = tag.m_128437_(KILL_ENTITY, 8);
                            StringTag stringTag = StringTag.m_129297_(name);

                            // The contains check keeps each name at most once, and the message
                            // goes out only for a new name. A repeat of a stored name only
                            // rewrites the same list.
                            if (!list.contains(stringTag)) {
                                list.add(stringTag);
                                player.m_213846_(Component.m_237113_("啊~ 新鲜的灵魂").m_130940_(ChatFormatting.DARK_RED));
                            }
                            tag.m_128365_(KILL_ENTITY, list);
                        }
                    }
                }
            });
        }
    }

    @Inject(method = "getAttributeModifiers", at = @At("HEAD"), remap = false, cancellable = true)
    public void onGetAttributeModifiers(ItemStack stack, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        // The returned map replaces the original result. With no tag, bonus stays 0.0 and every
        // modifier has amount 0. A tag with an empty list gives getTotalMultiplier(0) - 1, which
        // is baseMultiplier - 1. One is subtracted because MULTIPLY_BASE adds amount times the
        // base value.
        Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
        double bonus = 0.0;
        if (stack.m_41783_() != null) {
            int size = stack.m_41783_().m_128437_(KILL_ENTITY, 8).size();
            bonus = cy3$getTotalMultiplier(size) - 1;
        }
        // Goes over the whole attribute registry and skips keys in the blacklist. Every modifier
        // shares one fixed UUID and name, and each attribute gets one entry.
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES) {
            if (MoonStoneModConfig.CuriosConfig.the_prison_of_sin.blacklist.contains(ForgeRegistries.ATTRIBUTES.getKey(attribute))) {
                continue;
            }
            modifierMultimap.put(attribute, new AttributeModifier(UUID.fromString("63489016-3661-38ec-acb6-3029cde6f29c"), "name", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        cir.setReturnValue(modifierMultimap);
    }

    /**
     * Returns baseMultiplier + maxBonus * (1 - e^(-decayFactor * size)). For size 0 the extra part
     * is 0, and for a positive decayFactor it approaches maxBonus as size grows. Example with
     * baseMultiplier 1.5, maxBonus 1.0, decayFactor 0.1 and size 10: 1 - e^-1 is about 0.632, so
     * the result is about 2.132 and callers use about 1.132.
     */
    @Unique
    private double cy3$getTotalMultiplier(int size) {

        double baseMultiplier = MoonStoneModConfig.CuriosConfig.the_prison_of_sin.baseMultiplier;
        double maxBonus = MoonStoneModConfig.CuriosConfig.the_prison_of_sin.maxBonus;
        double decayFactor = MoonStoneModConfig.CuriosConfig.the_prison_of_sin.decayFactor;

        // 非线性衰减：1 - e^(-k*size)
        float bonus = (float) (maxBonus * (1 - Math.exp(-decayFactor * size)));

        // 基础倍率 + 衰减后的额外加成
        return baseMultiplier + bonus;

    }

    @OnlyIn(Dist.CLIENT)
    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void onAppendHoverText(ItemStack pStack, @Nullable Level pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag, CallbackInfo ci) {
        // The tooltip shape depends on the tag and on Screen.m_96638_(). No tag gives the fixed
        // text of keys 7, 8 and 6. With a tag, m_96638_() true lists the recorded names, and false
        // shows the summary with the current bonus.
        ci.cancel();
        if (pStack.m_41783_() != null) {
            if (Screen.m_96638_()) {
                if (pStack.m_41783_() != null) {
                    pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
                    pTooltipComponents.add(Component.m_237115_(""));
                    // Each stored name becomes the translation key "entity." plus the name with
                    // colons turned into dots, so a stored "a:b" shows as entity.a.b.
                    if (pStack.m_41783_() != null)
                        pStack.m_41783_().m_128437_(KILL_ENTITY, 8).forEach(tag -> pTooltipComponents.add(Component.m_237115_("entity." + tag.m_7916_().replace(":", ".")).m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC)));
                    pTooltipComponents.add(Component.m_237115_(""));
                } else pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.6").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
            } else {
                pTooltipComponents.add(Component.m_237115_(""));
                pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.1").m_130940_(ChatFormatting.RED));
                pTooltipComponents.add(Component.m_237115_(""));
                // This headline uses only the configured baseMultiplier, and the int cast drops
                // the decimals: 1.5 shows +50% and 1.257 shows +25%.
                pTooltipComponents.add(Component.m_237113_("+%d%% 全部属性".formatted((int) ((MoonStoneModConfig.CuriosConfig.the_prison_of_sin.baseMultiplier - 1) * 100))).m_130940_(ChatFormatting.RED));
                pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.3").m_130940_(ChatFormatting.RED));
                pTooltipComponents.add(Component.m_237115_(""));
                pTooltipComponents.add(Component.m_237115_("key.keyboard.left.shift").m_130940_(ChatFormatting.RED));
                pTooltipComponents.add(Component.m_237115_(""));

                // Computes the bonus the same way as onGetAttributeModifiers, so the line below
                // shows the applied amount times 100 with four decimals; the size-10 example
                // prints 113.2121%.
                double bonus = 0.0;
                if (pStack.m_41783_() != null) {
                    int size = pStack.m_41783_().m_128437_(KILL_ENTITY, 8).size();
                    bonus = cy3$getTotalMultiplier(size) - 1;
                }

                pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.5").m_130946_(String.format("%.4f", bonus * 100)).m_130946_("%").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
            }
        } else {
            pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.7").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
            pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.8").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
            pTooltipComponents.add(Component.m_237115_(""));
            pTooltipComponents.add(Component.m_237115_("item.the_prison_of_sin.tool.string.6").m_130940_(ChatFormatting.RED));
            pTooltipComponents.add(Component.m_237115_(""));
        }
    }
}
