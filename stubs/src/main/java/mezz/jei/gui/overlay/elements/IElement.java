// Stand-in for JEI: an element shown in an ingredient panel.
package mezz.jei.gui.overlay.elements;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IElement<T> {
    ITypedIngredient<T> getTypedIngredient();
}
