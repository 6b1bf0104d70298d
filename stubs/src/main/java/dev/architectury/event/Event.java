// Stand-in for Architectury: an event with listeners of type T.
package dev.architectury.event;

public interface Event<T> {
    T invoker();

    void register(T listener);
}
