/*
 * Extends IFacet with one hook, cy3$appendHoverText, that receives a stack, a Level, a list of
 * Components and a TooltipFlag.
 */
package org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.content.core.modular.IFacet;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public interface TextItemFacet extends IFacet {

    void cy3$appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag);

}
