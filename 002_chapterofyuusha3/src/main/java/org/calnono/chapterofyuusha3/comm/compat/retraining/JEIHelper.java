/*
 * A client-only JEI plugin that keeps the runtime JEI hands it in a static field. As soon as that
 * runtime arrives, it loads BookmarkCache, then exposes both the runtime and the cached bookmark
 * check to other code.
 */
package org.calnono.chapterofyuusha3.comm.compat.retraining;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;
import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
@JeiPlugin
public class JEIHelper implements IModPlugin {

    /**
     * Stays null until onRuntimeAvailable runs. Before then, getRuntime returns null, and
     * BookmarkCache.initializeCache returns early.
     */
    private static IJeiRuntime jeiRuntime;

    @NotNull
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocationUtils.getResourceLocation("retraining_jei_plugin");
    }

    @Override
    public void onRuntimeAvailable(@NotNull IJeiRuntime jeiRuntime) {
        // The field has to be set before initializeCache runs, because that method reads it back
        // through getRuntime.
        JEIHelper.jeiRuntime = jeiRuntime;
        // 初始化收藏缓存
        BookmarkCache.initializeCache();
    }

    public static IJeiRuntime getRuntime() {
        return jeiRuntime;
    }

    /**
     * 检查物品是否已收藏（客户端缓存）
     */
    public static boolean isItemBookmarked(ItemStack itemStack) {
        return BookmarkCache.isItemBookmarked(itemStack);
    }
}
