/*
 * Item whose tooltip is one gray line, looked up by a translation key built from the name given at
 * construction; subclasses pass their own name and may override the tooltip method.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

public class BaseItem extends Item {

    protected final String NAME;

    public BaseItem(Properties properties, String name) {
        super(properties);
        this.NAME = name;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        // The key is item.chapter_of_yuusha_3_core.<NAME>.tooltip, so a name of foo reads
        // item.chapter_of_yuusha_3_core.foo.tooltip.
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core." + NAME + ".tooltip").gray().build());
    }
}
