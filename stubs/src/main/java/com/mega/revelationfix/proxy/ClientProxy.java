// Stand-in for RevelationFix (client): its shader ids.
package com.mega.revelationfix.proxy;

import net.minecraft.resources.ResourceLocation;

public class ClientProxy {
    public static final ResourceLocation ODAMANE_SHADER = new ResourceLocation("revelationfix", "shaders/post/odamane.json");
}
