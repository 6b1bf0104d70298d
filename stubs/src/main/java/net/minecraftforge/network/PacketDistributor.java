// Stand-in for Forge: which players a packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((server, player) -> List.of(player));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((server, v) -> server.m_6846_().m_11314_());
    /**
     * Compares squared distance with r2 unsquared, so r2 = 16 reaches 4 blocks here, but 16 in
     * Forge, which squares it.
     */
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((server, p) -> server.m_6846_().m_11314_().stream()
            .filter(pl -> pl != p.excluded && pl.m_9236_().m_46472_() == p.dim
                    && Math.pow(pl.m_20185_() - p.x, 2) + Math.pow(pl.m_20186_() - p.y, 2) + Math.pow(pl.m_20189_() - p.z, 2) < p.r2).toList());
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>((server, v) -> List.of());
    private final BiFunction<MinecraftServer, T, List<ServerPlayer>> targets;

    private PacketDistributor(BiFunction<MinecraftServer, T, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        T value = input.get();
        // SERVER gets a null player function, while Forge sends such packets to the server.
        return new PacketTarget(this == SERVER ? null : server -> targets.apply(server, value));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(java.util.function.Function<MinecraftServer, List<ServerPlayer>> players) {
    }

    public static final class TargetPoint {
        private final ServerPlayer excluded;
        private final double x;
        private final double y;
        private final double z;
        private final double r2;
        private final ResourceKey<Level> dim;

        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }

        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this(null, x, y, z, r2, dim);
        }
    }
}
