// Stand-in for SlashBlade: Resharped: the blade item renderer (inventory icon and held model).
package mods.flammpfeil.slashblade.client.renderer;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class SlashBladeTEISR {
    public void m_108829_(ItemStack blade, boolean gui, MultiBufferSource buffer, int light) {
        if (gui) {
            lambda$renderIcon$4(BladeDraw.of(blade), buffer, light);
        } else {
            lambda$renderModel$12(BladeDraw.of(blade), buffer, light);
        }
    }

    private static void lambda$renderIcon$4(ISlashBladeState state, MultiBufferSource buffer, int light) {
        BladeDraw.draw(state, state.getTexture(), buffer, light);
    }

    private static void lambda$renderModel$12(ISlashBladeState state, MultiBufferSource buffer, int light) {
        BladeDraw.draw(state, state.getTexture(), buffer, light);
    }
}
