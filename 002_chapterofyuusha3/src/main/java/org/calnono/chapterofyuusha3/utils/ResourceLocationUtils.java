/*
 * Builds a ResourceLocation in the ChapterOfYuusha3Core.MODID namespace from the given path.
 */
package org.calnono.chapterofyuusha3.utils;

import net.minecraft.resources.ResourceLocation;
import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public class ResourceLocationUtils {
    public static ResourceLocation getResourceLocation(String path) {
        return new ResourceLocation(ChapterOfYuusha3Core.MODID, path);
    }
}
