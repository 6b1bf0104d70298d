/*
 * Turns a bow into a three-slot spell container whose spells ride on the arrows it fires. When an
 * arrow is fired on the server, putSpell charges the shooter the summed mana cost of the bow's
 * spells (outside creative mode) and writes the serialized spells and the shooter's UUID into the
 * arrow's persistent data. When that arrow is the direct source of damage, onHurt reads the data
 * back and casts each spell as the shooter. Continuous spells are kept in a static concurrent set
 * that onServerTick advances and prunes every server tick. onHurt and onServerTick are static and
 * must be wired to their events from outside this class.
 */
package org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item;

import io.redspace.ironsspellbooks.api.item.ISpellbook;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerMagicProvider;
import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;

import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.mixin.ironsspellbooks.MagicDataAccessor;
import org.calnono.chapterofyuusha3.mixin.ironsspellbooks.SyncedSpellDataAccessor;
import org.jetbrains.annotations.NotNull;

public class SpellBow extends BowItem implements ISpellbook, IPresetSpellContainer {
    /**
     * The arrow's persistent data holds one compound under this key, with the serialized spells
     * under SPELLS_KEY and the shooter's UUID under PLAYER_UUID_KEY.
     */
    private static final String SPELL_DATA_KEY = "CY3_SpellData";
    private static final String SPELLS_KEY = "ISB_Spells";
    private static final String PLAYER_UUID_KEY = "Player";

    protected final SpellRarity rarity = SpellRarity.LEGENDARY;
    protected final int maxSpellSlots;
    // 并发集合 对高并发友好
    private static final Set<ContinuousSpellInstance> continuousSpells = ConcurrentHashMap.newKeySet();

    public SpellBow() {
        super(new Item.Properties().m_41487_(1));
        this.maxSpellSlots = 3;
    }

    /**
     * Returns quietly, leaving the arrow as a plain arrow, when the bow holds no container or the
     * mana is short. For example, spells costing 30 and 20 need 50 mana, and a shooter with 45
     * gets no spell data and loses no mana.
     */
    private static void putSpell(AbstractArrow arrow, ItemStack itemStack, ServerPlayer player) {
        validateNotNull(arrow, "Arrow cannot be null");
        validateNotNull(itemStack, "ItemStack cannot be null");
        validateNotNull(player, "Player cannot be null");
        if (!ISpellContainer.isSpellContainer(itemStack)) {
            return;
        }
        ISpellContainer spellContainer = ISpellContainer.get(itemStack);
        if (spellContainer == null) {
            return;
        }
        // 如果不是创造模式
        if (!player.m_7500_()) {
            // 扣除魔法值
            LazyOptional<MagicData> magicDataOptional = player.getCapability(PlayerMagicProvider.PLAYER_MAGIC);
            if (!magicDataOptional.isPresent()) {
                return;
            }
            // This cannot throw, because presence was checked just above.
            MagicData magicData = magicDataOptional.orElseThrow(() -> new IllegalStateException("玩家没有魔法数据"));
            int totalManaCost = calculateTotalManaCost(spellContainer);
            if (magicData.getMana() < totalManaCost) {
                return;
            }
            // Mana is taken before the data is written, and only once per arrow, however many
            // spells it later casts.
            magicData.addMana(-totalManaCost);
        }
        // 准备数据
        CompoundTag tag = new CompoundTag();
        tag.m_128365_(SPELLS_KEY, spellContainer.serializeNBT());
        tag.m_128362_(PLAYER_UUID_KEY, player.m_20148_());
        // 保存
        arrow.getPersistentData().m_128365_(SPELL_DATA_KEY, tag);
    }

    /**
     * Sums each spell's mana cost at its stored level and skips empty (null) slots, so an empty
     * bow costs 0.
     */
    private static int calculateTotalManaCost(ISpellContainer spellContainer) {
        int total = 0;
        for (SpellData spellData : spellContainer.getAllSpells()) {
            if (spellData == null) continue;
            AbstractSpell spell = spellData.getSpell();
            total += spell.getManaCost(spellData.getLevel());
        }
        return total;
    }

    /**
     * An empty spells compound skips deserialization and gives an empty container, which onHurt
     * then loops over without casting. A deserialization error is logged and the container is
     * still returned instead of the exception being passed on.
     */
    private static ISpellContainer getSpell(AbstractArrow arrow) {
        validateNotNull(arrow, "Arrow cannot be null");
        // 获取法术
        CompoundTag tag = getSpellDataTag(arrow);
        CompoundTag spells = tag.m_128469_(SPELLS_KEY);
        // 创建容器
        SpellContainer spellContainer = new SpellContainer();
        // 反序列化
        if (!spells.m_128456_()) {
            try {
                spellContainer.deserializeNBT(spells);
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.error("反序列化异常:", e);
            }
        }
        return spellContainer;
    }

