// Stand-in for RevelationFix: its client options.
package com.mega.revelationfix.common.config;

public class ClientConfig {
    public static boolean enableSpecialHaloEffect = true;
}
