// Stand-in for Minecraft 1.20.1: an entity kind, with its factory and size.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", (t, l) -> null, 0.6F, 1.8F);
    /**
     * The factory gives null, so m_20615_ gives null for items, while Minecraft's item type builds
     * an ItemEntity.
     */
    public static final EntityType<ItemEntity> f_20461_ = register("item", (t, l) -> null, 0.25F, 0.25F);
    public static final EntityType<Arrow> f_20548_ = register("arrow", Arrow::new, 0.5F, 0.5F);
    public static final EntityType<Illusioner> f_20459_ = register("illusioner", Illusioner::new, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = register("zombie", net.minecraft.world.entity.monster.Zombie::new, 0.6F, 1.95F);
    private final EntityFactory<T> factory;
    final float f_20535_;
    final float f_20536_;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.f_20535_ = width;
        this.f_20536_ = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, width, height);
        ForgeRegistry.of(Registries.f_256939_).register(new ResourceLocation(name), type);
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistry.of(Registries.f_256939_).getKey(type);
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = m_20613_(this);
            // Unlike Minecraft, "/" in the path is kept here rather than turned into ".".
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
