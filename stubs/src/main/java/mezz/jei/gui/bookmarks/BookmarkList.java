// Stand-in for JEI: the player's bookmarks, in order; a bookmark is added once.
package mezz.jei.gui.bookmarks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.gui.overlay.elements.IElement;

public class BookmarkList {
    private final List<IBookmark> bookmarks = new ArrayList<>();

    public boolean add(IBookmark bookmark) {
        if (bookmarks.contains(bookmark)) {
            return false;
        }
        // Always front, unsaved; JEI chooses front or back by config and saves.
        bookmarks.add(0, bookmark);
        return true;
    }

    public boolean remove(IBookmark bookmark) {
        return bookmarks.remove(bookmark);
    }

    public List<IElement<?>> getElements() {
        List<IElement<?>> elements = new ArrayList<>();
        bookmarks.forEach(bookmark -> elements.add(bookmark.getElement()));
        return elements;
    }
}
