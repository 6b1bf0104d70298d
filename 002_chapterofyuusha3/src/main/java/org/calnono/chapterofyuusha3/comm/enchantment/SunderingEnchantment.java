/*
 * Weapon enchantment that, on a living-hurt event, finds a Sundering level on the attacking side's
 * equipment and gives the hurt entity the Sundering effect for 100 ticks, with a strength taken
 * from that level and capped by config. The search tries the damage source's two entities in turn,
 * then three stacks on each entity, then the owner's stacks for IOwned entities, and stops at the
 * first positive level. The stack check further down refuses stacks already carrying Sundering and
 * accepts stacks flagged by NBT, listed in a config-named item tag, or that are wands or casting
 * items.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.api.items.magic.IWand;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.item.CastingItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.jetbrains.annotations.NotNull;

public class SunderingEnchantment extends Enchantment implements IEnchantment.LivingHurtHandler {

    protected SunderingEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    /**
     * A non-living first entity, or a living one without Sundering, yields 0, and the source's
     * second entity is then tried.
     */
    private static int getSunderingLevelFromSource(DamageSource source) {
        int level = getSunderingLevelFromEntity(source.m_7640_());
        if (level > 0) return level;
        return getSunderingLevelFromEntity(source.m_7639_());
    }

    /**
     * Null or non-living entities give 0. The three stacks are tried in order and the first
     * positive level wins. Only if all three give 0 and the entity is IOwned with a living master
     * owner are that owner's two stacks checked.
     */
    private static int getSunderingLevelFromEntity(Entity entity) {
        if (!(entity instanceof LivingEntity livingEntity)) return 0;

        int level = getSunderingLevelFromItem(livingEntity.m_21211_());
        if (level > 0) return level;

        level = getSunderingLevelFromItem(livingEntity.m_21205_());
        if (level > 0) return level;

        level = getSunderingLevelFromItem(livingEntity.m_21206_());
        if (level > 0) return level;

        if (livingEntity instanceof IOwned owned &&
                owned.getMasterOwner() instanceof final LivingEntity owner) {
            level = getSunderingLevelFromItem(owner.m_21205_());
            if (level > 0) return level;
            return getSunderingLevelFromItem(owner.m_21206_());
        }

        return 0;
    }

    private static int getSunderingLevelFromItem(ItemStack item) {
        // An empty stack short-circuits to 0 before the enchantment lookup.
        return item.m_41619_() ? 0 : item.getEnchantmentLevel(ModEnchantments.SUNDERING.get());
    }

    private static void applySunderingEffect(LivingEntity target, int level) {
        // The amplifier is level - 1, so level 1 gives amplifier 0 and level 3 gives amplifier 2.
        // The duration is 100 ticks.
        target.m_7292_(new MobEffectInstance(ALObjects.MobEffects.SUNDERING.get(), 100, level - 1));
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        return 20;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int m_6586_() {
        return 1;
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
    public boolean m_6081_(@NotNull ItemStack stack) {
        // A stack already carrying Sundering is refused first, so none of the later routes can add
        // it again.
        if (stack.getEnchantmentLevel(ModEnchantments.SUNDERING.get()) != 0) return false;

        // The NBT route needs a tag on the stack holding true under the configured key name.
        if (stack.m_41783_() != null && stack.m_41783_().m_128471_(EnchantmentConfig.sunderingEnchantmentNBT)) {
            return true;
        }

        // The tag id is MODID:<sunderingEnchantmentTag>, built fresh on each call from the current
        // config value.
        TagKey<Item> tagKey = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(),
                new ResourceLocation(ChapterOfYuusha3Core.MODID, EnchantmentConfig.sunderingEnchantmentTag));

        if (stack.m_204117_(tagKey)) return true;

        return stack.m_41720_() instanceof IWand || stack.m_41720_() instanceof CastingItem;
    }

    @Override
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        DamageSource source = event.getSource();

        int sunderLevel = getSunderingLevelFromSource(source);
        if (sunderLevel > 0) {
            // For example, if the attacker has level 5 and sunderingEnchantmentMax is 3, the
            // effect is applied with amplifier 2.
            sunderLevel = Math.min(sunderLevel, EnchantmentConfig.sunderingEnchantmentMax);
            applySunderingEffect(event.getEntity(), sunderLevel);
        }
    }
}
