// Stand-in for Touhou Little Maid (client): the overlay of tips shown when looking at a maid with an item; add-ons add tips to it.
package com.github.tartaricacid.touhoulittlemaid.client.overlay;

public class MaidTipsOverlay {
}
