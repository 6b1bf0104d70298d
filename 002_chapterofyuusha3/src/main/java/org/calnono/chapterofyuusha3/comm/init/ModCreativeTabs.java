/*
 * Registers one creative tab whose contents are gathered by reflection. Every static
 * RegistryObject field of ModItems that holds an Item is added as itself. Every such field of
 * ModEnchantments that holds an Enchantment is expanded into one enchanted book per level. The
 * generic scanner reads the fields, filters them by value type and hands each match to a per-type
 * consumer. It logs and skips any field it cannot read.
 */
package org.calnono.chapterofyuusha3.comm.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, ChapterOfYuusha3Core.MODID);

    /**
     * The icon and contents lambdas run only when the tab invokes them, not when this field is
     * initialised. The contents lambda adds items first and enchanted books after them.
     */
    public static final RegistryObject<CreativeModeTab> CREATE_TAB = CREATIVE_MODE_TABS.register("creative_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.ADAPTATION.get()))
                    .m_257941_(Component.m_237115_("item_group.chapter_of_yuusha_3_core.creative_tab"))
                    .m_257501_((parameters,output) -> {
                        // 使用反射自动添加所有物品
                        addItemsAutomatically(output);
                        // 使用反射自动添加所有附魔书
                        addEnchantedBooksAutomatically(output);
                    })
                    .m_257652_());

    /**
     * Attaches the deferred register to the given bus; the tab is not registered until this is
     * called.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

    /**
     * 通用方法：使用反射将类中的所有RegistryObject<T>添加到输出中
     *
     * @param output        创造模式标签输出
     * @param registryClass 包含注册对象的类
     * @param targetType    目标类型
     * @param consumer      处理每个注册对象的消费者
     * @param errorMessage  无法访问字段时记录的错误信息
     * @param <T>           注册对象的类型
     */
    private static <T> void addRegistryObjectsAutomatically(
            CreativeModeTab.Output output,
            Class<?> registryClass,
            Class<T> targetType,
            BiConsumer<CreativeModeTab.Output, T> consumer,
            String errorMessage) {

        // 获取注册类中的所有静态RegistryObject字段
        List<Field> fields = Arrays.stream(registryClass.getDeclaredFields())
                .filter(field -> Modifier.isStatic(field.getModifiers()) &&
                        RegistryObject.class.isAssignableFrom(field.getType()))
                .toList();

        // 遍历每个字段，将对应的注册对象交给消费者处理
        for (Field field : fields) {
            try {
                // field.get(null) works because only static fields pass the filter. A field this
                // class cannot access throws IllegalAccessException, which is caught below.
                // DeferredRegister fields such as CORE_ITEMS are not RegistryObjects, so they are
                // filtered out before this point.
                Object fieldValue = field.get(null);
                // Also skips fields whose value is null.
                if (fieldValue instanceof RegistryObject<?> registryObject) {
                    // 检查注册对象是否为目标类型
                    if (targetType.isInstance(registryObject.get())) {
                        // Values of any other type are skipped silently. Order follows
                        // getDeclaredFields, which Java does not promise to match declaration
                        // order.
                        T instance = targetType.cast(registryObject.get());
                        consumer.accept(output, instance);
                    }
                }
            } catch (IllegalAccessException e) {
                // The exception is the last argument, so it is logged with its stack trace, and
                // the loop moves on to the next field.
                ChapterOfYuusha3Core.LOGGER.error("{}: {}", errorMessage, field.getName(), e);
            }
        }
    }

    /**
     * 使用反射自动将ModItems类中定义的所有物品添加到创造模式标签中
     */
    private static void addItemsAutomatically(CreativeModeTab.Output output) {
        // Each Item is passed to the output as-is through Output's m_246326_.
        addRegistryObjectsAutomatically(
                output,
                ModItems.class,
                Item.class,
                CreativeModeTab.Output::m_246326_,
                "自动添加物品失败:无法访问字段");
    }

    /**
     * 使用反射自动将ModEnchantments类中定义的所有附魔添加到创造模式标签中
     * 为每个附魔的每个等级创建单独的附魔书
     */
    private static void addEnchantedBooksAutomatically(CreativeModeTab.Output output) {
        // Enchantments go through addEnchantedBooksLevel, so one enchantment can produce several
        // tab entries.
        addRegistryObjectsAutomatically(
                output,
                ModEnchantments.class,
                Enchantment.class,
                ModCreativeTabs::addEnchantedBooksLevel,
                "自动添加附魔书失败:无法访问字段");
    }

    /**
     * 创建附魔书
     *
     * @param enchantment 附魔
     * @param level       附魔等级
     * @return 附魔书物品堆
     */
    private static ItemStack createEnchantedBook(Enchantment enchantment, int level) {
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, level));
        return book;
    }

    /**
     * 为附魔的每个等级添加附魔书
     * 遍历从最小等级到最大等级的所有等级，为每个等级创建一本附魔书
     *
     * @param output      创造模式标签输出
     * @param enchantment 附魔
     */
    private static void addEnchantedBooksLevel(CreativeModeTab.Output output, Enchantment enchantment) {
        // Both bounds are inclusive: bounds of 1 and 3 give three books, at levels 1, 2 and 3. A
        // lower bound above the upper bound gives no books.
        for (int i = enchantment.m_44702_(); i <= enchantment.m_6586_(); i++) {
            output.m_246342_(createEnchantedBook(enchantment, i));
        }
    }
}
