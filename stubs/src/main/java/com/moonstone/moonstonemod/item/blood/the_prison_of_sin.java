// Stand-in for MoonStone: the Prison of Sin: its wearer's kills make it stronger.
package com.moonstone.moonstonemod.item.blood;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.moonstone.moonstonemod.Handler;
import com.moonstone.moonstonemod.init.Items;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class the_prison_of_sin extends Item {
    public the_prison_of_sin() {
        super(new Item.Properties().m_41487_(1));
    }

    @SubscribeEvent
    public static void LivingDeathEvent(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Player player && Handler.hascurio(player, Items.the_prison_of_sin.get())) {
            player.getPersistentData().m_128405_("the_prison_of_sin", player.getPersistentData().m_128451_("the_prison_of_sin") + 1);
        }
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        modifiers.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("63489016-3661-38ec-acb6-3029cde6f29c"), "name", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));
        return modifiers;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.the_prison_of_sin.tool.string"));
    }
}
