/*
 * Network message contract: encode writes fields to a buffer; handle processes them using the
 * network context.
 */
package org.calnono.chapterofyuusha3.api;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface IPacket {

    public void encode(FriendlyByteBuf byteBuf);

    public void handle(Supplier<NetworkEvent.Context> context);

}
