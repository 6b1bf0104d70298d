// Stand-in for Minecraft 1.20.1: a stack of items with its NBT.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag f_41590_;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public void m_41640_(net.minecraft.world.entity.LivingEntity target, Player attacker) {
        m_41720_().m_7579_(this, target, attacker);
    }

    public boolean m_150932_(ItemStack other, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction action, Player player, net.minecraft.world.entity.SlotAccess access) {
        return m_41720_().m_142305_(this, other, slot, action, player, access);
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && host.Tags.has(tag.f_203868_(), ForgeRegistries.ITEMS.getKey(item));
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return item == null ? 64 : item.m_41459_();
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = m_255036_(taken);
        m_41774_(taken);
        return split;
    }

    public ItemStack m_41777_() {
        return m_255036_(count);
    }

    public ItemStack m_255036_(int count) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (f_41590_ != null) {
            copy.f_41590_ = f_41590_.m_6426_();
        }
        return copy;
    }

    public boolean m_41782_() {
        return !m_41619_() && f_41590_ != null && !f_41590_.m_128456_();
    }

    public CompoundTag m_41783_() {
        return f_41590_;
    }

    public CompoundTag m_41784_() {
        if (f_41590_ == null) {
            f_41590_ = new CompoundTag();
        }
        return f_41590_;
    }

    public void m_41751_(CompoundTag tag) {
        f_41590_ = tag;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.f_41590_, b.f_41590_));
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a == b || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    /**
     * Reads the stored name as plain text, and m_41714_ stores plain text, unlike Minecraft, which
     * keeps the name as JSON and so keeps its style.
     */
    public Component m_41611_() {
        CompoundTag display = m_41783_() == null ? null : m_41783_().m_128469_("display");
        return display != null && display.m_128441_("Name") ? Component.m_237113_(display.m_128461_("Name")) : m_41720_().m_7626_(this);
    }

    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", name.getString());
        m_41784_().m_128365_("display", display);
        return this;
    }

    public ListTag m_41785_() {
        return f_41590_ == null ? new ListTag() : f_41590_.m_128437_("Enchantments", 10);
    }

    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        entry.m_128376_("lvl", (short) level);
        list.add(entry);
        m_41784_().m_128365_("Enchantments", list);
    }

    /**
     * Returns the stored level as it stands, even on an empty stack, unlike Minecraft, which gives
     * 0 for an empty stack and clamps the level to 0..255.
     */
    public int getEnchantmentLevel(Enchantment enchantment) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        for (Tag tag : m_41785_()) {
            CompoundTag entry = (CompoundTag) tag;
            if (entry.m_128461_("id").equals(String.valueOf(id))) {
                return entry.m_128448_("lvl");
            }
        }
        return 0;
    }

    /**
     * Holds only the name and the item's own lines, unlike Minecraft, which adds enchantments,
     * attribute modifiers and more, and Forge, which also posts ItemTooltipEvent.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41611_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    /**
     * Applies the full amount, unlike Minecraft, which skips stacks tagged Unbreakable, lets
     * Unbreaking absorb points and resets the damage to zero once the stack breaks.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.m_41462_() > 0 && !(entity instanceof Player p && p.m_7500_())) {
            int damage = m_41784_().m_128451_("Damage") + amount;
            m_41784_().m_128405_("Damage", damage);
            if (damage >= item.m_41462_()) {
                onBroken.accept(entity);
                m_41774_(1);
            }
        }
    }

    public int m_41773_() {
        return f_41590_ == null ? 0 : f_41590_.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
