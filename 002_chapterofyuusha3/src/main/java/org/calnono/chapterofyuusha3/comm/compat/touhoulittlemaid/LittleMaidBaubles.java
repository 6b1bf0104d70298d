/*
 * Touhou Little Maid extension, marked with @LittleMaidExtension, that links items to maid bauble
 * behaviours and adds render layers to maid models. bindMaidBauble pairs this mod's items, plus
 * one item each from the avaritia and Goety packages, with bauble objects through the
 * BaubleManager. The two layer methods add the same three kinds of layer, phantom servant eyes,
 * halo and odamane halo. One set goes to the standard maid renderer and the gecko versions go to
 * the gecko renderer; these methods, like the empty addMaidTips, are client only.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.client.overlay.MaidTipsOverlay;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.EntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.ForeverLoveBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.InfinityTotemBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.LifeLimiterBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.MaidIronsSpellBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.TotemOfSoulsBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.TrueSightGemBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidHaloGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidHaloLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidOdamaneHaloGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidOdamaneHaloLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidPhantomServantEyesGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidPhantomServantEyesLayer;
import org.calnono.chapterofyuusha3.comm.init.ModItems;

@LittleMaidExtension
public class LittleMaidBaubles implements ILittleMaid {
    @Override
    public void bindMaidBauble(BaubleManager manager) {
        // Each call binds one item to one bauble object. Five receive a fresh instance, while
        // MAID_IRONS_SPELL receives the shared object from MaidIronsSpellBauble.getInstance().
        manager.bind(ModItems.FOREVER_LOVE, new ForeverLoveBauble());
        // Read directly from the avaritia package's ModItems class, so that class must be loadable
        // when this method runs.
        manager.bind(committee.nova.mods.avaritia.init.registry.ModItems.infinity_totem, new InfinityTotemBauble());
        manager.bind(ModItems.LIFE_LIMITER, new LifeLimiterBauble());
        manager.bind(ModItems.TRUE_SIGHT_GEM, new TrueSightGemBauble());
        // Unlike the other entries, this item is read through get() at bind time rather than
        // passed as a field value.
        manager.bind(com.Polarice3.Goety.common.items.ModItems.TOTEM_OF_SOULS.get(), new TotemOfSoulsBauble());
        manager.bind(ModItems.MAID_IRONS_SPELL, MaidIronsSpellBauble.getInstance());
    }

    /**
     * Intentionally empty, so no maid tips are added; OnlyIn(CLIENT) strips this and the two layer
     * methods when loading on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void addMaidTips(MaidTipsOverlay maidTipsOverlay) {

    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addAdditionMaidLayer(EntityMaidRenderer renderer, EntityRendererProvider.Context context) {
        // Layers are added in the order eyes, halo, odamane halo; the gecko method keeps the same
        // order.
        renderer.m_115326_(new MaidPhantomServantEyesLayer(renderer));
        renderer.m_115326_(new MaidHaloLayer(renderer));
        renderer.m_115326_(new MaidOdamaneHaloLayer(renderer));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addAdditionGeckoMaidLayer(GeckoEntityMaidRenderer<? extends Mob> renderer, EntityRendererProvider.Context context) {
        // Generic gecko variants of the same three layers, each built with the renderer so its
        // type follows the renderer's wildcard type.
        renderer.addLayer(new MaidPhantomServantEyesGeckoLayer<>(renderer));
        renderer.addLayer(new MaidHaloGeckoLayer<>(renderer));
        renderer.addLayer(new MaidOdamaneHaloGeckoLayer<>(renderer));
    }
}
