// Stand-in for SlashBlade: Resharped: a combo state (frames, priority, next states, tick and release actions).
package mods.flammpfeil.slashblade.registry.combo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ComboState {
    public static final ResourceKey<Registry<ComboState>> REGISTRY_KEY = ResourceKey.m_135788_(SlashBlade.prefix("combo_state"));
    private int start;
    private int end;
    private int priority;
    private ResourceLocation motionLoc;
    private Function<LivingEntity, ResourceLocation> next = e -> SlashBlade.prefix("none");
    private Function<LivingEntity, ResourceLocation> nextOfTimeout = e -> SlashBlade.prefix("none");
    private final List<Consumer<LivingEntity>> tickActions = new ArrayList<>();
    private BiFunction<LivingEntity, Integer, SlashArts.ArtsType> releaseAction = (e, t) -> SlashArts.ArtsType.Fail;

    static int elapsed(Map<LivingEntity, int[]> runs, LivingEntity entity) {
        int now = entity.f_19797_;
        int[] run = runs.get(entity);
        if (run == null || (now != run[1] && now != run[1] + 1)) {
            runs.put(entity, run = new int[]{now, now});
        }
        run[1] = now;
        return now - run[0];
    }

    public static SlashArts.ArtsType releaseActionQuickCharge(LivingEntity user, Integer elapsed) {
        return elapsed <= 3 ? SlashArts.ArtsType.Jackpot : SlashArts.ArtsType.Fail;
    }

    public ResourceLocation getNext(LivingEntity entity) {
        return next.apply(entity);
    }

    public void tickAction(LivingEntity entity) {
        tickActions.forEach(a -> a.accept(entity));
    }

    public SlashArts.ArtsType releaseAction(LivingEntity entity, int elapsed) {
        return releaseAction.apply(entity, elapsed);
    }

    public static class Builder {
        private final ComboState state = new ComboState();

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder startAndEnd(int start, int end) {
            state.start = start;
            state.end = end;
            return this;
        }

        public Builder priority(int priority) {
            state.priority = priority;
            return this;
        }

        public Builder motionLoc(ResourceLocation loc) {
            state.motionLoc = loc;
            return this;
        }

        public Builder next(Function<LivingEntity, ResourceLocation> next) {
            state.next = next;
            return this;
        }

        public Builder nextOfTimeout(Function<LivingEntity, ResourceLocation> next) {
            state.nextOfTimeout = next;
            return this;
        }

        public Builder addTickAction(Consumer<LivingEntity> action) {
            state.tickActions.add(action);
            return this;
        }

        public Builder releaseAction(BiFunction<LivingEntity, Integer, SlashArts.ArtsType> action) {
            state.releaseAction = action;
            return this;
        }

        public ComboState build() {
            return state;
        }
    }

    public static class TimeoutNext implements Function<LivingEntity, ResourceLocation> {
        private final int timeout;
        private final Function<LivingEntity, ResourceLocation> next;
        private final Map<LivingEntity, int[]> runs = new WeakHashMap<>();

        private TimeoutNext(int timeout, Function<LivingEntity, ResourceLocation> next) {
            this.timeout = timeout;
            this.next = next;
        }

        public static TimeoutNext buildFromFrame(int frame, Function<LivingEntity, ResourceLocation> next) {
            return new TimeoutNext((int) (frame / 60.0F * 20), next);
        }

        @Override
        public ResourceLocation apply(LivingEntity entity) {
            return elapsed(runs, entity) < timeout ? null : next.apply(entity);
        }
    }

    public static class TimeLineTickAction implements Consumer<LivingEntity> {
        private final TreeMap<Integer, Consumer<LivingEntity>> timeline;
        private final Map<LivingEntity, int[]> runs = new WeakHashMap<>();

        private TimeLineTickAction(TreeMap<Integer, Consumer<LivingEntity>> timeline) {
            this.timeline = timeline;
        }

        public static Builder getBuilder() {
            return new Builder();
        }

        @Override
        public void accept(LivingEntity entity) {
            Consumer<LivingEntity> action = timeline.get(elapsed(runs, entity));
            if (action != null) {
                action.accept(entity);
            }
        }

        public static class Builder {
            private final TreeMap<Integer, Consumer<LivingEntity>> timeline = new TreeMap<>();

            public Builder put(int tick, Consumer<LivingEntity> action) {
                timeline.put(tick, action);
                return this;
            }

            public TimeLineTickAction build() {
                return new TimeLineTickAction(timeline);
            }
        }
    }
}
