// Stand-in for Elemental Combat: the item defense data capability and the handler that attaches it to item stacks.
package Tavi007.ElementalCombat.capabilities.defense;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class DefenseDataCapability {
    public static final Capability<DefenseDataCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation("elementalcombat", "defense_data");

    @Mod.EventBusSubscriber(modid = "elementalcombat")
    public static class EventHandler {
        @SubscribeEvent
        public static void attachCapabilitiesItem(AttachCapabilitiesEvent<ItemStack> event) {
            LazyOptional<DefenseDataCapability> data = LazyOptional.of(DefenseDataCapability::new);
            event.addCapability(ID, new ICapabilityProvider() {
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return CAPABILITY.orEmpty(cap, data);
                }
            });
        }
    }
}
