// Stand-in for RevelationFix: whether a shader pack (Oculus) is in use; the host says.
package com.mega.revelationfix.common.compat;

public class SafeClass {
    public static boolean shaderPackInUse;

    public static boolean usingShaderPack() {
        return shaderPackInUse;
    }
}
