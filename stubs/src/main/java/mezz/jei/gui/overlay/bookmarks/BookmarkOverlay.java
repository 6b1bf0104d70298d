// Stand-in for JEI: the bookmark panel over its bookmark list.
package mezz.jei.gui.overlay.bookmarks;

import mezz.jei.api.runtime.IBookmarkOverlay;
import mezz.jei.gui.bookmarks.BookmarkList;

public class BookmarkOverlay implements IBookmarkOverlay {
    private final BookmarkList bookmarkList;

    public BookmarkOverlay(BookmarkList bookmarkList) {
        this.bookmarkList = bookmarkList;
    }
}
