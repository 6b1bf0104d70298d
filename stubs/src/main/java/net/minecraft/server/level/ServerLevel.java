// Stand-in for Minecraft 1.20.1: the server's world.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    @Override
    public boolean m_7967_(net.minecraft.world.entity.Entity entity) {
        if (!super.m_7967_(entity)) {
            return false;
        }
        chunkSource.f_8325_.m_140199_(entity);
        chunkSource.f_8325_.m_140421_();
        return true;
    }

    @Override
    public void removeEntity(net.minecraft.world.entity.Entity entity) {
        super.removeEntity(entity);
        chunkSource.f_8325_.m_140331_(entity);
    }

    @Override
    public void tick() {
        super.tick();
        chunkSource.f_8325_.m_140421_();
    }

    /**
     * Records a line in effects and returns count; the game sends packets and returns how many
     * players got them.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add("particles " + particle + " x" + count + " " + x + " " + y + " " + z);
        return count;
    }
}
