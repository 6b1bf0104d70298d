// Stand-in for Rough Blade (client): whether the blade model is hidden, toggled by its key.
package net.exmo.rough_blade.content.client;

public class LSClientData {
    private static boolean hideModel;

    public static void toggleHideModel() {
        hideModel = !hideModel;
    }

    public static boolean isHideModel() {
        return hideModel;
    }
}
