/*
 * Mixin accessor that exposes the bookmarkList field of JEI's BookmarkOverlay through a getter,
 * with remapping off so JEI's names are used as they stand.
 */
package org.calnono.chapterofyuusha3.mixin.jei;

import mezz.jei.gui.bookmarks.BookmarkList;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = BookmarkOverlay.class, remap = false)
public interface BookmarkOverlayAccessor {
    @Accessor(value = "bookmarkList", remap = false)
    BookmarkList getBookmarkList();
}
