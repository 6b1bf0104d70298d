// Stand-in for Goety: maths helpers.
package com.Polarice3.Goety.utils;

public class MathHelper {
    public static int secondsToTicks(int seconds) {
        return seconds * 20;
    }
}