    private static UUID getUUID(AbstractArrow arrow) {
        validateNotNull(arrow, "Arrow cannot be null");
        CompoundTag tag = getSpellDataTag(arrow);
        // Null here is what tells onHurt that the arrow carries no shooter, so it does nothing.
        return tag.m_128403_(PLAYER_UUID_KEY) ? tag.m_128342_(PLAYER_UUID_KEY) : null;
    }

    private static CompoundTag getSpellDataTag(AbstractArrow arrow) {
        return arrow.getPersistentData().m_128469_(SPELL_DATA_KEY);
    }

    private static void validateNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Handles only hits on a server level whose direct damage source is an arrow. The shooter is
     * looked up by UUID in the level of the entity that was hit, so a shooter who is not in that
     * level causes no cast.
     */
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        // 获取实现了 net.minecraft.world.entity.projectile.AbstractArrow 的实体
        Entity directEntity = event.getSource().m_7640_();
        if (directEntity instanceof AbstractArrow arrow) {
            // 获取法术容器
            ISpellContainer spellContainer = getSpell(arrow);
            // 获取玩家UUID
            UUID uuid = getUUID(arrow);
            if (uuid == null) {
                return;
            }
            ServerPlayer player = (ServerPlayer) serverLevel.m_46003_(uuid);
            if (player == null) {
                return;
            }

            // 施法
            for (SpellData spellData : spellContainer.getAllSpells()) {
                if (spellData == null) {
                    continue;
                }
                // Each spell gets its own new MagicData object, so recast counts and cast duration
                // are never shared between spells on one arrow or between hits.
                MagicData magicData = new MagicData(player);
                AbstractSpell spell = spellData.getSpell();
                boolean canCast = spell.checkPreCastConditions(serverLevel, spellData.getLevel(), player, magicData);
                if (canCast) {
                    CastType castType = spell.getCastType();
                    if (castType != CastType.CONTINUOUS) {
                        // 施放法术
                        do {
                            spell.onCast(serverLevel, spellData.getLevel(), player, CastSource.COMMAND, magicData);
                            magicData.getPlayerRecasts().decrementRecastCount(spell);
                        } while (magicData.getPlayerRecasts().hasRecastForSpell(spell));
                    } else {
                        SpellBow.addContinuousSpell(player, spell, spellData.getLevel(), serverLevel, magicData);
                    }
                }
            }
        }
    }

    /**
     * An instance stays while it has a player, a level and cast duration above zero. Otherwise its
     * extra cast data is reset and it is dropped from the set.
     */
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        Iterator<ContinuousSpellInstance> iterator = continuousSpells.iterator();
        while (iterator.hasNext()) {
            SpellBow.ContinuousSpellInstance spellInstance = iterator.next();
            if (spellInstance.player != null
                    && spellInstance.serverLevel != null
                    && spellInstance.magicData.getCastDurationRemaining() > 0) {
                // 调用法术tick
                spellInstance.spell.onServerCastTick(
                        spellInstance.serverLevel,
                        spellInstance.level,
                        spellInstance.player,
                        spellInstance.magicData
                );
                // 与铁魔法的持续施法一致，每10刻重新施放一次
                if ((spellInstance.magicData.getCastDurationRemaining() + 1) % 10 == 0) {
                    spellInstance.spell.onCast(
                            spellInstance.serverLevel,
                            spellInstance.level,
                            spellInstance.player,
                            CastSource.COMMAND,
                            spellInstance.magicData
                    );
                }
                // 递减持续时间
                spellInstance.magicData.handleCastDuration();
            } else {
                // 如果施法结束，清理状态并移除实例
                spellInstance.magicData.resetAdditionalCastData();
                // The concurrent key set supports removal through its iterator while iteration is
                // in progress.
                iterator.remove();
            }
        }
    }
    /**
     * The duration is set before the instance is added, so the first tick finds it above zero and
     * does not discard the instance at once. Records compare by their parts, and each hit brings a
     * new MagicData, so two casts never merge into one set entry.
     */
    private static void addContinuousSpell(ServerPlayer player, AbstractSpell spell, int level, ServerLevel levelWorld, MagicData magicData) {
        // 设置施法持续时间
        int duration = spell.getCastTime(level);
        ((MagicDataAccessor) (Object) magicData).setCastDurationRemaining(duration);

        // 创建连续法术实例并添加到连续法术集合
        ContinuousSpellInstance instance = new ContinuousSpellInstance(spell, level, player, levelWorld, magicData);
        continuousSpells.add(instance);

        // 标记为正在施法
        ((SyncedSpellDataAccessor) (Object) magicData.getSyncedData()).setCasting(true);
        ((SyncedSpellDataAccessor) (Object) magicData.getSyncedData()).setCastingSpellId(spell.getSpellId());

        // 调用法术的 onCast 方法
        spell.onCast(levelWorld, level, player, CastSource.COMMAND, magicData);
    }

    /**
     * Holds everything onServerTick needs to keep one continuous cast going, with the MagicData
     * holding its remaining duration.
     */
    private record ContinuousSpellInstance(AbstractSpell spell, int level, ServerPlayer player, ServerLevel serverLevel, MagicData magicData) {
    }

    @Override
    public SpellRarity getRarity() {
        return rarity;
    }

    @Override
    public int getMaxSpellSlots() {
        return maxSpellSlots;
    }

    @Override
    public void initializeSpellContainer(ItemStack itemStack) {

        // Only creates a container when the stack has none, so spells already in a stack are never
        // overwritten. The new container gets maxSpellSlots (3) slots.
        if (itemStack != null && !ISpellContainer.isSpellContainer(itemStack)) {
            ISpellContainer spellContainer = ISpellContainer.create(maxSpellSlots, true, true);
            spellContainer.save(itemStack);
        }
    }

    @Override
    public void m_5551_(@NotNull ItemStack itemStack, @NotNull Level level, @NotNull LivingEntity living, int timeLeft) {
        if (!(living instanceof Player player)) {
            return;
        }

        boolean noAmmoNeeded = player.m_150110_().f_35937_
                || itemStack.getEnchantmentLevel(Enchantments.f_44952_) > 0;
        ItemStack stack = player.m_6298_(itemStack);

        int charge = this.m_8105_(itemStack) - timeLeft;
        charge = ForgeEventFactory.onArrowLoose(itemStack, level, player, charge, !stack.m_41619_() || noAmmoNeeded);
        if (charge < 0) {
            return;
        }

        if (stack.m_41619_() && !noAmmoNeeded) {
            return;
        }

        if (stack.m_41619_()) {
            // With no ammo found but none needed, a default arrow stack stands in, so the later
            // arrow creation always has a stack.
            stack = new ItemStack(Items.f_42412_);
        }

        float power = m_40661_(charge);
        // Too weak a draw fires nothing and consumes nothing.
        if (power < 0.1) {
            return;
        }

        boolean infinite = player.m_150110_().f_35937_
                || ((stack.m_41720_() instanceof ArrowItem
                && ((ArrowItem) stack.m_41720_()).isInfinite(stack, itemStack, player)));

        if (!level.f_46443_) {
            // Ammo whose item is not an ArrowItem falls back to the default arrow item.
            ArrowItem arrowItem = (ArrowItem) (stack.m_41720_() instanceof ArrowItem ? stack.m_41720_() : Items.f_42412_);
            AbstractArrow arrow = arrowItem.m_6394_(level, stack, player);

            // 自定义箭支
            arrow = customArrow(arrow);

            // 设置箭支运动方向
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);

            // 处理暴击
            if (power == 1.0F) {
                arrow.m_36762_(true);
            }

            // 施加力量附魔
            int powerLevel = itemStack.getEnchantmentLevel(Enchantments.f_44988_);
            if (powerLevel > 0) {
                // Adds 0.5 per level plus 0.5. For example, level 3 raises base damage by 2.0.
                arrow.m_36781_(arrow.m_36789_() + powerLevel * 0.5 + 0.5);
            }

            // 施加击退附魔
            int punchLevel = itemStack.getEnchantmentLevel(Enchantments.f_44989_);
            if (punchLevel > 0) {
                arrow.m_36735_(punchLevel);
            }

            // 施加火焰附魔
            if (itemStack.getEnchantmentLevel(Enchantments.f_44990_) > 0) {
                // The number 100 is passed as it stands for the fire effect.
                arrow.m_20254_(100);
            }

            // 消耗耐久
            itemStack.m_41622_(1, player, entity -> entity.m_21190_(player.m_7655_()));

            // 处理无限箭支
            if (infinite || (player.m_150110_().f_35937_ &&
                    (stack.m_150930_(Items.f_42737_) || stack.m_150930_(Items.f_42738_)))) {
                arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            // The cast to ServerPlayer holds because this branch runs only when the level is not
            // client-side. Spell data is attached before the arrow is added to the level.
            putSpell(arrow, itemStack, (ServerPlayer) player);

            level.m_7967_(arrow);
        }

        // The pitch falls as the random term grows and rises with power. For example, a random
        // value of 0.5 at full power gives 1/1.4 + 0.5 ≈ 1.21.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
                1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);

        // Ammo is consumed only for a shot that is neither infinite nor made with the ability
        // flag. A stack emptied this way is removed from the inventory.
        if (!infinite && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            if (stack.m_41619_()) {
                player.m_150109_().m_36057_(stack);
            }
        }

        // The use of this item is recorded in the player's statistics on every shot that reaches
        // this point, on both client and server.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }
}
