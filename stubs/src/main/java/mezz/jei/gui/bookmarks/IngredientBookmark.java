// Stand-in for JEI: a bookmarked ingredient.
package mezz.jei.gui.bookmarks;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.gui.overlay.elements.IElement;

public record IngredientBookmark<T>(ITypedIngredient<T> typedIngredient) implements IBookmark, IElement<T> {
    @Override
    public IElement<?> getElement() {
        return this;
    }

    @Override
    public ITypedIngredient<T> getTypedIngredient() {
        return typedIngredient;
    }
}
