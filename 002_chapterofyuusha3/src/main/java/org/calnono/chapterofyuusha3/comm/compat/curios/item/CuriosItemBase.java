/*
 * Base item for curio accessories. The item is its own ICurioItem, so Curios calls its onEquip and
 * onUnequip directly, and both forward the wearing entity and this item to CuriosItemManager.
 * Every instance registers itself on the Forge event bus when it is constructed, so instance
 * @SubscribeEvent methods in subclasses receive events with no extra wiring. The name field builds
 * the tooltip key, and subclasses also use it in modifier names. The client-only helpers read the
 * local player and the modifier keys.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 饰品物品基类<br/>
 * 物品自身即为饰品，并注册到 Forge 事件总线，子类可直接使用实例 {@code @SubscribeEvent} 方法
 */
public class CuriosItemBase extends Item implements ICurioItem {
    /**
     * Registry-style name given by the caller. It becomes part of the tooltip translation key and
     * of modifier names in subclasses.
     */
    protected final String name;

    public CuriosItemBase(String name) {
        super(new Item.Properties().m_41487_(1));
        this.name = name;
        // Registering here means every constructed instance listens. Constructing two instances of
        // one class would subscribe the same handlers twice.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // Subclasses that override onEquip or onUnequip call super first, so the manager is told
        // before their own work runs.
        CuriosItemManager.onEquip(slotContext.entity(), this);
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        CuriosItemManager.onUnequip(slotContext.entity(), this);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        // The key is built from name: for example, name "foo" gives
        // item.chapter_of_yuusha_3_core.foo.tooltip. The line is shown in gray, and the world
        // argument is not used.
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core." + name + ".tooltip").gray().build());
    }

    /**
     * These helpers are marked for the client dist only, so any caller must itself run only on the
     * client.
     */
    @OnlyIn(Dist.CLIENT)
    protected LocalPlayer getClientPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    @OnlyIn(Dist.CLIENT)
    protected boolean isShiftActuallyDown() {
        return Screen.m_96638_();
    }

    @OnlyIn(Dist.CLIENT)
    protected boolean isAltActuallyDown() {
        return Screen.m_96639_();
    }

    @OnlyIn(Dist.CLIENT)
    protected boolean isCtrlActuallyDown() {
        return Screen.m_96637_();
    }
}
