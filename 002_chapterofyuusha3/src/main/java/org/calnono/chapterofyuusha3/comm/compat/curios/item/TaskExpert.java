/*
 * Runs a wearable Curios item that scales its wearer's attributes, effects and Curios slots with
 * the number of FTB Quests quests completed. The completed-quest count is cached per team: a
 * quest-completion listener marks the team's entry stale, and curioTick recounts when an entry is
 * stale, missing or expired. curioTick compares the cached count with the count stored in the
 * stack's NBT and rebuilds all rewards when they differ. Every modifier carries the name from
 * getModifierName, so one removal pass strips all of them before rewards are added again. On the
 * client, the tooltip shows a different view depending on which of Shift, Alt or Ctrl is held
 * alone.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.architectury.event.EventResult;
import dev.ftb.mods.ftbquests.events.ObjectCompletedEvent;
import dev.ftb.mods.ftbquests.quest.TeamData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.calnono.chapterofyuusha3.mixin.minecraft.AttributeMapAccessor;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.calnono.chapterofyuusha3.utils.ftbquests.QuestStatsUtil;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * Holds the quest-count cache as instance state, so the cache is shared by every wearer in a team
 * and by the event handlers that invalidate, prune and clear it.
 */
public class TaskExpert extends CuriosItemBase {

    /**
     * VALID lets curioTick reuse the cached count until it expires. NEEDS_REFRESH forces a recount
     * on that team's next wearer tick.
     */
    private enum CacheState {VALID, NEEDS_REFRESH}

    /**
     * Maximum age of a cache entry, compared against the difference between the current
     * m_129921_() value and lastVerified, not against wall-clock time.
     */
    private static final int CACHE_TTL = 6000;

    /**
     * Mutable cache entry for one team; its fields are changed in place inside Map.compute.
     */
    private static class CachedData {
        public int questCount;
        public CacheState state;
        /**
         * The server's m_129921_() value at the moment the count was last recomputed. Entries
         * created by the quest listener start at 0, so they count as expired once that value
         * passes 6000.
         */
        public int lastVerified;

        public CachedData(int questCount, CacheState state, int lastVerified) {
            this.questCount = questCount;
            this.state = state;
            this.lastVerified = lastVerified;
        }
    }

    /**
     * Keyed by team id, not player id, so all members of one team read the same count. It is a
     * plain HashMap, so the compute calls and the removeIf below must run on the same thread.
     */
    private final Map<UUID, CachedData> questCountCache = new HashMap<>();

    public TaskExpert(String name) {
        super(name);

        // The listener is registered once per constructed item instance, so each instance
        // invalidates only its own questCountCache.
        ObjectCompletedEvent.QUEST.register(event -> this.onCompletedQuestEvent(event));
    }

