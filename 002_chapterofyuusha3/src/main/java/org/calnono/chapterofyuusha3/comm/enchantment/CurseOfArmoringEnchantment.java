/*
 * Weapon enchantment, also accepted on axes, that acts on the attacker's side of a hurt event.
 * When the attacker's main-hand item carries it, a chance that grows with its capped level puts
 * one leather armour piece into the first empty armour slot of the target. Target dummies and
 * client-side attackers are skipped.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import net.mehvahdjukaar.dummmmmmy.common.TargetDummyEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;

public class CurseOfArmoringEnchantment extends Enchantment implements IEnchantment.LivingHurtHandler {
    protected CurseOfArmoringEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 1 costs 10 and each further level adds 20, so level 4 costs 70.
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        // Adds 50 to the base class's minimum, not to the override above.
        return super.m_6183_(enchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 4;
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
    public boolean m_6081_(ItemStack itemStack) {
        // Axes are accepted in addition to whatever the base check allows.
        return itemStack.m_41720_() instanceof AxeItem || super.m_6081_(itemStack);
    }

    @Override
    public void onLivingHurt(LivingHurtEvent event) {
        final LivingEntity target = event.getEntity();
        if (target instanceof TargetDummyEntity) return;
        // 只在服务器端处理效果
        final Entity entity = event.getSource().m_7639_();
        if (entity == null)
            return;
        if (entity.m_9236_().m_5776_())
            return;
        if (entity instanceof LivingEntity living) {
            final ItemStack mainHandItem = living.m_21205_();
            // This tests whether the held item could take the enchantment, not whether it has it;
            // the level read below decides that.
            if (!m_6081_(mainHandItem))
                return;

            // 检查武器是否有盔甲诅咒，并获取等级
            final int level = Math.min(mainHandItem.getEnchantmentLevel(ModEnchantments.CURSE_OF_ARMORING.get()), EnchantmentConfig.curseOfArrowEnchantmentMax);
            if (level <= 0) return; // 没有附魔
            
            // The per-level chance times the level gives the threshold: level 2 with 0.1 per level
            // succeeds when the roll is below 0.2.
            if (living.m_217043_().m_188501_() < level * EnchantmentConfig.curseOfArrowEnchantmentBaseChancePerLevel) {
                for (EquipmentSlot value : EquipmentSlot.values()) {
                    // Hand slots are skipped so that only armour slots can receive a piece.
                    if (value.equals(EquipmentSlot.MAINHAND) || value.equals(EquipmentSlot.OFFHAND)) continue;
                    var item = target.m_6844_(value);
                    if (item.m_41619_()) {
                        ItemStack armorForSlot = createLeatherArmorForSlot(value);
                        target.m_8061_(value, armorForSlot);
                        // Stops at the first empty slot, so one hit adds at most one piece.
                        break;
                    }
                }
            }

        }
    }
    
    // 辅助方法：根据槽位创建对应的皮革装备
    private ItemStack createLeatherArmorForSlot(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> new ItemStack(Items.f_42407_); // 皮革头盔
            case CHEST -> new ItemStack(Items.f_42408_); // 皮革胸甲
            case LEGS -> new ItemStack(Items.f_42462_);  // 皮革护腿
            case FEET -> new ItemStack(Items.f_42463_);  // 皮革靴子
            // Slots other than the four armour cases get the empty stack.
            default -> ItemStack.f_41583_;
        };
    }

}
