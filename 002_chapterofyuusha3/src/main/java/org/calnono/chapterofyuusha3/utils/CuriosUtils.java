/*
 * Equips item stacks into Curios slots for a player, either by searching every slot type the item
 * accepts or into one named slot type. Each path ends in equipItem, which can evict the current
 * occupant, places the m_255036_(1) result in the slot, moves attribute modifiers between the
 * player's m_21204_ map and the Curios slot modifiers, fires the curio hooks and
 * EquipCurioTrigger, then calls m_41774_(1) on the source stack. The batch entry point runs
 * repeated passes over a private copy of the list, with the pass limit and the chat notice read
 * from AutoEquipCurioConfig.
 */
package org.calnono.chapterofyuusha3.utils;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import org.calnono.chapterofyuusha3.config.core.AutoEquipCurioConfig;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.ISlotType;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.common.util.EquipCurioTrigger;

public class CuriosUtils {

    // 预定义的谓词（Predicate），用于检查物品堆栈是否为非空
    private static final Predicate<ItemStack> NON_EMPTY_STACK =
            (stack) -> !stack.m_41619_();

    // 自动装备单个饰品的私有方法
    private static boolean autoEquipCurio(Player player, ItemStack stack, boolean forceEquip) {
        // A stack that passes m_41619_ is rejected at once, before the Curios inventory is looked
        // up.
        if (stack.m_41619_()) {
            return false;
        }
        Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
        // When the player has no Curios inventory capability the result is false rather than an
        // error.
        return optionalHandler.map(handler -> tryEquipToValidSlot(player, stack, handler, forceEquip)).orElse(false);
    }

