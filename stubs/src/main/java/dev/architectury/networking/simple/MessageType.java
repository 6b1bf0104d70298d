// Stand-in for Architectury: a registered message type.
package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;
import net.minecraft.resources.ResourceLocation;

public record MessageType(ResourceLocation id, NetworkManager.Side side) {
}
