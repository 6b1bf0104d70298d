// Stand-in for Curios 5.x: the curios API entry point.
package top.theillusivec4.curios.api;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.capability.CurioInventory;

public final class CuriosApi {
    private static final Map<String, ISlotType> SLOTS = new LinkedHashMap<>();
    private static final Map<LivingEntity, CurioInventory> INVENTORIES = new WeakHashMap<>();

    static {
        for (String id : new String[]{"head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio"}) {
            int size = id.equals("ring") ? 2 : 1;
            SLOTS.put(id, new ISlotType() {
                public String getIdentifier() { return id; }
                public int getSize() { return size; }
            });
        }
        MinecraftForge.EVENT_BUS.addListener(CurioInventory::tick);
    }

    /**
     * Ignores the level and always returns the same fixed map of ten slot types, with two ring
     * slots and one of each other type, while Curios builds a player's slots from its loaded slot
     * data.
     */
    public static Map<String, ISlotType> getPlayerSlots(Level level) {
        return SLOTS;
    }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) {
            return LazyOptional.empty();
        }
        CurioInventory inv;
        synchronized (INVENTORIES) {
            inv = INVENTORIES.computeIfAbsent(entity, e -> new CurioInventory(e, SLOTS.values()));
        }
        return LazyOptional.of(() -> inv);
    }

    public static Map<String, ISlotType> getItemStackSlots(ItemStack stack, LivingEntity entity) {
        Map<String, ISlotType> result = new LinkedHashMap<>();
        getCuriosInventory(entity).ifPresent(inv -> inv.getCurios().keySet().forEach(id -> {
            if (hasSlotTag(stack, id)) {
                result.put(id, SLOTS.get(id));
            }
        }));
        return result;
    }

    public static LazyOptional<ICurio> getCurio(ItemStack stack) {
        if (stack.m_41720_() instanceof ICurioItem item) {
            return LazyOptional.of(() -> new ICurio() {
                public ItemStack getStack() { return stack; }
                public boolean canEquip(SlotContext ctx) { return item.canEquip(ctx, stack); }
                public void curioTick(SlotContext ctx) { item.curioTick(ctx, stack); }
                public void onEquip(SlotContext ctx, ItemStack prev) { item.onEquip(ctx, prev, stack); }
                public void onUnequip(SlotContext ctx, ItemStack next) { item.onUnequip(ctx, next, stack); }
                public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid) { return item.getAttributeModifiers(ctx, uuid, stack); }
            });
        }
        if (!stack.m_41619_() && SLOTS.keySet().stream().anyMatch(id -> hasSlotTag(stack, id))) {
            ICurio curio = () -> stack;
            return LazyOptional.of(() -> curio);
        }
        return LazyOptional.empty();
    }

    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        return hasSlotTag(stack, slotContext.identifier());
    }

    private static boolean hasSlotTag(ItemStack stack, String id) {
        return stack.m_204117_(tag(id)) || stack.m_204117_(tag("curio"));
    }

    private static TagKey<net.minecraft.world.item.Item> tag(String id) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", id));
    }

    public static UUID getSlotUuid(SlotContext slotContext) {
        return UUID.nameUUIDFromBytes((slotContext.identifier() + slotContext.index()).getBytes());
    }

    public static Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = LinkedHashMultimap.create();
        getCurio(stack).ifPresent(curio -> map.putAll(curio.getAttributeModifiers(slotContext, uuid)));
        return map;
    }
}
