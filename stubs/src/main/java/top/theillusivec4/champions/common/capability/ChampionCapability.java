// Stand-in for Champions 2.x: the champion capability of a mob, holding its rank and affixes.
package top.theillusivec4.champions.common.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.rank.Rank;

public class ChampionCapability {
    public static final Capability<IChampion> CHAMPION_CAP = CapabilityManager.get(new CapabilityToken<>() {});

    public static LazyOptional<IChampion> getCapability(final Entity entity) {
        return entity.getCapability(CHAMPION_CAP, null);
    }

    public static class Champion implements IChampion, IChampion.Server, ICapabilityProvider {
        private final LivingEntity livingEntity;
        private final LazyOptional<IChampion> self = LazyOptional.of(() -> this);
        private Rank rank;
        private List<IAffix> affixes = new ArrayList<>();

        public Champion(LivingEntity livingEntity) {
            this.livingEntity = livingEntity;
        }

        public LivingEntity getLivingEntity() {
            return livingEntity;
        }

        public IChampion.Server getServer() {
            return this;
        }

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
            this.affixes = new ArrayList<>(affixes);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return CHAMPION_CAP.orEmpty(cap, self);
        }
    }
}
