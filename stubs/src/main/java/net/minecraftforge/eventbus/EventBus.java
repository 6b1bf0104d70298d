// Stand-in for Forge's event bus: listeners by event type and priority, cancelling, @SubscribeEvent dispatch.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * There is no unregister, and every post scans the one list of all listeners.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> consumer) {
        boolean accepts(Event event) {
            return type.isInstance(event) && (generic == null || !(event instanceof GenericEvent<?> g) || g.getGenericType() == generic);
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isStatic = target instanceof Class<?>;
        Class<?> clazz = isStatic ? (Class<?>) target : target.getClass();
        for (Method method : isStatic ? clazz.getDeclaredMethods() : clazz.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            // Static methods are taken from a Class and instance methods from an object, as in
            // Forge, but parameter counts are not checked here, while Forge throws
            // IllegalArgumentException for a method without exactly one event parameter.
            if (sub == null || Modifier.isStatic(method.getModifiers()) != isStatic) {
                continue;
            }
            method.setAccessible(true);
            Object owner = isStatic ? null : target;
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            add(method.getParameterTypes()[0], generic instanceof Class<?> ? generic : null, sub.priority(), sub.receiveCanceled(), event -> {
                try {
                    method.invoke(owner, event);
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    throw cause instanceof RuntimeException r ? r : new RuntimeException(cause);
                }
            });
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, resolve(consumer), consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(eventType, null, priority, receiveCanceled, (Consumer<Event>) consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> resolve(Consumer<? extends Event> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        return (Class<T>) type;
    }

    private void add(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> consumer) {
        listeners.add(new Listener(type, generic, priority, receiveCanceled, consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener listener : listeners) {
            if (listener.accepts(event)) {
                matching.add(listener);
            }
        }
        matching.sort(Comparator.comparing(Listener::priority));
        for (Listener listener : matching) {
            if (!event.isCanceled() || listener.receiveCanceled) {
                listener.consumer.accept(event);
            }
        }
        return event.isCanceled();
    }
}