    /**
     * 当任务完成时使缓存失效
     */
    public EventResult onCompletedQuestEvent(ObjectCompletedEvent.QuestEvent event) {
        // Called on each quest completion. It does not recount here; it only flags the team so
        // that the next curioTick does the counting.
        questCountCache.compute(event.getData().getTeamId(), (k, cachedData) -> {
            if (cachedData == null) {
                // No entry exists yet, so a placeholder with count 0 is stored. Its NEEDS_REFRESH
                // state means curioTick recounts before the 0 is ever used for rewards.
                cachedData = new CachedData(0, CacheState.NEEDS_REFRESH, 0);
            } else {
                cachedData.state = CacheState.NEEDS_REFRESH;
            }

            return cachedData;
        });

        // Returns pass so that other listeners of the same event still run.
        return EventResult.pass();
    }

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        // Drops every team entry, so counts are never carried from a stopped server into the next
        // one started in the same process.
        questCountCache.clear();
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Pruning runs only when m_129921_() is a multiple of 1200, which keeps the full map scan
        // rare.
        if (event.getServer().m_129921_() % 1200 == 0) {
            // Removes expired entries regardless of their state. A team that is still wearing the
            // item simply gets a fresh entry on its next curioTick.
            questCountCache.entrySet().removeIf(entry -> isCacheExpired(entry.getValue(), event.getServer()));
        }
    }

    /**
     * 当穿戴时，按任务计数应用属性修改器
     */
    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        super.onEquip(slotContext, prevStack, stack);

        // Only server players get modifiers here. The count is read directly rather than from the
        // cache, so equipping never depends on a warm cache entry.
        if (slotContext.entity() instanceof ServerPlayer serverPlayer) {
            applyAttributeModifier(serverPlayer, QuestStatsUtil.getCompletedQuestCount(serverPlayer));
        }
    }

    /**
     * 卸下时，移除属性修改器
     */
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Modifiers are stripped before the superclass runs its own unequip handling. The null
        // check skips removal when the slot has no entity.
        if (slotContext.entity() != null) {
            removeAttributeModifier(slotContext.entity());
        }
        super.onUnequip(slotContext, newStack, stack);
    }

    /**
     * 每20游戏刻执行一次，验证NBT和缓存数据
     */
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer serverPlayer) {
            // Throttles the work to one pass per 20 values of f_19797_. For example, values 40 and
            // 60 pass, while 41 through 59 return at once.
            if (serverPlayer.f_19797_ % 20 != 0) return; // 每1秒运行一次

            // 获取团队信息
            Optional<TeamData> teamData = QuestStatsUtil.getTeamData(serverPlayer);
            // Players without team data get no cache lookup and no rewards refresh.
            if (teamData.isEmpty()) return;
            UUID teamId = teamData.get().getTeamId();

            // 验证缓存数据的有效性
            CachedData cachedData = questCountCache.compute(teamId, (k, cd) -> {
                // Recounts on any of three conditions: no entry, an entry marked stale by a quest
                // completion, or an entry older than CACHE_TTL. Otherwise the existing entry is
                // returned untouched, and with it its lastVerified value.
                if (cd == null || cd.state == CacheState.NEEDS_REFRESH || isCacheExpired(cd, Objects.requireNonNull(serverPlayer.m_20194_()))) {
                    int newCount = QuestStatsUtil.getCompletedQuestCount(serverPlayer);
                    // The new entry is VALID and stamped with the current counter value, so it
                    // stays in use for the next 6000 counter units unless a quest completes first.
                    return new CachedData(newCount, CacheState.VALID, Objects.requireNonNull(serverPlayer.m_9236_().m_7654_()).m_129921_());
                }
                return cd;
            });


            // m_41784_ is called on the stack itself, so the stored count travels with the item.
            // Its value for an absent key is compared below.
            CompoundTag tag = stack.m_41784_();
            int storedCount = tag.m_128451_("questCount");
            // 计数改变时，更新属性和NBT数据
            if (storedCount != cachedData.questCount) {
                // A mismatch triggers a full strip-and-reapply of attributes and stage rewards.
                // The NBT is then updated so the rebuild does not repeat on the next pass while
                // the count is unchanged.
                applyAttributeModifier(serverPlayer, cachedData.questCount);
                tag.m_128405_("questCount", cachedData.questCount);
            }
            // 阶段效果持续1200刻，佩戴期间到期后重新施加
            for (CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig : CuriosConfig.TaskExpert.STAGE_REWARD_CONFIGS) {
                // Effect rewards are checked every pass, not only on a count change.
                // applyEffectReward itself decides whether a new instance is actually added.
                if (stageRewardConfig.getTaskThreshold() <= cachedData.questCount && stageRewardConfig.getRewardType() == CuriosConfig.TaskExpert.RewardType.EFFECT) {
                    applyEffectReward(serverPlayer, stageRewardConfig);
                }
            }
        }
    }

    private boolean isCacheExpired(CachedData cachedData, MinecraftServer server) {
        // Strictly greater: with lastVerified 1000, a counter of 7000 is still fresh and 7001 is
        // expired.
        return server.m_129921_() - cachedData.lastVerified > CACHE_TTL;
    }

    /**
     * 移除并按任务数量重新应用属性修饰符和阶段奖励
     */
    public void applyAttributeModifier(ServerPlayer serverPlayer, int questCount) {
        // Any exception from removal or from applying rewards is logged and swallowed, so a bad
        // config entry does not break the tick or the equip call that invoked this.
        try {
            // Removal must come first. Each apply step creates modifiers with random UUIDs, so
            // without this call every count change would stack another full set of modifiers.
            removeAttributeModifier(serverPlayer);
            applyQuestBasedAttributes(serverPlayer, questCount);
            applyStageRewards(serverPlayer, questCount);
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("TaskExpert饰品：应用奖励时发生错误", e);
        }
    }

    /**
     * 根据任务完成情况添加属性加成
     */
    private void applyQuestBasedAttributes(ServerPlayer serverPlayer, int questCount) {
        for (CuriosConfig.TaskExpert.AttributeConfig attributeConfig : CuriosConfig.TaskExpert.ATTRIBUTE_CONFIGS) {
            // Attributes the player lacks return null and are skipped rather than added.
            AttributeInstance attributeInstance = serverPlayer.m_21051_(attributeConfig.attribute());
            if (attributeInstance == null) continue;

            // The gain grows linearly with the count but is capped per attribute by maxGain.
            double totalGain = calculateAttributeValue(
                    attributeConfig.perTaskGain(),
                    questCount,
                    attributeConfig.maxGain()
            );
            // Adds a new modifier each time; duplicates are avoided only by the
            // removeAttributeModifier call made before this method runs.
            attributeInstance.m_22118_(createAttributeModifier(
                    totalGain,
                    attributeConfig.operation()
            ));
        }
    }

    /**
     * 阶段奖励
     */
    private void applyStageRewards(ServerPlayer serverPlayer, int questCount) {
        for (CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig : CuriosConfig.TaskExpert.STAGE_REWARD_CONFIGS) {
            // A stage is unlocked when its threshold is at most the count. For example, a
            // threshold of 10 is granted at 10 completed quests but not at 9.
            if (stageRewardConfig.getTaskThreshold() > questCount) continue;
            applySingleStageReward(serverPlayer, stageRewardConfig);
        }
    }

    private void applySingleStageReward(ServerPlayer serverPlayer,
                                        CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig) {
        CuriosConfig.TaskExpert.RewardType rewardType = stageRewardConfig.getRewardType();
        // Dispatches on the configured reward type; each handler ignores reward data that does not
        // match its expected record type.
        switch (rewardType) {
            case EFFECT:
                applyEffectReward(serverPlayer, stageRewardConfig);
                break;
            case ATTRIBUTE:
                applyAttributeReward(serverPlayer, stageRewardConfig);
                break;
            case CURIOS:
                applyCuriosReward(serverPlayer, stageRewardConfig);
                break;
            default:
                logUnknownRewardType(rewardType);
        }
    }

    private void applyCuriosReward(ServerPlayer serverPlayer,
                                   CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig) {

        // The data type must match CURIOS; a mismatched config entry is skipped silently.
        if (!(stageRewardConfig.getRewardData() instanceof CuriosConfig.TaskExpert.StageRewardConfig.CuriosRewardData data)) {
            return;
        }

        // Adds a slot modifier under the shared modifier name, which is how
        // removeAttributeModifier later finds it in the stacks handlers. Nothing is done when the
        // entity has no Curios inventory.
        CuriosApi.getCuriosInventory(serverPlayer).ifPresent(inv -> inv.addTransientSlotModifier(
                data.curiosSlot(),
                UUID.randomUUID(),
                getModifierName(),
                data.slotCount(),
                data.operation()
        ));

    }

    private void applyEffectReward(ServerPlayer serverPlayer,
                                   CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig) {

        // Reward data of any other type means no effect is given.
        if (!(stageRewardConfig.getRewardData() instanceof CuriosConfig.TaskExpert.StageRewardConfig.EffectRewardData data)) {
            return;
        }
        MobEffect effect = data.effect();
        int level = data.level();

        // Only a weaker active instance is removed and replaced. A stronger or equal one is left
        // as it is, so this method never downgrades an existing effect.
        if (shouldUpgradeEffect(serverPlayer, effect, level)) {
            serverPlayer.m_21195_(effect);
            serverPlayer.m_7292_(new MobEffectInstance(effect, 1200, level));
        } else if (!serverPlayer.m_21023_(effect)) {
            serverPlayer.m_7292_(new MobEffectInstance(effect, 1200, level));
        }
    }

    /**
     * Returns false when m_21023_ reports no such effect. It returns true only when the instance
     * from m_21124_ has an m_19564_ value below targetLevel.
     */
    private boolean shouldUpgradeEffect(ServerPlayer serverPlayer, MobEffect effect, int targetLevel) {
        if (!serverPlayer.m_21023_(effect)) {
            return false;
        }

        MobEffectInstance currentEffect = serverPlayer.m_21124_(effect);
        return currentEffect != null && currentEffect.m_19564_() < targetLevel;
    }

    private void applyAttributeReward(ServerPlayer serverPlayer,
                                      CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig) {

        if (!(stageRewardConfig.getRewardData() instanceof CuriosConfig.TaskExpert.StageRewardConfig.AttributeRewardData data)) {
            return;
        }
        AttributeInstance attributeInstance = serverPlayer.m_21051_(data.attribute());
        // Skipped when the player has no instance of the rewarded attribute.
        if (attributeInstance == null) return;

        attributeInstance.m_22118_(createAttributeModifier(
                data.gainValue(),
                data.operation()
        ));
    }

    private void logUnknownRewardType(CuriosConfig.TaskExpert.RewardType rewardType) {
        ChapterOfYuusha3Core.LOGGER.error("未知的奖励类型: {}", rewardType);
    }

    //计算属性奖励
    private double calculateAttributeValue(double perTaskGain, int questCount, double maxGain) {
        // For example, perTaskGain 0.5 with 30 quests gives 15, which the cap of 10 reduces to 10.
        // With 0 quests the result is 0.
        return Math.min(perTaskGain * questCount, maxGain);
    }

    /**
     * 按名称删除所有修改器。
     */
    protected void removeAttributeModifier(LivingEntity entity) {
        // 从实体属性中删除修改器
        for (AttributeInstance attributeInstance : ((AttributeMapAccessor) entity.m_21204_()).attributes().values()) {
            // Matches by name, so modifiers from every call to createAttributeModifier are found
            // despite their random UUIDs.
            for (AttributeModifier attributeModifier : attributeInstance.m_22122_()) {
                if (attributeModifier.m_22214_().equals(getModifierName())) {
                    attributeInstance.m_22130_(attributeModifier);
                }
            }
        }
        // 从 Curios 修改器中删除修改器
        CuriosApi.getCuriosInventory(entity).ifPresent(inv -> {
            for (ICurioStacksHandler curioStacksHandler : inv.getCurios().values()) {
                for (AttributeModifier attributeModifier : curioStacksHandler.getModifiers().values()) {
                    if (attributeModifier.m_22214_().equals(getModifierName())) {
                        // Curios modifiers are removed by UUID, taken from the modifier that
                        // matched the shared name.
                        curioStacksHandler.removeModifier(attributeModifier.m_22209_());
                    }
                }
            }
        });
    }

    /**
     * 根据配置和任务数量重新计算数值。
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // Returns a fresh, immutable set of modifiers per call, with one entry per attribute
        // config. It is empty when the slot has no entity.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = new ImmutableMultimap.Builder<>();

        // slotContext.entity() 可能为 null
        LivingEntity entity = null;
        if (slotContext.entity() != null) {
            entity = slotContext.entity();
        }

        if (entity != null) {
            for (CuriosConfig.TaskExpert.AttributeConfig config : CuriosConfig.TaskExpert.ATTRIBUTE_CONFIGS) {
                // 服务端玩家直接统计，其余情况使用客户端数据
                int questCount;
                // The count is recomputed for each config entry. Server players are counted
                // directly on every call; any other entity falls back to the client player's
                // count.
                if (entity instanceof ServerPlayer serverPlayer) {
                    questCount = QuestStatsUtil.getCompletedQuestCount(serverPlayer);
                } else {
                    questCount = getClientQuestCount();
                }

                attributeBuilder.put(config.attribute(),
                        createAttributeModifier(
                                calculateAttributeValue(config.perTaskGain(), questCount, config.maxGain()),
                                config.operation()
                        ));
            }
        }

        return attributeBuilder.build();
    }

    protected AttributeModifier createAttributeModifier(double amount, AttributeModifier.Operation operation) {
        // A random UUID each time means two modifiers never collide by UUID. Identity therefore
        // rests only on the name, which ties removal to getModifierName.
        return new AttributeModifier(UUID.randomUUID(), getModifierName(), amount, operation);
    }

    // ------------------------------------------------- 提示信息 -----------------------------------------------
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        // Gains are shown only when a level is supplied and m_5776_ reports it as the client side.
        if (worldIn != null && worldIn.m_5776_()) { // worldIn.isClient
            displayCurrentGains(list);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void displayCurrentGains(List<Component> list) {
        Player player = getClientPlayer();
        // Without a client player the tooltip adds nothing.
        if (player == null) return;

        // The key states are read once, so all the checks below see the same snapshot.
        final boolean shiftDown = isShiftActuallyDown();
        final boolean altDown = isAltActuallyDown();
        final boolean ctrlDown = isCtrlActuallyDown();

        // 无按键
        if (!shiftDown && !altDown && !ctrlDown) {
            // With no modifier key held, only the three hints are shown.
            addNoKeyHint(list);
            return;
        }
        // 只有 Shift
        if (shiftDown && !altDown && !ctrlDown) {
            displayShiftInfo(list);
            return;
        }
        // 只有 Alt
        if (altDown && !shiftDown && !ctrlDown) {
            displayAltInfo(list);
            return;
        }
        // 只有 Ctrl
        if (ctrlDown && !shiftDown && !altDown) {
            // Each of the three single-key cases returns early, so any remaining combination
            // reaches the warning below.
            displayStageRewards(list);
            return;
        }
        // 组合按键提示
        displayCombinedKeyHint(list);
    }

    private void addNoKeyHint(List<Component> list) {
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.hold_shift").gray().build());
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.hold_alt").gray().build());
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.hold_ctrl").gray().build());
    }

    private void displayCombinedKeyHint(List<Component> list) {
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.combined_key_warning").red().build());
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.no_combination_support").red().build());
    }

    private void displayShiftInfo(List<Component> list) {
        // 第一段：显示任务状态
        list.add(TextBuilder.translate(
                        "item.chapter_of_yuusha_3_core.task_expert.tooltip.quest_count",
                        TextBuilder.of(getClientQuestCount()).gold()
                ).gray().build()
        );

        // 第二段：显示属性列表
        for (CuriosConfig.TaskExpert.AttributeConfig attributeConfig : CuriosConfig.TaskExpert.ATTRIBUTE_CONFIGS) {
            // Attributes with a gain of zero or less are left out of the list.
            double currentGain = calculateClientGain(attributeConfig);
            if (currentGain > 0) {
                String gainText = formatGainText(currentGain, attributeConfig.operation());
                list.add(TextBuilder.translate(attributeConfig.attribute().m_22087_()).darkAqua().append(TextBuilder.of(": " + gainText).white()).asListItem().build());
            }
        }
    }

    private void displayAltInfo(List<Component> list) {
        for (CuriosConfig.TaskExpert.AttributeConfig attributeConfig : CuriosConfig.TaskExpert.ATTRIBUTE_CONFIGS) {
            // Shows the configured cap, regardless of the current count.
            String gainText = formatGainText(attributeConfig.maxGain(), attributeConfig.operation());
            list.add(TextBuilder.translate(attributeConfig.attribute().m_22087_()).darkAqua().append(
                            TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.max_gain")
                                    .append(": " + gainText).white())
                    .asListItem().build()
            );
        }
    }

    /**
     * 阶段性奖励信息显示
     */
    @OnlyIn(Dist.CLIENT)
    private void displayStageRewards(List<Component> list) {
        // The count is read once so that the unlocked and upcoming sections use the same value.
        int questCount = getClientQuestCount();

        // 标题
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.stage_rewards_title")
                .gold().build());
        list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.current_quests",
                        TextBuilder.of(questCount).green())
                .green().build());
        list.add(Component.m_237113_(""));

        // 描述奖励
        List<CuriosConfig.TaskExpert.StageRewardConfig> sortedStages = new ArrayList<>(CuriosConfig.TaskExpert.STAGE_REWARD_CONFIGS);
        // The list is sorted on a copy, so the config list's own order is left unchanged.
        sortedStages.sort(Comparator.comparingInt(CuriosConfig.TaskExpert.StageRewardConfig::getTaskThreshold));

        boolean hasUnlocked = false;
        boolean hasUpcoming = false;

        // 解锁奖励
        for (CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig : sortedStages) {
            if (stageRewardConfig.getTaskThreshold() <= questCount) {
                if (!hasUnlocked) {
                    list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.unlocked_rewards")
                            .green().build());
                    hasUnlocked = true;
                }
                addUnlockedStageReward(list, stageRewardConfig, questCount);
            }
        }

        // The blank separator appears only when an unlocked section was written.
        if (hasUnlocked) list.add(Component.m_237113_(""));

        // 待解锁
        for (CuriosConfig.TaskExpert.StageRewardConfig stageRewardConfig : sortedStages) {
            if (stageRewardConfig.getTaskThreshold() > questCount) {
                if (!hasUpcoming) {
                    list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.upcoming_rewards")
                            .yellow().build());
                    hasUpcoming = true;
                }
                addUpcomingStageReward(list, stageRewardConfig, questCount);
            }
        }

        // 未找到奖励
        if (!hasUnlocked && !hasUpcoming) {
            // This is reached only when the stage config list is empty, because every stage is
            // either at or below the count, or above it.
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.no_rewards")
                    .gray().build());
        }
    }


    private void addUnlockedStageReward(List<Component> list,
                                        CuriosConfig.TaskExpert.StageRewardConfig stage, int questCount) {
        Component rewardText = buildRewardDescription(stage);
        // The threshold label is built as a translation key from a literal string. The questCount
        // parameter is not used here.
        list.add(TextBuilder.of("✓ ").green()
                .append(TextBuilder.translate("任务 " + stage.getTaskThreshold() + ": ").gold().build())
                .append(rewardText)
                .asListItem()
                .build());
    }

    private void addUpcomingStageReward(List<Component> list,
                                        CuriosConfig.TaskExpert.StageRewardConfig stage, int questCount) {
        // For example, a threshold of 25 with 18 quests shows 7 remaining. This value is always
        // positive, because only stages above the count reach this method.
        int remaining = stage.getTaskThreshold() - questCount;
        Component rewardText = buildRewardDescription(stage);
        list.add(TextBuilder.of("○ ").gray()
                .append(TextBuilder.translate("任务 " + stage.getTaskThreshold() + ": ").white().build())
                .append(rewardText)
                .append(TextBuilder.translate(
                                "item.chapter_of_yuusha_3_core.task_expert.tooltip.remaining_tasks",
                                TextBuilder.of(remaining).darkGray()
                        ).darkGray().build()
                )
                .asListItem()
                .build());
    }

    /**
     * 构建奖励描述（用于 Tooltip）
     * <p>
     * 该方法根据奖励类型（效果、属性或 Curios）生成相应的 Text 描述。
     * 如果遇到未知的奖励类型，返回默认的“未知”提示消息。
     */
    private Component buildRewardDescription(CuriosConfig.TaskExpert.StageRewardConfig stage) {
        CuriosConfig.TaskExpert.RewardType rewardType = stage.getRewardType();
        Object rewardData = stage.getRewardData();

        // A data type that does not match the declared reward type produces the matching "invalid"
        // message instead of an exception.
        return switch (rewardType) {
            case EFFECT -> buildEffectDescription(rewardData);
            case ATTRIBUTE -> buildAttributeDescription(rewardData);
            case CURIOS -> buildCuriosDescription(rewardData);
            default -> TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.unknown_reward").red().build();
        };
    }

    /**
     * 构建饰品槽位奖励描述
     * <p>
     * 该方法生成添加 Curios 槽位的描述信息，显示槽位名称和数量。
     * 如果槽位数据无效，返回错误提示消息。
     */
    private Component buildCuriosDescription(Object rewardData) {
        if (rewardData instanceof CuriosConfig.TaskExpert.StageRewardConfig.CuriosRewardData data) {

            // Builds the slot's translation key from the configured slot identifier.
            String slotKey = "curios.identifier." + data.curiosSlot();
            Component slotName = TextBuilder.translate(slotKey)
                    .append(TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.slot_suffix").build())
                    .build();

            // The slot count is formatted like an attribute gain, so with ADDITION a value of 2
            // shows as "+2.0".
            String gainText = formatGainText(data.slotCount(), data.operation());

            return TextBuilder.of("")
                    .append(slotName)
                    .append(" " + gainText)
                    .cornflowerBlue()
                    .build();
        }

        return TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.invalid_slot_data")
                .red()
                .build();
    }


    /**
     * 构建效果奖励描述
     * <p>
     * 该方法生成状态效果奖励的描述信息，显示效果名称和等级（如 I、II、III 格式）。
     * 如果效果数据无效，返回错误提示消息。
     */
    private Component buildEffectDescription(Object rewardData) {
        if (rewardData instanceof CuriosConfig.TaskExpert.StageRewardConfig.EffectRewardData data) {
            MobEffect effect = data.effect();
            // The stored level is shifted by one for display. A stored 0 shows no numeral, and a
            // stored 1 becomes 2, shown as "II".
            int level = data.level() + 1;

            TextBuilder builder = TextBuilder.translate(effect.m_19481_())
                    .lightPurple();

            if (level > 1) {
                builder.append(" " + toRomanNumeral(level));
            }

            return builder.build();
        }
        return TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.invalid_effect_data")
                .red()
                .build();
    }

    /**
     * 构建属性奖励描述
     * <p>
     * 该方法生成属性增益奖励的描述信息，显示属性名称、数值变化和运算类型。
     * 如果属性数据无效，返回错误提示消息。
     */
    private Component buildAttributeDescription(Object rewardData) {
        if (rewardData instanceof CuriosConfig.TaskExpert.StageRewardConfig.AttributeRewardData data) {
            Attribute attribute = data.attribute();
            double gainValue = data.gainValue();
            AttributeModifier.Operation operation = data.operation();

            // With MULTIPLY_BASE a gain of 0.15 reads "+15.0%".
            String gainText = formatGainText(gainValue, operation);
            return TextBuilder.translate(attribute.m_22087_())
                    .append(" " + gainText)
                    .aqua()
                    .build();
        }
        return TextBuilder.translate("item.chapter_of_yuusha_3_core.task_expert.tooltip.invalid_attribute_data")
                .red()
                .build();
    }

    private String toRomanNumeral(int number) {
        // Values outside 1 to 3999 fall back to plain digits.
        if (number < 1 || number > 3999) return String.valueOf(number);

        final int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        final String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

        StringBuilder roman = new StringBuilder();
        // Greedy subtraction from the largest value: 14 takes X, then IV, giving "XIV". The pairs
        // 900, 400, 90, 40, 9 and 4 produce the subtractive forms.
        for (int i = 0; i < values.length && number > 0; i++) {
            while (number >= values[i]) {
                number -= values[i];
                roman.append(symbols[i]);
            }
        }
        return roman.toString();
    }

    // ------------------------------------------------- 客户端计算方法 -----------------------------------------------
    @OnlyIn(Dist.CLIENT)
    private int getClientQuestCount() {
        // Counts for the local client player. It is only meaningful where that player exists,
        // which displayCurrentGains checks first.
        return QuestStatsUtil.getCompletedQuestCount(getClientPlayer());
    }

    @OnlyIn(Dist.CLIENT)
    private double calculateClientGain(CuriosConfig.TaskExpert.AttributeConfig config) {
        int questCount = getClientQuestCount();
        // Repeats the capped formula of calculateAttributeValue using the client count.
        return Math.min(config.perTaskGain() * questCount, config.maxGain());
    }

    // ------------------------------------------------- 文本格式化 -----------------------------------------------
    private String formatGainText(double gain, AttributeModifier.Operation operation) {
        // ADDITION shows a signed number, MULTIPLY_BASE a signed percent. For negatives, the minus
        // sign comes from the number itself.
        return switch (operation) {
            case ADDITION -> {
                String sign = gain >= 0 ? "+" : "";
                yield String.format("%s%.1f", sign, gain);
            }
            case MULTIPLY_BASE -> {
                String sign = gain >= 0 ? "+" : "";
                yield String.format("%s%.1f%%", sign, gain * 100);
            }
            case MULTIPLY_TOTAL -> {
                String symbol = "×";
                // MULTIPLY_TOTAL shows the resulting factor rather than the added part, so a gain
                // of 0.2 reads "×120.0%" and a gain of 0 reads "×100.0%".
                yield String.format("%s%.1f%%", symbol, (1 + gain) * 100);
            }
        };
    }

    protected String getModifierName() {
        // Every modifier this item creates uses this name, and removal matches on it. Two items
        // whose names share this prefix and name would remove each other's modifiers.
        return "CY3:" + name;
    }

}
