// Stand-in for Minecraft 1.20.1: an entity's synced values, by id.
package net.minecraft.network.syncher;

import java.util.concurrent.atomic.AtomicInteger;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Int2ObjectMap<DataItem<?>> f_135345_ = new Int2ObjectOpenHashMap<>();

    /**
     * One counter numbers ids across all classes here; the game numbers them per class, after the
     * parent class's ids.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        f_135345_.put(accessor.m_135015_(), new DataItem<>(value));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return ((DataItem<T>) f_135345_.get(accessor.m_135015_())).m_135403_();
    }

    @SuppressWarnings("unchecked")
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = (DataItem<T>) f_135345_.get(accessor.m_135015_());
        if (!value.equals(item.m_135403_())) {
            item.m_135397_(value);
            item.f_135394_ = true;
        }
    }

    public static class DataItem<T> {
        private T f_135391_;
        boolean f_135394_;

        DataItem(T value) {
            this.f_135391_ = value;
        }

        public T m_135403_() {
            return f_135391_;
        }

        public void m_135397_(T value) {
            this.f_135391_ = value;
        }
    }
}
