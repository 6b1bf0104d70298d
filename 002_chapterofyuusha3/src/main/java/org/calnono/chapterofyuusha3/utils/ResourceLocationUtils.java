package org.calnono.chapterofyuusha3.utils;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationUtils {
    public static ResourceLocation getResourceLocation(String path) {
        return new ResourceLocation("chapter_of_yuusha_3_core", path);
    }
}
