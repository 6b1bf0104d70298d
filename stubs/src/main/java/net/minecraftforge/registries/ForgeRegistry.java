// Stand-in for Forge: a registry of game objects by id, one per registry key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V>, HolderLookup.RegistryLookup<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new ConcurrentHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    public static Collection<ForgeRegistry<?>> all() {
        return REGISTRIES.values();
    }

    public synchronized void register(ResourceLocation id, V value) {
        // Only the id is checked, so one value under two ids is accepted and getKey gives the
        // later id, while Forge rejects the second registration.
        if (values.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
        values.put(id, value);
        keys.put(value, id);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public V getValue(ResourceLocation id) {
        // Unknown ids give null here, while Forge's defaulted registries, such as items, return
        // their default entry.
        return values.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return values.containsKey(id);
    }

    @Override
    public Collection<V> getValues() {
        return values.values();
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }

    @Override
    public Iterator<V> iterator() {
        return values.values().iterator();
    }

    @Override
    public Holder.Reference<V> m_246971_(ResourceKey<V> id) {
        V value = values.get(id.m_135782_());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + id.m_135782_());
        }
        return new Holder.Reference<>(id, value);
    }

    @Override
    public Stream<Holder.Reference<V>> m_214062_() {
        return values.keySet().stream().map(id -> m_246971_(ResourceKey.m_135785_(key, id)));
    }
}
