/*
 * Mirrors JEI bookmark changes into BookmarkCache: after BookmarkList.add or remove finishes, an
 * item-stack bookmark is added to or removed from the cache. Other ingredient types yield an empty
 * Optional from getIngredient and are skipped.
 */
package org.calnono.chapterofyuusha3.mixin.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.gui.bookmarks.BookmarkList;
import mezz.jei.gui.bookmarks.IBookmark;

import org.calnono.chapterofyuusha3.comm.compat.retraining.BookmarkCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BookmarkList.class)
public class BookmarkListMixin {
    @Inject(method = "add", at = @At("TAIL"), remap = false)
    private void onBookmarkAdded(IBookmark bookmark, CallbackInfoReturnable<Boolean> cir) {
        // Injected at TAIL so the return value is known; when add returns false, the cache is left
        // unchanged.
        if (cir.getReturnValue()) {
            bookmark.getElement().getTypedIngredient().getIngredient(VanillaTypes.ITEM_STACK).ifPresent(BookmarkCache::addItem);
        }
    }

    @Inject(method = "remove", at = @At("TAIL"), remap = false)
    private void onBookmarkRemoved(IBookmark bookmark, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            bookmark.getElement().getTypedIngredient().getIngredient(VanillaTypes.ITEM_STACK).ifPresent(BookmarkCache::removeItem);
        }
    }
}
