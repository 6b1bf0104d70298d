/*
 * Replaces one distanceTo call in EntityWisp's tick with a handler that always returns 20f and
 * carries out the wisp's attack itself. When the wisp is close, its cooldown is spent and it has a
 * target, the handler finds the wisp's tracking entry in the server chunk map. It then sends a
 * WispAttackPacket to the players that entry lists, damages the target and resets the shadowed
 * attackCooldown.
 */
package org.calnono.chapterofyuusha3.mixin.whisperwoods;

import dev.itsmeow.whisperwoods.entity.EntityWisp;
import dev.itsmeow.whisperwoods.network.WWNetwork;
import dev.itsmeow.whisperwoods.network.WispAttackPacket;
import dev.itsmeow.whisperwoods.util.WispColors;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerPlayerConnection;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.mixin.minecraft.ChunkMapAccessor;
import org.calnono.chapterofyuusha3.mixin.minecraft.TrackedEntityAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EntityWisp.class)
public abstract class EntityWispMixin extends Animal {
    @Shadow(remap = false)
    private int attackCooldown;

    @Shadow(remap = false)
    public abstract WispColors.WispColor getWispColor();

    protected EntityWispMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Redirect(method = "tick",at = @At(value = "INVOKE",target = "Ldev/itsmeow/whisperwoods/entity/EntityWisp;distanceTo(Lnet/minecraft/world/entity/Entity;)F"))
    private float onDistanceTo(EntityWisp instance, Entity entity){
        // The threshold of 10 is checked against m_20270_ for the same pair, independent of the
        // constant handed back to tick.
        if(instance.m_20270_(entity)<10f) {
            if (attackCooldown <= 0 && this.m_5448_() != null) {
                if (this.m_9236_().m_7726_() instanceof ServerChunkCache serverChunkSource) {
                    TrackedEntityAccessor trackedEntityAccessor =
                            (TrackedEntityAccessor) ((ChunkMapAccessor) serverChunkSource.f_8325_).getEntityMap().get(this.m_19879_());

                    if (trackedEntityAccessor != null) {
                        Set<ServerPlayer> players = trackedEntityAccessor.getSeenBy()
                                .stream()
                                .map(ServerPlayerConnection::m_142253_)
                                .collect(Collectors.toSet());

                        if (!players.isEmpty()) {
                            WWNetwork.HANDLER.sendToPlayers(
                                    players,
                                    new WispAttackPacket(m_20182_().m_82520_(0, this.m_20206_(), 0), this.getWispColor().getColor())
                            );
                        }

                        this.m_5448_().m_6469_(m_9236_().m_269111_().m_269425_(), 1f);
                        // The cooldown is reset only after an attack, to 40 plus the value of
                        // m_188503_(6).
                        attackCooldown = 40 + m_217043_().m_188503_(6);
                    }
                }
            }
        }
        // Tick always sees 20f, whatever the real distance, so its own comparison no longer
        // depends on where the entity is.
        return 20f;
    }
}