    // 尝试将物品装备到有效槽位
    private static boolean tryEquipToValidSlot(Player player, ItemStack stack, ICuriosItemHandler handler, boolean forceEquip) {
        // Slot types are tried in the iteration order of the map from getItemStackSlots; the first
        // type where tryEquipToSlot succeeds ends the search.
        Map<String, ISlotType> validSlots = CuriosApi.getItemStackSlots(stack, player);
        // The item's ICurio capability is looked up once here and reused for every slot checked
        // below.
        LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(stack);

        for (Map.Entry<String, ISlotType> entry : validSlots.entrySet()) {
            String slotIdentifier = entry.getKey();
            Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);

            // A slot type the item accepts but the player's inventory has no handler for is
            // skipped.
            if (stacksHandler.isPresent() && tryEquipToSlot(player, stack, slotIdentifier, stacksHandler.get(), currentCurio, forceEquip)) {
                return true;
            }
        }
        return false;
    }

    // 尝试将物品装备到特定槽位
    private static boolean tryEquipToSlot(Player player, ItemStack stack, String slotIdentifier,
                                          ICurioStacksHandler slotHandler, LazyOptional<ICurio> currentCurio,
                                          boolean forceEquip) {
        for (int i = 0; i < slotHandler.getSlots(); i++) {
            SlotContext slotContext = createSlotContext(slotIdentifier, player, i, slotHandler);

            // Without forceEquip only indices whose stack passes m_41619_ qualify; with it any
            // index qualifies. The first qualifying index decides the result, because equipItem's
            // return is passed straight back and later indices are not tried.
            if ((forceEquip || slotHandler.getStacks().getStackInSlot(i).m_41619_()) && canEquipToSlot(stack, slotContext, currentCurio)) {
                return equipItem(player, stack, slotContext, slotHandler, currentCurio, forceEquip);
            }
        }
        return false;
    }

    // 创建槽位上下文
    private static SlotContext createSlotContext(String slotIdentifier, LivingEntity entity, int index, ICurioStacksHandler handler) {
        // The render flag falls back to false when the renders list is shorter than index, so a
        // slot with no render entry never reads past the list.
        boolean render = handler.getRenders().size() > index && handler.getRenders().get(index);
        return new SlotContext(slotIdentifier, entity, index, false, render);
    }

    // 检查是否可以装备到特定槽位
    private static boolean canEquipToSlot(ItemStack stack, SlotContext slotContext, LazyOptional<ICurio> currentCurio) {
        // Both checks must pass: CuriosApi must accept the stack for this slot context, and the
        // item must expose an ICurio whose canEquip agrees.
        if (!CuriosApi.isStackValid(slotContext, stack)) {
            return false;
        } else {
            // An AtomicBoolean is used because the lambda cannot assign a local; if the item has
            // no ICurio capability the flag stays false and the item cannot be equipped.
            AtomicBoolean canEquip = new AtomicBoolean(false);
            currentCurio.ifPresent(curio -> canEquip.set(curio.canEquip(slotContext)));
            return canEquip.get();
        }
    }

    // 执行饰品装备操作
    private static boolean equipItem(Player player, ItemStack stack, SlotContext slotContext,
                                     ICurioStacksHandler slotHandler, LazyOptional<ICurio> currentCurio,
                                     boolean forceEquip) {
        // The occupant is copied with m_41777_ before anything changes, so the copy still holds
        // the old item after the slot is overwritten; it is handed to the eviction step and to
        // onEquip as the previous stack.
        ItemStack prevStack = slotHandler.getStacks().getStackInSlot(slotContext.index()).m_41777_();

        // 如果是强制装备且槽位中已有物品，处理替换逻辑
        if (forceEquip && !prevStack.m_41619_()) {
            // Eviction runs only when forceEquip is set and the copied occupant does not pass
            // m_41619_; in the unforced paths the chosen index was already picked because its
            // stack passes that check.
            handleForcedReplacement(player, slotContext, slotHandler, prevStack, stack);
        }

        // 装备新物品
        slotHandler.getStacks().setStackInSlot(slotContext.index(), stack.m_255036_(1));

        // 应用属性修改器
        applyAttributeModifiers(player, slotContext, stack, slotHandler);

        // 触发装备事件
        triggerEquipEvents(player, stack, slotContext, currentCurio, prevStack);

        // 减少玩家手中的物品
        stack.m_41774_(1);
        // equipItem itself never reports failure; every false result comes from the checks made
        // before it is called.
        return true;
    }

    // 处理强制装备时的物品替换
    private static void handleForcedReplacement(Player player, SlotContext slotContext,
                                                ICurioStacksHandler slotHandler, ItemStack prevStack, ItemStack newStack) {
        // The old item's onUnequip hook receives the incoming stack as its replacement.
        LazyOptional<ICurio> prevCurio = CuriosApi.getCurio(prevStack);
        prevCurio.ifPresent(curio -> curio.onUnequip(slotContext, newStack));

        // 移除原物品的属性修改器
        removeAttributeModifiers(player, slotContext, prevStack, slotHandler);

        // 尝试将原物品放回背包
        if (!player.m_150109_().m_36054_(prevStack)) {
            // Reached only when m_36054_ on the player's m_150109_ returns false for the old item;
            // m_36176_ is then called with it instead.
            player.m_36176_(prevStack, false);
        }
        // The slot is cleared to ItemStack.f_41583_ here, and equipItem overwrites it with the new
        // stack right after this method returns.
        slotHandler.getStacks().setStackInSlot(slotContext.index(), ItemStack.f_41583_);
    }

    // 移除属性修改器
    private static void removeAttributeModifiers(Player player, SlotContext slotContext,
                                                 ItemStack stack, ICurioStacksHandler slotHandler) {
        // The modifier set is built the same way as in applyAttributeModifiers, from the slot's
        // UUID and the stack being removed.
        UUID uuid = CuriosApi.getSlotUuid(slotContext);
        Multimap<Attribute, AttributeModifier> attributeMap = CuriosApi.getAttributeModifiers(slotContext, uuid, stack);
        Multimap<String, AttributeModifier> slotModifiers = HashMultimap.create();
        // Entries keyed by SlotAttribute are moved out of attributeMap first, so m_21204_ only
        // receives ordinary attributes and slot modifiers go to the Curios handler instead.
        separateSlotAttributes(attributeMap, slotModifiers);
        player.m_21204_().m_22161_(attributeMap);
        // When the player has no Curios inventory, the separated slot modifiers are simply not
        // removed anywhere.
        CuriosApi.getCuriosInventory(player).resolve().ifPresent(handler -> handler.removeSlotModifiers(slotModifiers));
    }

    // 应用属性修改器
    private static void applyAttributeModifiers(Player player, SlotContext slotContext,
                                                ItemStack stack, ICurioStacksHandler slotHandler) {
        UUID uuid = CuriosApi.getSlotUuid(slotContext);
        Multimap<Attribute, AttributeModifier> attributeMap = CuriosApi.getAttributeModifiers(slotContext, uuid, stack);
        Multimap<String, AttributeModifier> slotModifiers = HashMultimap.create();
        separateSlotAttributes(attributeMap, slotModifiers);
        player.m_21204_().m_22178_(attributeMap);
        // Slot modifiers are added through addTransientSlotModifiers, the counterpart of the
        // removeSlotModifiers call used during eviction.
        CuriosApi.getCuriosInventory(player).resolve().ifPresent(handler -> handler.addTransientSlotModifiers(slotModifiers));
    }

    // 分离槽位属性修改器
    private static void separateSlotAttributes(Multimap<Attribute, AttributeModifier> attributeMap,
                                               Multimap<String, AttributeModifier> slotModifiers) {
        // Keys are gathered first and removed after the loop because the loop walks attributeMap's
        // own key view, which must not change during iteration. Each SlotAttribute contributes all
        // its modifiers under its identifier, so two modifiers on one slot's wrapper become two
        // entries under that identifier string.
        Set<SlotAttribute> toRemove = new HashSet<>();
        for (Attribute attribute : attributeMap.keySet()) {
            if (attribute instanceof SlotAttribute wrapper) {
                slotModifiers.putAll(wrapper.getIdentifier(), attributeMap.get(attribute));
                toRemove.add(wrapper);
            }
        }
        toRemove.forEach(attributeMap::removeAll);
    }

    // 触发装备事件
    private static void triggerEquipEvents(Player player, ItemStack stack, SlotContext slotContext,
                                           LazyOptional<ICurio> currentCurio, ItemStack prevStack) {
        // onEquip runs only if the item has an ICurio, and it receives the copy of the previous
        // occupant even when eviction has already moved that item out.
        currentCurio.ifPresent(curio -> curio.onEquip(slotContext, prevStack));
        // EquipCurioTrigger fires only when the player is a ServerPlayer and m_9236_ returns a
        // ServerLevel, passing the player's m_20185_, m_20186_ and m_20189_ values.
        if (player instanceof ServerPlayer serverPlayer && player.m_9236_() instanceof ServerLevel serverLevel) {
            EquipCurioTrigger.INSTANCE.trigger(slotContext, serverPlayer, stack, serverLevel,
                    player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }

    // 批量自动装备饰品的公共方法
    public static boolean autoEquipCurio(List<ItemStack> itemsToEquip, Player player) {
        // Delegates with forceEquip false, so occupied slots are never overwritten by this
        // overload.
        return autoEquipCurio(itemsToEquip, player, false);
    }

    // 批量自动装备饰品的公共方法（带强制装备选项）
    public static boolean autoEquipCurio(List<ItemStack> itemsToEquip, Player player, boolean forceEquip) {
        // An empty list counts as success and returns true without running any pass.
        if (itemsToEquip.isEmpty()) {
            return true;
        }
        // Passes remove entries from this copy, so the caller's list keeps its elements, though
        // the stacks in it are the same objects handed to equipItem.
        List<ItemStack> remainingItems = new ArrayList<>(itemsToEquip);
        // The limit is read on every call, so a config change applies to the next batch.
        int maxRetries = AutoEquipCurioConfig.curiosEquipmentRetries;

        // At most maxRetries + 1 passes run, and a pass that equips nothing ends the loop only
        // from the second pass on. With maxRetries 3 and items A and B: pass 0 equips A, pass 1
        // equips nothing and breaks, and the method returns false with B left. A negative
        // maxRetries runs no pass and returns false.
        for (int retry = 0; !remainingItems.isEmpty() && retry <= maxRetries; retry++) {
            boolean equippedAny = equipItemsInBatch(remainingItems, player, forceEquip);
            if (!equippedAny && retry > 0) {
                break;
            }
        }
        // True only when every stack in the list was equipped.
        return remainingItems.isEmpty();
    }

    // 批量装备物品
    private static boolean equipItemsInBatch(List<ItemStack> items, Player player, boolean forceEquip) {
        boolean equippedAny = false;
        Iterator<ItemStack> iterator = items.iterator();
        while (iterator.hasNext()) {
            ItemStack stack = iterator.next();
            // The display name is read before the equip attempt, which ends with m_41774_(1) on
            // this same stack.
            Component displayName = stack.m_41611_();
            // A stack failing NON_EMPTY_STACK is never removed, so any such stack in the input
            // makes the batch call return false.
            if (NON_EMPTY_STACK.test(stack) && autoEquipCurio(player, stack, forceEquip)) {
                sendEquipSuccessMessage(player, displayName);
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                iterator.remove();
                equippedAny = true;
            }
        }
        return equippedAny;
    }

    // 发送装备成功消息
    private static void sendEquipSuccessMessage(Player player, Component displayName) {
        // The message is sent only when AutoEquipCurioConfig.sendPlayerMessage is set, with the
        // item's display name as the translation argument.
        if (AutoEquipCurioConfig.sendPlayerMessage) {
            player.m_213846_(Component.m_237110_(
                    "message.chapter_of_yuusha_3_core.auto_equip_curio.success",
                    displayName
            ));
        }
    }

    /**
     * 将指定的饰品装备到特定槽位
     * @param player 服务器玩家
     * @param item 要装备的物品
     * @param slotId 槽位标识符
     * @return 是否装备成功
     */
    public static boolean equipToSlot(ServerPlayer player, ItemStack item, String slotId) {
        return equipToSlot(player, item, slotId, false);
    }

    /**
     * 将指定的饰品装备到特定槽位（带强制装备选项）
     * @param player 服务器玩家
     * @param item 要装备的物品
     * @param slotId 槽位标识符
     * @param forceEquip 是否强制装备（覆盖已存在的物品）
     * @return 是否装备成功
     */
    public static boolean equipToSlot(ServerPlayer player, ItemStack item, String slotId, boolean forceEquip) {
        // A stack passing m_41619_ is refused before any slot lookup.
        if (item.m_41619_()) {
            return false;
        }
        if (forceEquip) {
            return tryForceEquipToSlot(player, item, slotId);
        } else {
            // Without force, only the lowest index passing m_41619_ in that slot type is tried; if
            // canEquip refuses that index, no other index is tried.
            Optional<Integer> emptySlot = findEmptySlot(player, slotId);
            return emptySlot.isPresent() && equipItemToSlot(player, item, slotId, emptySlot.get(), forceEquip);
        }
    }

    // 尝试强制装备到指定槽位
    private static boolean tryForceEquipToSlot(ServerPlayer player, ItemStack item, String slotId) {
        Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
        if (optionalHandler.isPresent()) {
            Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
            if (stacksHandler.isPresent()) {
                // The first index where canEquipToSlot passes is chosen whether occupied or not,
                // and equipItemToSlot then evicts its occupant; the ICurio is read again for each
                // index.
                for (int i = 0; i < stacksHandler.get().getSlots(); i++) {
                    SlotContext slotContext = createSlotContext(slotId, player, i, stacksHandler.get());
                    LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                    if (canEquipToSlot(item, slotContext, currentCurio)) {
                        return equipItemToSlot(player, item, slotId, i, true);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 将指定的饰品装备到最合适的槽位
     * @param item 要装备的物品
     * @param player 服务器玩家
     * @return 装备到的槽位标识符，如果装备失败则返回空Optional
     */
    public static Optional<String> autoEquipCurio(ItemStack item, ServerPlayer player) {
        return autoEquipCurio(item, player, false);
    }

    /**
     * 将指定的饰品装备到最合适的槽位（带强制装备选项）
     * @param item 要装备的物品
     * @param player 服务器玩家
     * @param forceEquip 是否强制装备（覆盖已存在的物品）
     * @return 装备到的槽位标识符，如果装备失败则返回空Optional
     */
    public static Optional<String> autoEquipCurio(ItemStack item, ServerPlayer player, boolean forceEquip) {
        // Returns empty for a stack passing m_41619_ or for a player without a Curios inventory;
        // otherwise it returns the identifier of the slot type that took the item.
        if (item.m_41619_()) {
            return Optional.empty();
        }
        Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
        if (optionalHandler.isPresent()) {
            return findSuitableSlotForItem(item, player, optionalHandler.get(), forceEquip);
        }
        return Optional.empty();
    }

    // 查找适合物品的槽位
    private static Optional<String> findSuitableSlotForItem(ItemStack item, ServerPlayer player,
                                                            ICuriosItemHandler handler, boolean forceEquip) {
        // Slot types are tried in map order, so the returned identifier is the first type that
        // accepted the item.
        Map<String, ISlotType> validSlots = CuriosApi.getItemStackSlots(item, player);

        for (Map.Entry<String, ISlotType> entry : validSlots.entrySet()) {
            String slotIdentifier = entry.getKey();
            if (forceEquip) {
                Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);
                if (stacksHandler.isPresent()) {
                    // In forced mode every index of each type is tried in order until one both
                    // passes canEquipToSlot and is equipped.
                    for (int i = 0; i < stacksHandler.get().getSlots(); i++) {
                        SlotContext slotContext = createSlotContext(slotIdentifier, player, i, stacksHandler.get());
                        LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                        if (canEquipToSlot(item, slotContext, currentCurio) &&
                                equipItemToSlot(player, item, slotIdentifier, i, true)) {
                            return Optional.of(slotIdentifier);
                        }
                    }
                }
            } else {
                // In normal mode only the lowest index passing m_41619_ is considered per slot
                // type; if that index is refused, the search moves on to the next slot type.
                Optional<Integer> emptySlot = findEmptySlot(player, slotIdentifier);
                if (emptySlot.isPresent()) {
                    Optional<ICurioStacksHandler> stacksHandler = handler.getStacksHandler(slotIdentifier);
                    if (stacksHandler.isPresent()) {
                        SlotContext slotContext = createSlotContext(slotIdentifier, player,
                                emptySlot.get(), stacksHandler.get());
                        LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                        if (canEquipToSlot(item, slotContext, currentCurio) &&
                                equipItemToSlot(player, item, slotIdentifier, emptySlot.get(), false)) {
                            return Optional.of(slotIdentifier);
                        }
                    }
                }
            }
        }
        return Optional.empty();
    }

    // 查找空槽位
    private static Optional<Integer> findEmptySlot(Player player, String slotId) {
        // Empty is returned when the player has no Curios inventory, when the slot type is unknown
        // to it, or when no index passes m_41619_.
        Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
        if (optionalHandler.isPresent()) {
            Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
            if (stacksHandler.isPresent()) {
                return findFirstEmptySlot(stacksHandler.get());
            }
        }
        return Optional.empty();
    }

    // 查找第一个空槽位
    private static Optional<Integer> findFirstEmptySlot(ICurioStacksHandler slotHandler) {
        // Indices are scanned from 0 upward, so the lowest match wins: with index 0 failing
        // m_41619_ and indices 1 and 2 passing it, 1 is returned.
        for (int i = 0; i < slotHandler.getSlots(); i++) {
            if (slotHandler.getStacks().getStackInSlot(i).m_41619_()) {
                return Optional.of(i);
            }
        }
        return Optional.empty();
    }

    // 执行物品装备到指定槽位
    private static boolean equipItemToSlot(Player player, ItemStack item, String slotId, int slotIndex) {
        return equipItemToSlot(player, item, slotId, slotIndex, false);
    }

    // 执行物品装备到指定槽位（带强制装备选项）
    private static boolean equipItemToSlot(Player player, ItemStack item, String slotId,
                                           int slotIndex, boolean forceEquip) {
        // The handler and stacks handler are looked up again from slotId, and canEquipToSlot is
        // checked again for this exact index before equipItem runs.
        Optional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player).resolve();
        if (optionalHandler.isPresent()) {
            Optional<ICurioStacksHandler> stacksHandler = optionalHandler.get().getStacksHandler(slotId);
            if (stacksHandler.isPresent()) {
                SlotContext slotContext = createSlotContext(slotId, player, slotIndex, stacksHandler.get());
                LazyOptional<ICurio> currentCurio = CuriosApi.getCurio(item);
                if (canEquipToSlot(item, slotContext, currentCurio)) {
                    // With forceEquip true equipItem evicts whatever occupies slotIndex; with
                    // false there is no eviction, so a false caller has to supply an index already
                    // found to pass m_41619_.
                    return equipItem(player, item, slotContext, stacksHandler.get(), currentCurio, forceEquip);
                }
            }
        }
        return false;
    }
}
