// Stand-in for Forge: what a mod's constructor is handed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CURRENT = new ThreadLocal<>();
    private final FMLModContainer container;

    public FMLJavaModLoadingContext(FMLModContainer container) {
        this.container = container;
    }

    /**
     * Null unless set was called on this thread, while Forge returns the constructing mod's
     * context.
     */
    public static FMLJavaModLoadingContext get() {
        return CURRENT.get();
    }

    public static void set(FMLJavaModLoadingContext context) {
        CURRENT.set(context);
    }

    public IEventBus getModEventBus() {
        return container.getEventBus();
    }

    public FMLModContainer getContainer() {
        return container;
    }
}
