// Stand-in for Whisperwoods: the wisp colours.
package dev.itsmeow.whisperwoods.util;

public class WispColors {
    public static final WispColor BLUE = new WispColor(0x00AAFF);

    public static class WispColor {
        private final int color;

        public WispColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
