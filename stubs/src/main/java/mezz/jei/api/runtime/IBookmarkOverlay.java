// Stand-in for JEI: the bookmark panel.
package mezz.jei.api.runtime;

/**
 * This stub declares no methods, while JEI's bookmark overlay offers lookups such as
 * getIngredientUnderMouse.
 */
public interface IBookmarkOverlay {
}
