// Stand-in for JEI: a bookmark and its panel element.
package mezz.jei.gui.bookmarks;

import mezz.jei.gui.overlay.elements.IElement;

public interface IBookmark {
    IElement<?> getElement();
}
