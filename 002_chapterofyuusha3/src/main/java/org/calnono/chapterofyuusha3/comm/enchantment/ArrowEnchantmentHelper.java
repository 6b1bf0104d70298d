/*
 * Shared arrow handling for bow enchantments that react when an arrow joins a level.
 * handleArrowEvent keeps only server-side arrows that have no level stored under the given key and
 * whose shooter is still using a bow item. It then hands an ArrowEventContext to the caller's
 * processor. Processors store a level under that key, which hasEnchantmentEffect reads, so a later
 * join event for the same arrow is skipped. createArrowCopy separately builds a replacement arrow,
 * of the same class where it can, and loads the given NBT into it.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import committee.nova.mods.avaritia.common.entity.arrow.HeavenArrowEntity;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.mixin.avaritia.HeavenArrowEntityAccessor;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;

/**
 * 箭矢附魔辅助工具类
 * 提供箭矢附魔处理的通用功能
 */
public class ArrowEnchantmentHelper {

    /**
     * 获取箭矢的发射者
     * @param arrow 箭矢实体
     * @return 发射者实体，可能为null
     */
    public static LivingEntity getShooter(AbstractArrow arrow) {
        // 首先检查是否为 HeavenArrowEntity
        if (arrow instanceof HeavenArrowEntityAccessor heavenArrow) return heavenArrow.getShooter();

        // 获取所有者
        return arrow.m_19749_() instanceof LivingEntity ? (LivingEntity) arrow.m_19749_() : null;
    }

    /**
     * 检查发射者是否正在使用弓武器
     * @param shooter 发射者
     * @return 是否正在使用弓武器
     */
    public static boolean canApplyBowEnchantment(LivingEntity shooter) {
        // With no living shooter there is nothing to check; handleArrowEvent relies on this false
        // result before it calls methods on the shooter.
        if (shooter == null) return false;

        // 检查正在使用的物品是否为弓
        ItemStack bow = shooter.m_21211_(); // 获取正在使用的物品
        // The item in use (m_21211_) must be non-empty and its item must be accepted by the BOW
        // category.
        return !bow.m_41619_() && EnchantmentCategory.BOW.m_7454_(bow.m_41720_());
    }


    /**
     * 获取附魔等级，确保不超过最大值
     * @param bow 弓物品
     * @param enchantment 附魔
     * @param maxLevel 最大等级
     * @return 实际等级
     */
    public static int getEnchantmentLevel(ItemStack bow, Enchantment enchantment, int maxLevel) {
        int level = bow.getEnchantmentLevel(enchantment);
        // Caps the stack's level: level 7 with maxLevel 5 yields 5, and a stack without the
        // enchantment yields 0, which callers treat as no effect.
        return Math.min(level, maxLevel);
    }

    /**
     * 检查是否是追加箭矢
     */
    public static boolean isExtraArrow(AbstractArrow arrow) {
        // The flag is looked up in the arrow's persistent data under MultishotEnchantment's key in
        // string form.
        return arrow.getPersistentData().m_128471_(MultishotEnchantment.ENCHANTMENT_KEY.toString());
    }

    /**
     * 检查箭矢是否已经处理过特定附魔效果
     * @param arrow 箭矢
     * @param enchantmentKey 附魔键
     * @return 是否已处理
     */
    public static boolean hasEnchantmentEffect(AbstractArrow arrow, ResourceLocation enchantmentKey) {
        // Any stored level above zero counts as already processed.
        return EnchantmentPersistentDataUtils.getEnchantmentLevel(arrow.getPersistentData(), enchantmentKey) > 0;
    }

    /**
     * 创建箭矢副本的通用方法
     */
    public static AbstractArrow createArrowCopy(Level level, LivingEntity shooter,
                                                AbstractArrow originalArrow,
                                                CompoundTag arrowNbt) {

        // Tries each option in order: HeavenArrowEntity's factory first, then the original class's
        // public constructors (Level, LivingEntity), (LivingEntity, Level) and (EntityType,
        // Level), and finally a plain Arrow. getConstructor sees only public constructors.
        AbstractArrow copiedArrow = null;
        try {
            // 避免 HeavenArrowEntity问题
            if (originalArrow instanceof HeavenArrowEntity) {
                copiedArrow = HeavenArrowEntity.create(level, shooter);
            }

            // 尝试找到合适的构造函数
            if (copiedArrow == null) {
                // 方法1: 尝试使用 (Level, LivingEntity) 构造函数
                try {
                    copiedArrow = originalArrow.getClass()
                            .getConstructor(Level.class, LivingEntity.class)
                            .newInstance(level, shooter);
                } catch (NoSuchMethodException e) {
                    // 方法2: 尝试使用 (LivingEntity, Level) 构造函数（顺序相反）
                    try {
                        copiedArrow = originalArrow.getClass()
                                .getConstructor(LivingEntity.class, Level.class)
                                .newInstance(shooter, level);
                    } catch (NoSuchMethodException ex) {
                        // 方法3: 尝试使用实体类型构造函数
                        try {
                            copiedArrow = originalArrow.getClass()
                                    .getConstructor(EntityType.class, Level.class)
                                    .newInstance(originalArrow.m_6095_(), level);
                        } catch (NoSuchMethodException exc) {
                            // 方法4: 如果所有方法都失败，使用普通箭矢
                            copiedArrow = new Arrow(level, shooter);
                        }
                    }
                }
            }

            // 复制 NBT 数据
            if (copiedArrow != null) copiedArrow.m_20258_(arrowNbt);
        } catch (Exception e) {
            // 如果所有方法都失败，使用普通箭矢
            if (CoreConfig.debugMode)
                ChapterOfYuusha3Core.LOGGER.error("创建箭矢复制失败", e);
            // Any other exception, such as a failing constructor or NBT load, ends in a plain
            // Arrow without the NBT. It is logged only when debugMode is on.
            copiedArrow = new Arrow(level, shooter);
        }

        // The result is never null, but it is not added to the level here; the caller must do
        // that.
        return copiedArrow;
    }

    /**
     * 处理箭矢事件的通用方法
     * @param event 事件
     * @param enchantmentKey 附魔键
     * @param processor 处理器回调
     * @return 是否处理成功
     */
    public static boolean handleArrowEvent(
            EntityJoinLevelEvent event,
            ResourceLocation enchantmentKey,
            Consumer<ArrowEventContext> processor) {

        // 客户端不处理
        if (event.getLevel().m_5776_()) return false;
        // Only AbstractArrow entities are handled, and any other joining entity returns false.
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // 检查是否已处理
            if (hasEnchantmentEffect(arrow, enchantmentKey)) return false;

            // 获取发射者
            LivingEntity shooter = getShooter(arrow);
            // This also rejects arrows whose shooter is null, since canApplyBowEnchantment returns
            // false for it.
            if (!canApplyBowEnchantment(shooter)) return false;

            // 获取弓物品
            ItemStack bow = shooter.m_21211_();

            // 创建上下文
            ArrowEventContext context = new ArrowEventContext(arrow, shooter, bow, event.getLevel());

            // 调用处理器
            processor.accept(context);

            // True means the processor ran, whether or not it stored a level; the enchantments
            // here ignore the result.
            return true;
        }
        return false;
    }

    /**
     * 箭矢事件处理上下文
     */
    public record ArrowEventContext(AbstractArrow arrow, LivingEntity shooter, ItemStack bow, Level level) { }
}
