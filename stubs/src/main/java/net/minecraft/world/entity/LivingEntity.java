// Stand-in for Minecraft 1.20.1: an entity with health, attributes, effects and equipment; hurt posts Forge's events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;


import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;


public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final AttributeMap attributes;
    private final RandomSource random = RandomSource.m_216327_();
    private float f_20955_;
    private float lastHurt;
    protected boolean f_20890_;
    protected int f_20919_;
    private Player lastHurtByPlayer;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        m_21153_(m_21233_());
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_21153_(tag.m_128457_("Health"));
        f_20955_ = tag.m_128457_("AbsorptionAmount");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128350_("AbsorptionAmount", f_20955_);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return m_21204_().m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21204_().m_22181_(attribute);
    }

    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_())));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_6103_() {
        return f_20955_;
    }

    public void m_7911_(float amount) {
        f_20955_ = Math.max(0.0F, amount);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() > 0 && m_21223_() > 0) {
            m_21153_(m_21223_() + event.getAmount());
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There are no invulnerability, fire-resistance, shield or totem checks here, unlike
        // Minecraft's hurt.
        if (m_9236_().m_5776_() || m_21224_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            m_6475_(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        lastHurt = amount;
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) {
            return;
        }
        // There is no armour, resistance-effect or enchantment reduction here, while Minecraft
        // applies these before absorption.
        float damage = hurt.getAmount();
        float absorbed = Math.min(damage, m_6103_());
        m_7911_(m_6103_() - absorbed);
        damage -= absorbed;
        LivingDamageEvent event = new LivingDamageEvent(this, source, damage);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() != 0) {
            m_21153_(m_21223_() - event.getAmount());
        }
    }

    public void m_6667_(DamageSource source) {
        if (!f_20890_ && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            f_20890_ = true;
            // Only m_5907_ runs on death here, while Minecraft also drops loot and experience and
            // posts LivingDropsEvent.
            m_5907_();
        }
    }

    protected void m_5907_() {
    }

    public void m_6074_() {
        // Uses the generic kind here, while Minecraft's kill uses generic_kill.
        m_6469_(m_269291_().m_269264_(), Float.MAX_VALUE);
    }

    /**
     * Only this sets lastHurtByPlayer here, while in Minecraft, damage from a player records it in
     * hurt.
     */
    public void m_6598_(Player player) {
        lastHurtByPlayer = player;
    }

    public Player getLastHurtByPlayer() {
        return lastHurtByPlayer;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any instance of the same effect and posts no event, while Minecraft merges with
        // the existing instance, keeping the stronger or longer one, and posts MobEffectEvent.
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) == instance && !instance.m_19552_(this)) {
                activeEffects.remove(instance.m_19544_());
            }
        }
    }

    public void m_6075_() {
        m_21217_();
        if (m_21224_()) {
            m_6153_();
        }
    }

    protected void m_6153_() {
        if (++f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) {
            m_146870_();
        }
    }

    public double m_21172_(Attribute attribute) {
        return m_21051_(attribute).m_22115_();
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public double m_20968_(Entity looking) {
        double visibility = m_6144_() ? 0.8 : 1.0;
        // 0.07 is Minecraft's 0.7 times the lowest armour cover of 0.1, and worn armour, which
        // raises that factor in Minecraft, is ignored here, as are mob heads.
        if (m_21023_(net.minecraft.world.effect.MobEffects.f_19609_)) {
            visibility *= 0.07;
        }
        LivingEvent.LivingVisibilityEvent event = new LivingEvent.LivingVisibilityEvent(this, looking, visibility);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.max(event.getVisibilityModifier(), 0.0);
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        m_6075_();
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_6674_(InteractionHand hand) {
    }

    public void m_21190_(InteractionHand hand) {
    }

    public boolean m_142582_(Entity other) {
        // Only checks that both share a level, while Minecraft also ray-casts for blocking blocks
        // and limits the distance to 128.
        return other.m_9236_() == m_9236_();
    }
}
