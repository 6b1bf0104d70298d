// Stand-in for Iron's Spells 'n Spellbooks 3.x: the player magic capability, attached to each server player.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "irons_spellbooks")
public class PlayerMagicProvider implements ICapabilityProvider {
    public static final Capability<MagicData> PLAYER_MAGIC = CapabilityManager.get(new CapabilityToken<>() {});
    private final LazyOptional<MagicData> data;

    public PlayerMagicProvider(ServerPlayer player) {
        MagicData magicData = new MagicData(player);
        this.data = LazyOptional.of(() -> magicData);
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof ServerPlayer player) {
            event.addCapability(new ResourceLocation("irons_spellbooks", "player_magic"), new PlayerMagicProvider(player));
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return PLAYER_MAGIC.orEmpty(cap, data);
    }
}
