/*
 * Keeps a client-side set of item stacks bookmarked in JEI. initializeCache fills the set from the
 * bookmark overlay's list, reached through a mixin accessor, once JEIHelper receives the JEI
 * runtime. addItem and removeItem keep the set current, and isItemBookmarked answers lookups. All
 * three match stacks by item and ItemStack.m_150942_ while ignoring count. The set is backed by a
 * ConcurrentHashMap, so it can be read and changed from different threads without outside locking.
 */
package org.calnono.chapterofyuusha3.comm.compat.retraining;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IBookmarkOverlay;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.gui.bookmarks.BookmarkList;
import mezz.jei.gui.overlay.elements.IElement;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.mixin.jei.BookmarkOverlayAccessor;

/**
 * 物品收藏缓存管理类
 */
public class BookmarkCache {

	/**
	 * Membership is never tested with contains; every method scans with
	 * areItemStacksEqualIgnoreCount instead, so two stacks of different counts still match.
	 */
	private static final Set<ItemStack> bookmarkedItems = Collections.newSetFromMap(new ConcurrentHashMap<>());

	/**
	 * 检查物品是否已收藏
	 */
	public static boolean isItemBookmarked(ItemStack itemStack) {
		if (itemStack.m_41619_()) return false;

		// A linear scan over the whole set on each call, so its cost grows with the number of
		// bookmarks.
		return bookmarkedItems.stream().anyMatch(stack -> areItemStacksEqualIgnoreCount(stack, itemStack));
	}

	/**
	 * 添加物品到收藏缓存
	 */
	public static void addItem(ItemStack itemStack) {
		if (!itemStack.m_41619_()) {
			// Any matching entry is removed before the add, so calling addItem twice for the same
			// item replaces the entry instead of keeping two.
			bookmarkedItems.removeIf(stack -> areItemStacksEqualIgnoreCount(stack, itemStack));
			// Stores the caller's stack object itself. No copy is made here.
			bookmarkedItems.add(itemStack);
		}
	}

	/**
	 * 从收藏缓存移除物品
	 */
	public static void removeItem(ItemStack itemStack) {
		if (!itemStack.m_41619_()) {
			bookmarkedItems.removeIf(stack -> areItemStacksEqualIgnoreCount(stack, itemStack));
		}
	}

	/**
	 * 比较两个物品堆是否相等（忽略数量）
	 */
	private static boolean areItemStacksEqualIgnoreCount(ItemStack stack1, ItemStack stack2) {
		// Two stacks for which m_41619_ holds count as equal. If only one does, they differ.
		// Different m_41720_ results end the check before the final comparison.
		if (stack1.m_41619_() && stack2.m_41619_()) return true;
		if (stack1.m_41619_() || stack2.m_41619_()) return false;
		if (stack1.m_41720_() != stack2.m_41720_()) return false;
		
		return ItemStack.m_150942_(stack1, stack2);
	}

	/**
	 * 清空缓存
	 */
	public static void clear() {
		bookmarkedItems.clear();
	}

	/**
	 * 初始化缓存（从 BookmarkList 读取现有收藏）
	 */
	public static void initializeCache() {
		// Clearing first means an early return or a caught exception leaves the cache empty rather
		// than holding stale entries.
		bookmarkedItems.clear();
		try {
			IJeiRuntime runtime = JEIHelper.getRuntime();
			if (runtime == null) return;

			IBookmarkOverlay bookmarkOverlay = runtime.getBookmarkOverlay();
			// If the overlay is not the mixin-backed accessor type, nothing is loaded and the
			// cache stays empty.
			if (!(bookmarkOverlay instanceof BookmarkOverlayAccessor accessor)) return;

			BookmarkList bookmarkList = accessor.getBookmarkList();

			for (IElement<?> element : bookmarkList.getElements()) {
				// Elements whose ingredient is not an item stack give an empty Optional and are
				// skipped.
				element.getTypedIngredient().getIngredient(VanillaTypes.ITEM_STACK)
						.ifPresent(bookmarkedItems::add);
			}

			ChapterOfYuusha3Core.LOGGER.info("收藏缓存初始化完成: {} 个物品", bookmarkedItems.size());
		} catch (Exception e) {
			// Only the exception message is logged, not its stack trace.
			ChapterOfYuusha3Core.LOGGER.error("初始化收藏缓存失败: {}", e.getMessage());
		}
	}
}
