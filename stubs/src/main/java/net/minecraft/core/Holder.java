// Stand-in for Minecraft 1.20.1: a registered value with its key.
package net.minecraft.core;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

/**
 * Extends Supplier here, which Minecraft's Holder does not.
 */
public interface Holder<T> extends Supplier<T> {
    T m_203334_();

    @Override
    default T get() {
        return m_203334_();
    }

    boolean m_203565_(ResourceKey<T> key);

    record Reference<T>(ResourceKey<T> m_205785_, T m_203334_) implements Holder<T> {
        @Override
        public boolean m_203565_(ResourceKey<T> key) {
            return m_205785_ == key;
        }
    }
}
