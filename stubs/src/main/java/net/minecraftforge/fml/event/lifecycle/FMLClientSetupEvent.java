// Stand-in for Forge: client setup, on the mod bus, client dist only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
