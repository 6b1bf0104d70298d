// Stand-in for Whisperwoods: tells clients to draw a wisp's attack particles.
package dev.itsmeow.whisperwoods.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.phys.Vec3;

public record WispAttackPacket(Vec3 pos, int color) implements Packet<Object> {
}
