// Stand-in for Minecraft 1.20.1: a world holding entities and blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources(RegistryAccess.INSTANCE);
    private final RandomSource random = RandomSource.m_216327_();
    public final RandomSource f_46441_ = random;
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    public final List<String> effects = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public abstract MinecraftServer m_7654_();

    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.INSTANCE;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
        }
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        List<T> result = new ArrayList<>();
        for (Entity entity : entities) {
            if (clazz.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                result.add(clazz.cast(entity));
            }
        }
        return result;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Stores any position and always returns true, unlike Minecraft, which returns false outside
     * the build height and sends block and neighbour updates.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /**
     * Every chunk counts as loaded, unlike Minecraft.
     */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return true;
    }

    /**
     * Fixed at the overworld's -64 and 320, unlike Minecraft, which reads both from the dimension
     * type.
     */
    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        effects.add("levelEvent " + type + " " + pos + " " + data);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        effects.add("sound " + sound.m_11660_() + " " + source + " " + x + " " + y + " " + z);
    }

    /**
     * Deals a flat radius times four to each living entity in a box reaching twice the radius and
     * breaks no blocks, unlike Minecraft, which scales damage by distance and exposure.
     */
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        effects.add("explosion " + radius + " " + x + " " + y + " " + z);
        for (LivingEntity entity : m_45976_(LivingEntity.class, new AABB(x - radius * 2, y - radius * 2, z - radius * 2, x + radius * 2, y + radius * 2, z + radius * 2))) {
            entity.m_6469_(m_269111_().m_269264_(), radius * 4);
        }
    }

    public long m_46467_() {
        return gameTime;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        effects.add("blockUpdate " + pos + " " + flags);
    }

    /**
     * Returns null, unlike Minecraft, where a level has a chunk source.
     */
    public net.minecraft.world.level.chunk.ChunkSource m_7726_() {
        return null;
    }

    public void tick() {
        ++gameTime;
        for (Entity entity : new ArrayList<>(entities)) {
            entity.m_8119_();
        }
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
