// Stand-in for Minecraft 1.20.1: builds an entity renderer from the client's context.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    /**
     * Empty here; Minecraft's Context also supplies the model set and bakes layers.
     */
    class Context {
    }
}
