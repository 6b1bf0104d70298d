// Stand-in for EndingLib: the client's animation clock, in degrees.
package com.mega.endinglib.util.time;

public class TimeContext {
    public static class Client {
        public static float getCommonDegrees() {
            return (System.currentTimeMillis() % 36000L) / 100.0F;
        }
    }
}
