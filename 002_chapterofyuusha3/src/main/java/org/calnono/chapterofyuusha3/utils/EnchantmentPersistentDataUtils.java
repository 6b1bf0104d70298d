/*
 * Reads and writes enchantment entries, each a compound holding an "id" string and a short "lvl",
 * kept in a list under the "Enchantments" key of a given CompoundTag.
 */
package org.calnono.chapterofyuusha3.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;

public class EnchantmentPersistentDataUtils {
    public static final String TAG_NAME = "Enchantments";

    /**
     * 将指定的附魔插入到附魔标签中
     *
     * @param tag            附魔标签
     * @param enchantmentKey 附魔的标识符
     * @param level          附魔的等级
     */
    public static void putEnchantment(CompoundTag tag, String enchantmentKey, int level) {
        ListTag enchantmentsList = tag.m_128437_(TAG_NAME, 10); // 10表示复合标签类型
        boolean found = false;

        // 遍历已有的附魔列表
        for (int i = 0; i < enchantmentsList.size(); i++) {
            CompoundTag enchantmentTag = enchantmentsList.m_128728_(i);
            // Only the first entry whose id matches is updated; any later duplicate keeps its old
            // level.
            if (enchantmentTag.m_128461_("id").equals(enchantmentKey)) {
                // 如果找到相同标识符的附魔，则直接修改其等级
                enchantmentTag.m_128376_("lvl", (short) level);
                found = true;
                break;
            }
        }

        if (!found) {
            // 如果没有找到相同的附魔，则新增
            CompoundTag newEnchantment = new CompoundTag();
            newEnchantment.m_128359_("id", enchantmentKey);
            newEnchantment.m_128376_("lvl", (short) level);
            enchantmentsList.add(newEnchantment);
        }

        // Writing the list back under TAG_NAME leaves the entry stored in tag whichever list
        // m_128437_ returned.
        tag.m_128365_(TAG_NAME, enchantmentsList);
    }

    /**
     * 将指定的附魔插入到附魔标签中
     *
     * @param tag            附魔标签
     * @param enchantmentKey 附魔
     * @param level          附魔的等级
     */
    public static void putEnchantment(CompoundTag tag, ResourceLocation enchantmentKey, int level) {
        putEnchantment(tag, enchantmentKey.toString(), level);
    }

    /**
     * 获取指定附魔的等级
     *
     * @param tag            附魔标签
     * @param enchantmentKey 附魔的标识符
     * @return 如果找到相应的附魔，返回等级；否则返回0
     */
    public static int getEnchantmentLevel(CompoundTag tag, String enchantmentKey) {
        // A null tag, or one without TAG_NAME, yields 0, the same value as an absent enchantment
        // or one stored with level 0.
        if (tag != null && tag.m_128441_(TAG_NAME)) {
            ListTag enchantmentsList = tag.m_128437_(TAG_NAME, 10); // 10表示复合标签类型
            for (int i = 0; i < enchantmentsList.size(); i++) {
                CompoundTag enchantmentTag = enchantmentsList.m_128728_(i);
                // Matching is exact string equality, so the ResourceLocation overloads only find
                // ids stored in its toString form.
                if (enchantmentTag.m_128461_("id").equals(enchantmentKey)) {
                    return enchantmentTag.m_128448_("lvl");
                }
            }
        }
        return 0; // 如果没有找到相应的附魔，返回0
    }

    public static int getEnchantmentLevel(CompoundTag persistentData, ResourceLocation resourceLocation) {
        return getEnchantmentLevel(persistentData, resourceLocation.toString());
    }
}
