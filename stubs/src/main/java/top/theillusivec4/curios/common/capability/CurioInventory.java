// Stand-in for Curios 5.x: the curios inventory held per living entity, ticked like the mod does.
package top.theillusivec4.curios.common.capability;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CurioInventory implements ICuriosItemHandler {
    private final LivingEntity entity;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public CurioInventory(LivingEntity entity, Collection<ISlotType> types) {
        this.entity = entity;
        types.forEach(t -> curios.put(t.getIdentifier(), new Stacks(t.getIdentifier(), t.getSize())));
    }

    public static void tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Only server-side ticks go on, so curioTick never runs on the client here, unlike Curios,
        // which calls it on both client and server.
        if (!entity.m_9236_().f_46443_) {
            CuriosApi.getCuriosInventory(entity).ifPresent(inv -> ((CurioInventory) inv).tick());
        }
    }

    private void tick() {
        for (ICurioStacksHandler handler : curios.values()) {
            Stacks h = (Stacks) handler;
            for (int i = 0; i < h.stacks.size(); i++) {
                ItemStack stack = h.stacks.get(i);
                ItemStack prev = h.previous.get(i);
                SlotContext ctx = new SlotContext(h.id, entity, i, false, h.renders.get(i));
                if (!stack.m_41619_()) {
                    CuriosApi.getCurio(stack).ifPresent(c -> c.curioTick(ctx));
                }
                // A changed slot swaps modifiers and calls onUnequip and onEquip without posting a
                // CurioChangeEvent, unlike Curios, which posts one for each changed slot.
                if (!ItemStack.m_41728_(stack, prev)) {
                    UUID uuid = CuriosApi.getSlotUuid(ctx);
                    if (!prev.m_41619_()) {
                        applyModifiers(CuriosApi.getAttributeModifiers(ctx, uuid, prev), false);
                        CuriosApi.getCurio(prev).ifPresent(c -> c.onUnequip(ctx, stack));
                    }
                    if (!stack.m_41619_()) {
                        applyModifiers(CuriosApi.getAttributeModifiers(ctx, uuid, stack), true);
                        CuriosApi.getCurio(stack).ifPresent(c -> c.onEquip(ctx, prev));
                    }
                    if (i < h.previous.size()) {
                        h.previous.set(i, stack.m_41777_());
                    }
                }
            }
        }
    }

    private void applyModifiers(Multimap<Attribute, AttributeModifier> map, boolean add) {
        Multimap<String, AttributeModifier> slots = LinkedHashMultimap.create();
        map.keySet().removeIf(a -> a instanceof SlotAttribute s && slots.putAll(s.getIdentifier(), map.get(a)));
        if (add) {
            entity.m_21204_().m_22178_(map);
            addTransientSlotModifiers(slots);
        } else {
            entity.m_21204_().m_22161_(map);
            removeSlotModifiers(slots);
        }
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    @Override
    public Optional<ICurioStacksHandler> getStacksHandler(String identifier) {
        return Optional.ofNullable(curios.get(identifier));
    }

    @Override
    public void addTransientSlotModifiers(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((id, m) -> getStacksHandler(id).ifPresent(h -> h.addTransientModifier(m)));
    }

    @Override
    public void removeSlotModifiers(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((id, m) -> getStacksHandler(id).ifPresent(h -> h.removeModifier(m.m_22209_())));
    }

    @Override
    public void addTransientSlotModifier(String id, UUID uuid, String name, double amount, AttributeModifier.Operation operation) {
        getStacksHandler(id).ifPresent(h -> h.addTransientModifier(new AttributeModifier(uuid, name, amount, operation)));
    }

    /**
     * Keeps only the main stacks and their render flags, with no cosmetic stack handler beside
     * them as Curios has for each slot type.
     */
    private class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
        private final String id;
        private final int baseSize;
        private final List<ItemStack> stacks = new ArrayList<>();
        private final List<ItemStack> previous = new ArrayList<>();
        private final List<Boolean> renders = new ArrayList<>();
        private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

        Stacks(String id, int baseSize) {
            this.id = id;
            this.baseSize = baseSize;
            resize();
        }

        private void resize() {
            double add = baseSize, base = 0, total = 1;
            for (AttributeModifier m : modifiers.values()) {
                switch (m.m_22217_()) {
                    case ADDITION -> add += m.m_22218_();
                    case MULTIPLY_BASE -> base += m.m_22218_();
                    case MULTIPLY_TOTAL -> total *= 1 + m.m_22218_();
                }
            }
            int size = Math.max(0, (int) (add * (1 + base) * total));
            while (stacks.size() < size) {
                stacks.add(ItemStack.f_41583_);
                previous.add(ItemStack.f_41583_);
                renders.add(true);
            }
            while (stacks.size() > size) {
                ItemStack dropped = stacks.remove(stacks.size() - 1);
                ItemStack prev = previous.remove(previous.size() - 1);
                renders.remove(renders.size() - 1);
                if (!prev.m_41619_()) {
                    SlotContext ctx = new SlotContext(id, entity, stacks.size(), false, true);
                    applyModifiers(CuriosApi.getAttributeModifiers(ctx, CuriosApi.getSlotUuid(ctx), prev), false);
                    CuriosApi.getCurio(prev).ifPresent(c -> c.onUnequip(ctx, ItemStack.f_41583_));
                }
                if (!dropped.m_41619_() && entity instanceof Player player && !player.m_150109_().m_36054_(dropped)) {
                    player.m_36176_(dropped, false);
                }
            }
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public List<Boolean> getRenders() {
            return renders;
        }

        @Override
        public int getSlots() {
            return stacks.size();
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Map<UUID, AttributeModifier> getModifiers() {
            return new LinkedHashMap<>(modifiers);
        }

        @Override
        public void addTransientModifier(AttributeModifier modifier) {
            modifiers.put(modifier.m_22209_(), modifier);
            resize();
        }

        @Override
        public void removeModifier(UUID uuid) {
            if (modifiers.remove(uuid) != null) {
                resize();
            }
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stacks.get(slot);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            stacks.set(slot, stack);
        }
    }
}
