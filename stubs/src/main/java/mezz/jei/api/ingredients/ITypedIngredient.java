// Stand-in for JEI: an ingredient with its kind.
package mezz.jei.api.ingredients;

import java.util.Optional;

public interface ITypedIngredient<T> {
    IIngredientType<T> getType();

    T getIngredient();

    default <V> Optional<V> getIngredient(IIngredientType<V> ingredientType) {
        return getType() == ingredientType ? Optional.of(ingredientType.getIngredientClass().cast(getIngredient())) : Optional.empty();
    }
}
