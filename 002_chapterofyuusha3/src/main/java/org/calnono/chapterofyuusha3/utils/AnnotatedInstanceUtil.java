/*
 * Finds classes that carry a given annotation in the Forge scan data of every loaded mod, loads
 * them by name and keeps those assignable to a required type. getInstances then builds one new
 * object per class through its no-argument constructor, while getAnnotatedClasses returns the
 * classes themselves; both share getClassNames for discovery. Load and construction failures are
 * logged per class and skipped rather than thrown, so the result can be shorter than the number of
 * annotated classes.
 */
package org.calnono.chapterofyuusha3.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.jetbrains.annotations.NotNull;
import org.objectweb.asm.Type;

public final class AnnotatedInstanceUtil {
    /**
     * 抽象注解实例获取工具方法<br/>
     * 通用方法，可用于获取任意注解标记的实例
     *
     * @param annotationClass     目标注解类
     * @param requiredSuperClass  目标实例需要满足的父类/接口类型
     * @param <T>                 泛型标注
     * @return 包含所有命中实例的列表，实例按注解发现顺序排列
     * @implNote 需要注意的是每次调用本方法都会创建所有的命中实例
     */
    public static <T> List<T> getInstances(
            Class<?> annotationClass,
            Class<T> requiredSuperClass) {
        // 设置注解
        Type annotationType = Type.getType(annotationClass);
        // Discovery order is mod scan order, then annotation order within each mod, and that order
        // fixes the order of the returned list.
        Set<String> extensionClassNames = getClassNames(annotationType);
        // 实例化安全验证后的类
        List<T> instances = new ArrayList<>();
        for (String className : extensionClassNames) {
            try {
                // Class.forName with one argument also initializes the class, so static
                // initializers run here; a failure there surfaces as ExceptionInInitializerError,
                // a LinkageError caught below.
                Class<?> asmClass = Class.forName(className);
                // A class that has the annotation but the wrong type is warned about and skipped
                // instead of failing the cast.
                if (!requiredSuperClass.isAssignableFrom(asmClass)) {
                    ChapterOfYuusha3Core.LOGGER.warn("类 {} 未实现 {}",
                            className,
                            requiredSuperClass.getSimpleName());
                    continue;
                }
                // The cast is unchecked but backed by the isAssignableFrom test just above.
                @SuppressWarnings("unchecked")
                Class<? extends T> asmInstanceClass = (Class<? extends T>) asmClass;
                // getDeclaredConstructor() looks only for a no-argument constructor; a class
                // without one lands in NoSuchMethodException, and a constructor not accessible
                // from here lands in IllegalAccessException.
                T instance = asmInstanceClass.getDeclaredConstructor().newInstance();
                instances.add(instance);
                ChapterOfYuusha3Core.LOGGER.debug("成功加载: {}", className);
            } catch (ClassNotFoundException e) {
                ChapterOfYuusha3Core.LOGGER.error("类未找到: {}", className, e);
            } catch (InstantiationException | IllegalAccessException e) {
                ChapterOfYuusha3Core.LOGGER.error("实例化失败: {}", className, e);
            } catch (NoSuchMethodException e) {
                ChapterOfYuusha3Core.LOGGER.error("无默认构造函数: {}", className, e);
            } catch (InvocationTargetException e) {
                // The throwable raised inside the constructor is logged, not the
                // InvocationTargetException wrapper.
                ChapterOfYuusha3Core.LOGGER.error("构造函数执行失败: {}", className,
                        e.getTargetException());
            } catch (LinkageError e) {
                ChapterOfYuusha3Core.LOGGER.error("链接错误: {}", className, e);
            }
        }
        return instances;
    }

    @NotNull
    private static Set<String> getClassNames(Type annotationType) {
        // 获取所有模组的注解数据
        List<ModFileScanData> allScanData = ModList.get().getAllScanData();
        // 收集所有被注解的类名（此步骤收集所有模组的类，可能会有不需要的类一起被实例化）
        Set<String> extensionClassNames = new LinkedHashSet<>();
        // The LinkedHashSet drops a class name seen twice, for example when the same annotated
        // class shows up in more than one scan entry, while keeping first-seen order.
        for (ModFileScanData scanData : allScanData) {
            for (ModFileScanData.AnnotationData data : scanData.getAnnotations()) {
                // ASM Type values are compared with Objects.equals, so matching is by the
                // annotation's type descriptor rather than by a loaded Class.
                if (Objects.equals(data.annotationType(), annotationType)) {
                    String memberName = data.memberName();
                    extensionClassNames.add(memberName);
                    ChapterOfYuusha3Core.LOGGER.debug("发现注解类: {}", memberName);
                }
            }
        }
        return extensionClassNames;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<Class<? extends T>> getAnnotatedClasses(
            Class<?> annotationClass, Class<T> requiredSuperClass) {
        Type annotationType = Type.getType(annotationClass);
        // 获取所有被注解的类名
        Set<String> extensionClassNames = getClassNames(annotationType);
        // 加载并验证注解类
        List<Class<? extends T>> classes = new ArrayList<>();

        for (String className : extensionClassNames) {
            try {
                Class<?> asmClass = Class.forName(className);
                // Unlike getInstances, a class of the wrong type is dropped without a warning, and
                // no instance is created.
                if (requiredSuperClass.isAssignableFrom(asmClass)) {
                    classes.add((Class<? extends T>) asmClass);
                }
            } catch (ClassNotFoundException e) {
                ChapterOfYuusha3Core.LOGGER.error("类未找到: {}", className, e);
            } catch (LinkageError e) {
                ChapterOfYuusha3Core.LOGGER.error("链接错误: {}", className, e);
            }
        }
        return classes;
    }
}
