// Stand-in for JEI: the running JEI, handed to plugins.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    /**
     * This stub gives only the bookmark overlay, while JEI's runtime also gives others, such as
     * the ingredient list overlay.
     */
    IBookmarkOverlay getBookmarkOverlay();
}
