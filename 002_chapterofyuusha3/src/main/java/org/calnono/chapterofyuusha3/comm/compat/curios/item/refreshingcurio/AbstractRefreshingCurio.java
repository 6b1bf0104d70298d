/*
 * Keeps one computed attribute modifier per target attribute on the wearer and recomputes it on a
 * fixed tick interval. curioTick checks the interval, then applyAttributeModifier gets amounts
 * from provideAttributeValues and passes each to applySingleAttributeModifier. That method adds,
 * replaces or leaves the modifier, depending on needsUpdate. Every modifier carries the UUID given
 * to the constructor, which lets later refreshes find it and onUnequip remove it. Subclasses
 * supply amounts by overriding calculateAttributeValue or provideAttributeValues.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

public abstract class AbstractRefreshingCurio extends CuriosItemBase {
    /**
     * Ticks between refreshes. It must not be zero, because curioTick takes the entity's tick
     * counter modulo this value.
     */
    protected final int refreshInterval;
    // 属性修改精度阈值
    private static final double PRECISION_THRESHOLD = 0.001;
    /**
     * Shared by every modifier this item creates, one per attribute instance, so a refresh finds
     * the modifier it added before.
     */
    private final UUID uuid;
    /**
     * Filtered at construction: it holds no nulls, only attributes in the Forge registry, and no
     * repeated pair.
     */
    private final List<AttributeOperationPair> targetAttributes;

    // 属性-操作符对
    public record AttributeOperationPair(Attribute attribute, AttributeModifier.Operation operation) { }

    /**
     * Every other constructor chains here. Those without an interval use 20 ticks, and those
     * without an operation use ADDITION.
     */
    public AbstractRefreshingCurio(String name, UUID uuid, int refreshInterval, AttributeOperationPair... targetAttributes) {
        super(name);
        this.uuid = uuid;
        this.targetAttributes = validateAttributePairs(Arrays.asList(targetAttributes));
        this.refreshInterval = refreshInterval;
    }

    public AbstractRefreshingCurio(String name, UUID uuid, List<Attribute> targetAttributes, AttributeModifier.Operation operation, int refreshInterval) {
        this(name, uuid, refreshInterval, toAttributePairsArray(targetAttributes, operation));
    }

    public AbstractRefreshingCurio(String name, UUID uuid, List<Attribute> targetAttributes, AttributeModifier.Operation operation) {
        this(name, uuid, targetAttributes, operation, 20);
    }

    public AbstractRefreshingCurio(String name, UUID uuid, Attribute targetAttribute, AttributeModifier.Operation operation, int refreshInterval) {
        this(name, uuid, refreshInterval, new AttributeOperationPair(targetAttribute, operation));
    }

    public AbstractRefreshingCurio(String name, UUID uuid, Attribute targetAttribute, AttributeModifier.Operation operation) {
        this(name, uuid, targetAttribute, operation, 20);
    }

    public AbstractRefreshingCurio(String name, UUID uuid, List<Attribute> targetAttributes, int refreshInterval) {
        this(name, uuid, targetAttributes, AttributeModifier.Operation.ADDITION, refreshInterval);
    }

    public AbstractRefreshingCurio(String name, UUID uuid, List<Attribute> targetAttributes) {
        this(name, uuid, targetAttributes, 20);
    }

    public AbstractRefreshingCurio(String name, UUID uuid, Attribute targetAttribute, int refreshInterval) {
        this(name, uuid, targetAttribute, AttributeModifier.Operation.ADDITION, refreshInterval);
    }

    public AbstractRefreshingCurio(String name, UUID uuid, Attribute targetAttribute) {
        this(name, uuid, targetAttribute, 20);
    }

    /**
     * Drops null attributes and repeats before pairing each one with the same operation, so [A,
     * null, A] becomes the single pair (A, op).
     */
    private static AttributeOperationPair[] toAttributePairsArray(List<Attribute> attributes, AttributeModifier.Operation operation) {
        return attributes.stream()
                .filter(Objects::nonNull)
                .distinct()
                .map(attr -> new AttributeOperationPair(attr, operation))
                .toArray(AttributeOperationPair[]::new);
    }

    /**
     * A pair is kept only if the pair and its attribute are non-null and the attribute is
     * registered with Forge. distinct compares whole records, so one attribute listed with two
     * operations stays as two pairs. toList returns an unmodifiable list.
     */
    private List<AttributeOperationPair> validateAttributePairs(List<AttributeOperationPair> pairs) {
        if (pairs == null) return Collections.emptyList();

        return pairs.stream()
                .filter(Objects::nonNull)
                .filter(pair -> pair.attribute != null)
                .filter(pair -> isValidAttribute(pair.attribute))
                .distinct()
                .toList();
    }

    private boolean isValidAttribute(Attribute attribute) {
        return ForgeRegistries.ATTRIBUTES.containsValue(attribute);
    }

    /**
     * 检测属性实际值是否需要更新
     * @param existingModifier 现有属性修饰符 可能为null
     * @param newAmount 新的属性值
     * @param operation 属性操作类型
     * @return true需要更新 false无需更新
     */
    protected boolean needsUpdate(AttributeModifier existingModifier, double newAmount, AttributeModifier.Operation operation) {
        if (existingModifier == null) return true;

        double existingAmount = existingModifier.m_22218_();
        // 根据操作类型选择比较方式
        if (operation == AttributeModifier.Operation.ADDITION) {
            // 加法操作直接比较差值
            return Math.abs(existingAmount - newAmount) > PRECISION_THRESHOLD;
        } else {
            // 其他操作（如乘法）使用更精确的比较
            // 比较相对误差
            if (Math.abs(existingAmount) < PRECISION_THRESHOLD && Math.abs(newAmount) < PRECISION_THRESHOLD) {
                // 如果两个值都接近0，认为相等
                return false;
            }
            if (Math.abs(existingAmount) < PRECISION_THRESHOLD || Math.abs(newAmount) < PRECISION_THRESHOLD) {
                // 如果只有一个接近0，认为不相等
                return true;
            }

            // For example, existing 2.0 and new 2.0015 differ by 0.0015. ADDITION counts that as a
            // change, but here the relative error is 0.0015 / 2.0015 ≈ 0.00075, below the
            // threshold, so nothing is updated.
            double relativeError = Math.abs((existingAmount - newAmount) /
                    Math.max(Math.abs(existingAmount), Math.abs(newAmount)));
            return relativeError > PRECISION_THRESHOLD;
        }
    }

    /**
     * Name and UUID are the same for every attribute; only amount and operation vary.
     */
    protected AttributeModifier createAttributeModifier(double amount, AttributeModifier.Operation operation) {
        return new AttributeModifier(uuid, getModifierName(), amount, operation);
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        super.onUnequip(slotContext, newStack, stack);
        // Strips this item's modifier from every target attribute so the bonus ends when the item
        // comes off.
        removeAttributeModifier(slotContext.entity());
    }

    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity livingEntity = slotContext.entity();
        // No refresh happens while the level's m_5776_() check is true.
        if (livingEntity.m_9236_().m_5776_()) return;
        // With the default interval of 20, refreshes run when the counter is 0, 20, 40 and so on;
        // calls in between return early.
        if ( livingEntity.f_19797_ % refreshInterval != 0) return;
        applyAttributeModifier(livingEntity);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = new ImmutableMultimap.Builder<>();
        LivingEntity entity = null;
        if (slotContext.entity() != null) {
            entity = slotContext.entity();
        }
        // With no entity there is nothing to compute, so an empty multimap is returned.
        if (entity == null) return attributeBuilder.build();

        // Amounts here come from calculateAttributeValue directly; only the tick refresh goes
        // through provideAttributeValues.
        for (AttributeOperationPair pair : targetAttributes) {
            double amount = calculateAttributeValue(entity, pair.attribute);
            attributeBuilder.put(pair.attribute(), createAttributeModifier(amount, pair.operation));
        }
        return attributeBuilder.build();
    }

    /**
     * 计算属性值，由子类实现具体计算逻辑
     * @param entity 目标生物
     * @param attribute 目标属性
     * @return 属性值
     */
    protected double calculateAttributeValue(LivingEntity entity, Attribute attribute) {
        // 默认实现，子类可根据需要重写
        return 0.0;
    }

    /**
     * 设置动态提供属性值，子类可以重写此方法
     * @param entity 目标生物
     * @return 属性-值映射
     */
    @NotNull
    protected Map<Attribute, Double> provideAttributeValues(LivingEntity entity) {
        // A later pair with the same attribute overwrites the earlier entry with the same value,
        // because the value depends only on entity and attribute.
        Map<Attribute, Double> values = new HashMap<>();
        for (AttributeOperationPair pair : targetAttributes) {
            values.put(pair.attribute, calculateAttributeValue(entity, pair.attribute));
        }
        return values;
    }

    /**
     * 应用属性修改
     * @param entity 目标生物
     */
    private void applyAttributeModifier(LivingEntity entity) {
        Map<Attribute, Double> attributeValues = provideAttributeValues(entity);

        for (AttributeOperationPair pair : targetAttributes) {
            // An attribute missing from an overridden map is applied as 0.0 rather than skipped.
            double amount = attributeValues.getOrDefault(pair.attribute, 0.0);
            applySingleAttributeModifier(entity, pair, amount);
        }
    }

    /**
     * 应用单个属性修改
     * @param entity 目标生物
     * @param pair 属性-操作符对
     * @param amount 属性值
     */
    protected void applySingleAttributeModifier(LivingEntity entity, AttributeOperationPair pair, double amount) {
        AttributeInstance attribute = entity.m_21051_(pair.attribute);
        // Entities that lack this attribute are left alone.
        if (attribute == null) return;

        // Looking up the shared UUID finds the modifier from an earlier refresh, if there is one.
        AttributeModifier existingModifier = attribute.m_22111_(uuid);
        if (existingModifier != null) {
            // 已有修饰符，检查是否需要更新
            if (!needsUpdate(existingModifier, amount, pair.operation)) return;
            updateAttributeModifier(attribute, amount, pair.operation);
        } else {
            // 没有修饰符，创建新的
            addNewAttributeModifier(attribute, amount, pair.operation);
        }
    }

    /**
     * Removes only the modifier with this item's UUID; other modifiers on each attribute stay.
     */
    protected void removeAttributeModifier(LivingEntity entity) {
        for (AttributeOperationPair pair : targetAttributes) {
            AttributeInstance attribute = entity.m_21051_(pair.attribute);
            if (attribute == null) continue;
            attribute.m_22120_(uuid);
        }
    }

    protected void updateAttributeModifier(AttributeInstance attribute, double newAmount, AttributeModifier.Operation operation) {
        // The old modifier is removed before the new one is added, so the attribute never holds
        // two modifiers with this UUID.
        attribute.m_22120_(uuid);
        addNewAttributeModifier(attribute, newAmount, operation);
    }

    protected void addNewAttributeModifier(AttributeInstance attribute, double amount, AttributeModifier.Operation operation) {
        attribute.m_22118_(createAttributeModifier(amount, operation));
    }

    protected String getModifierName() {
        return "CY3:" + name;
    }

    // Getters
    protected UUID getUuid() {
        return uuid;
    }

    protected List<AttributeOperationPair> getTargetAttributes() {
        return targetAttributes;
    }

    /**
     * Returns the first pair whose attribute equals the argument, or empty if none does. When one
     * attribute has two operations, only the earlier pair is returned.
     */
    protected Optional<AttributeOperationPair> getOperation(Attribute attribute) {
        return targetAttributes.stream()
                .filter(pair -> pair.attribute.equals(attribute))
                .findFirst();
    }

    protected double getPrecisionThreshold() {
        return PRECISION_THRESHOLD;
    }
}
