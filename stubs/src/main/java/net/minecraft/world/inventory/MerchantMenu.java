// Stand-in for Minecraft 1.20.1: the trading container, holding the merchant's offers.
package net.minecraft.world.inventory;

import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final MerchantOffers offers;

    public MerchantMenu(int containerId, MerchantOffers offers) {
        super(containerId);
        this.offers = offers;
    }

    public MerchantOffers m_40075_() {
        return offers;
    }
}
