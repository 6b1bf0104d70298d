// Stand-in for Champions 2.x: the champion data (rank, affixes) attached to each living entity.
package top.theillusivec4.champions.common.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.rank.Rank;

@Mod.EventBusSubscriber(modid = "champions")
public class ChampionCapability {
    public static final Capability<IChampion> CHAMPION_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    public static LazyOptional<IChampion> getCapability(Entity entity) {
        return entity.getCapability(CHAMPION_CAPABILITY);
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity living) {
            LazyOptional<IChampion> champion = LazyOptional.of(() -> new Champion(living));
            event.addCapability(new ResourceLocation("champions", "champion"), new ICapabilityProvider() {
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return CHAMPION_CAPABILITY.orEmpty(cap, champion);
                }
            });
        }
    }

    private record Champion(LivingEntity getLivingEntity, Server getServer) implements IChampion {
        Champion(LivingEntity entity) {
            this(entity, new Server() {
                private Rank rank;
                private List<IAffix> affixes = new ArrayList<>();

                public Optional<Rank> getRank() {
                    return Optional.ofNullable(rank);
                }

                public void setRank(Rank rank) {
                    this.rank = rank;
                }

                public List<IAffix> getAffixes() {
                    return affixes;
                }

                public void setAffixes(List<IAffix> affixes) {
                    this.affixes = affixes;
                }
            });
        }
    }
}
