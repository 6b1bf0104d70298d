/*
 * Rewrites tooltip lines, entity name tags and received chat messages on the client. Each one is
 * passed through TextBuilder's processFlowMarkedText step, and the built result is swapped in. All
 * three handlers subscribe at LOWEST priority, so they run after listeners at higher priorities
 * and see the text those listeners produced. The handlers share no state, and each event is
 * handled on its own.
 */
package org.calnono.chapterofyuusha3.client;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.utils.TextBuilder;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipStyler {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();

        // The loop indexes rather than iterating, so an element can be replaced in place with set.
        // The list keeps its size, so the loop bounds stay valid. Right-side TooltipComponent
        // elements are left as they are.
        for (int i = 0; i < elements.size(); i++) {
            Either<FormattedText, TooltipComponent> element = elements.get(i);

            if (element.left().isPresent()) {
                FormattedText formattedText = element.left().get();

                // Elements equal to FormattedText.f_130760_ are skipped and kept unchanged.
                if (!formattedText.equals(FormattedText.f_130760_)) {
                    elements.set(i, Either.left(TextBuilder.of(formattedText).processFlowMarkedText().build()));
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderNameTag(RenderNameTagEvent event) {
        // Works from the original content, so any content an earlier listener set is replaced by
        // the processed original. Null names, or names whose string is empty, are left untouched.
        Component originalContent = event.getOriginalContent();
        if (originalContent == null || originalContent.getString().isEmpty()) return;
        event.setContent(TextBuilder.of(originalContent).processFlowMarkedText().build());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onClientChatReceived(ClientChatReceivedEvent event) {
        Component message = event.getMessage();
        if (message == null || message.getString().isEmpty()) return;
        event.setMessage(TextBuilder.of(message).processFlowMarkedText().build());
    }
}
