/*
 * Blocks the Retraining mod's trade-reset message on the client while the open merchant screen
 * offers an item the player has bookmarked in JEI. The hook inspects the current screen's offers
 * before the original runs. It cancels only when a bookmarked, non-empty stack is found, and then
 * tells the player why. In every other case, including no merchant screen or no offers, the
 * original proceeds.
 */
package org.calnono.chapterofyuusha3.mixin.retraining;

import com.mrbysco.retraining.platform.ForgePlatformHelper;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.compat.retraining.JEIHelper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(value = ForgePlatformHelper.class, remap = false)
public class ForgePlatformHelperMixin {
    @Inject(method = "sendResetTradesMessage", at = @At("HEAD"), cancellable = true)
    private void onSendResetTradesMessage(CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        if (!(mc.f_91080_ instanceof MerchantScreen merchantScreen)) return;
        MerchantMenu menu = merchantScreen.m_6262_();
        MerchantOffers merchantOffers = menu.m_40075_();
        if (merchantOffers == null || merchantOffers.isEmpty()) return;
        // Null offers and empty stacks are dropped before the bookmark lookup. The search stops at
        // the first bookmarked match.
        boolean hasCollectibleItem = merchantOffers.stream()
                .filter(Objects::nonNull)
                .map(MerchantOffer::m_45368_)
                .filter(stack -> !stack.m_41619_())
                .anyMatch(JEIHelper::isItemBookmarked);
        if (hasCollectibleItem) {
            ci.cancel();
            if (mc.f_91074_ != null) {
                // The false flag shows the text as a chat message rather than an overlay line. The
                // player can be null, for example outside a world, so the check guards the call.
                mc.f_91074_.m_5661_(
                        Component.m_237113_("无法重置交易：有收藏物品存在")
                                .m_130940_(ChatFormatting.RED),
                        false
                );
            }
            return;
        }
    }
}
