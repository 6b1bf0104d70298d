/*
 * Bow enchantment that works in two steps. When an arrow joins the level, its capped level is
 * stored in the arrow's persistent data, and when that arrow directly hurts an entity, extra
 * damage in proportion to the hit is dealt. The extra damage goes either through an
 * EchoingStrikeEntity added at the target or straight to the target, depending on
 * magicalArrowEchoingStrikeEnabled. magicalArrowSources decides whether the shooter is credited,
 * and f_19802_ on the target is zeroed before and after.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import io.redspace.ironsspellbooks.entity.spells.EchoingStrikeEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

/**
 * 魔导弓附魔
 */
public class MagicalArrowEnchantment extends Enchantment implements IEnchantment.EntityJoinLevelHandler, IEnchantment.LivingHurtHandler {
    private static final ResourceLocation ENCHANTMENT_KEY = ResourceLocationUtils.getResourceLocation("magical_arrow");

    public MagicalArrowEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.BOW, slots);
    }

    /**
     * 计算额外伤害
     */
    private static float calculateExtraDamage(float baseDamage, int enchantLevel) {
        // Scales the hit by the config factor times the level: base 6, factor 0.5, level 2 gives 6
        // * 1.0 = 6.
        return baseDamage * (EnchantmentConfig.magicalArrowDamage * enchantLevel);
    }

    /**
     * 应用魔法伤害
     */
    private static void applyMagicDamage(LivingEntity target, AbstractArrow arrow, float extraDamage) {
        // 移除无敌帧，使效果总能触发
        target.f_19802_ = 0;

        // This may be null, and both source builders then fall back to an unattributed source.
        LivingEntity owner = ArrowEnchantmentHelper.getShooter(arrow);

        if (EnchantmentConfig.magicalArrowEchoingStrikeEnabled) {
            // A radius of zero or less returns early, so neither an echo nor direct damage is
            // applied.
            if (EnchantmentConfig.magicalArrowEchoingStrikeRadius <= 0.0) return;

            // 召唤回响打击
            var echo = createEchoingStrikeEntity(target.m_9236_(), owner, extraDamage);
            // The echo is moved down by half its own m_20206_ from the point taken from the
            // target's m_20191_().
            echo.m_146884_(target.m_20191_().m_82399_().m_82492_(0.0, echo.m_20206_() * 0.5F, 0.0));
            target.m_9236_().m_7967_(echo);
        } else {
            // 根据配置选择伤害类型
            DamageSource source = createMagicDamageSource(target.m_9236_(), owner);
            // Exceptions from the damage call are logged and swallowed, so the hurt event carries
            // on.
            try {
                target.m_6469_(source, extraDamage);
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.error("错误：", e);
            }
        }

        // 再次移除无敌帧
        target.f_19802_ = 0;
    }

    /**
     * 创建魔法伤害源
     *
     * @param level 维度
     * @param owner 伤害源实体
     */
    private static DamageSource createMagicDamageSource(Level level, LivingEntity owner) {
        // Attribution needs both the config flag and an owner; otherwise the level's plain source
        // is used.
        if (!EnchantmentConfig.magicalArrowSources || owner == null) {
            return level.m_269111_().m_269425_();
        } else {
            // Builds the source from the damage type registry, with the owner as its entity.
            return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), owner);
        }
    }

    /**
     * 创建回响打击实体
     *
     * @param level 维度
     * @param owner 伤害源实体
     */
    private static EchoingStrikeEntity createEchoingStrikeEntity(Level level, LivingEntity owner, float extraDamage) {
        // Same rule as createMagicDamageSource: the owner is passed only when attribution is on
        // and the owner exists.
        if (EnchantmentConfig.magicalArrowSources && owner != null)
            return new EchoingStrikeEntity(level, owner, extraDamage, EnchantmentConfig.magicalArrowEchoingStrikeRadius);
        return new EchoingStrikeEntity(level, null, extraDamage, EnchantmentConfig.magicalArrowEchoingStrikeRadius);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return super.m_6183_(enchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        ArrowEnchantmentHelper.handleArrowEvent(event, ENCHANTMENT_KEY, context -> {
            // 获取附魔等级
            int level = ArrowEnchantmentHelper.getEnchantmentLevel(
                    context.bow(),
                    ModEnchantments.MAGICAL_ARROW.get(),
                    EnchantmentConfig.magicalArrowMax
            );

            // 如果有效果，保存到箭矢
            if (level > 0) EnchantmentPersistentDataUtils.putEnchantment(context.arrow().getPersistentData(), ENCHANTMENT_KEY, level);
        });
    }

    @Override
    public void onLivingHurt(LivingHurtEvent event) {
        // 只在服务器端处理
        if (event.getEntity().m_9236_().m_5776_()) return;

        // Only hits whose m_7640_ is an arrow qualify, and the level comes from the tag written at
        // join time.
        if (event.getSource().m_7640_() instanceof AbstractArrow arrow) {
            int enchantLevel = EnchantmentPersistentDataUtils.getEnchantmentLevel(arrow.getPersistentData(), ENCHANTMENT_KEY);

            // 检查魔导弓效果
            if (enchantLevel <= 0) return;

            // 计算额外伤害
            float extraDamage = calculateExtraDamage(event.getAmount(), enchantLevel);
            // A zero or negative factor or hit amount gives no extra damage.
            if (extraDamage <= 0) return;

            // 应用魔法伤害
            applyMagicDamage(event.getEntity(), arrow, extraDamage);
        }
    }
}
