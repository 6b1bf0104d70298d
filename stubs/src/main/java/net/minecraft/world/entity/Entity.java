// Stand-in for Minecraft 1.20.1: something that lives in a level.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    private Level level;
    protected UUID f_19820_ = UUID.randomUUID();
    public int f_19797_;
    public int f_19802_;
    public boolean f_19864_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private boolean removed;
    private CompoundTag persistentData;
    private Map<ResourceLocation, ICapabilityProvider> capabilities;
    private static int nextId;
    private final int id = ++nextId;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public int m_19879_() {
        return id;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public void m_216990_(net.minecraft.sounds.SoundEvent sound) {
        level.effects.add("sound " + sound.m_11660_() + " " + m_5720_() + " " + m_20185_() + " " + m_20186_() + " " + m_20189_());
    }

    public String m_20078_() {
        ResourceLocation key = EntityType.m_20613_(type);
        return key == null ? null : key.toString();
    }

    public UUID m_20148_() {
        return f_19820_;
    }

    private Component customName;

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.m_20675_());
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    private boolean invisible;

    /**
     * Always false, because nothing here sets the flag, whereas in Minecraft setInvisible and the
     * invisibility effect do.
     */
    public boolean m_20145_() {
        return invisible;
    }

    /**
     * Returns the name text here, while Minecraft returns the UUID string for entities other than
     * players.
     */
    public String m_6302_() {
        return m_7755_().getString();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_213846_(Component message) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, 0);
    }

    public void m_8119_() {
        ++f_19797_;
        if (f_19802_ > 0) {
            --f_19802_;
        }
        // Only counts down here, while Minecraft also burns a non-fire-immune entity for 1 damage
        // every 20 ticks.
        if (remainingFireTicks > 0) {
            --remainingFireTicks;
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    /**
     * The reason is dropped here, while Minecraft keeps it on the entity.
     */
    public void m_142687_(RemovalReason reason) {
        m_146870_();
    }

    public void m_146850_(net.minecraft.world.level.gameevent.GameEvent event) {
        level.effects.add("gameEvent " + event.name() + " " + m_20185_() + " " + m_20186_() + " " + m_20189_());
    }

    /**
     * Always uses NEUTRAL here, while Minecraft passes the entity's own sound source and skips
     * silent entities.
     */
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
    }

    public double m_20227_(double scale) {
        return m_20186_() + m_20206_() * scale;
    }

    public net.minecraft.core.BlockPos m_20097_() {
        return new net.minecraft.core.BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_() - 0.2), (int) Math.floor(m_20189_()));
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_142391_() {
        return !removed;
    }

    /**
     * Fire protection does not shorten the time here, as it does in Minecraft for living entities.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return new BlockPos(m_146903_(), (int) Math.floor(m_20186_()), m_146907_());
    }

    public int m_146903_() {
        return (int) Math.floor(m_20185_());
    }

    public int m_146907_() {
        return (int) Math.floor(m_20189_());
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20154_() {
        double y = -Math.toRadians(yRot);
        double x = Math.toRadians(xRot);
        return new Vec3(Math.sin(y) * Math.cos(x), -Math.sin(x), Math.cos(y) * Math.cos(x));
    }

    public float m_20205_() {
        return type.f_20535_;
    }

    public float m_20206_() {
        return type.f_20536_;
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public AABB m_20191_() {
        double w = m_20205_() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /**
     * Position goes under "X", "Y" and "Z" here, while Minecraft writes a "Pos" list plus motion,
     * rotation and more, so saved tags don't carry over between them.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", f_19820_);
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) {
            f_19820_ = tag.m_128342_("UUID");
        }
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        if (tag.m_128441_("ForgeData")) {
            persistentData = tag.m_128469_("ForgeData");
        }
        m_7378_(tag);
    }

    public boolean m_7307_(Entity other) {
        return false;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Capabilities are gathered on the first query here, while Forge posts
        // AttachCapabilitiesEvent while the entity is being built.
        if (capabilities == null) {
            AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = event.getCapabilities();
        }
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) {
                return result;
            }
        }
        return LazyOptional.empty();
    }

    private boolean shiftKeyDown;

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
}
