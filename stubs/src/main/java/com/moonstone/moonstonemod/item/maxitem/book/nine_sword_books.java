// Stand-in for MoonStone: the Nine Sword Book: while worn, each hit its wearer lands summons a sword.
package com.moonstone.moonstonemod.item.maxitem.book;

import com.moonstone.moonstonemod.Handler;
import com.moonstone.moonstonemod.entity.as_sword;
import com.moonstone.moonstonemod.init.Items;
import com.moonstone.moonstonemod.moonstoneitem.BookSkill;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class nine_sword_books extends BookSkill {
    @SubscribeEvent
    public static void att(LivingHurtEvent event) {
        Predicate<ItemStack> book = stack -> stack.m_150930_(Items.nine_sword_book.get());
        if (event.getSource().m_7639_() instanceof Player player && Handler.wears(player, book)) {
            as_sword sword = new EntityType<as_sword>(as_sword::new, 0.5F, 0.5F).m_20615_(player.m_9236_());
            sword.m_5602_(player);
            sword.m_146884_(player.m_20182_());
            player.m_9236_().m_7967_(sword);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.moonstone.nine_sword_books.tool.string"));
    }
}
