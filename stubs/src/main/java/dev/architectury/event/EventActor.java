// Stand-in for Architectury: a listener that acts on an event object.
package dev.architectury.event;

@FunctionalInterface
public interface EventActor<T> {
    EventResult act(T t);
}
