// Stand-in for Touhou Little Maid (client): the maid renderer (bedrock model); add-ons add their layers to it.
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.BedrockModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class EntityMaidRenderer extends MobRenderer<Mob, BedrockModel<Mob>> {
    public EntityMaidRenderer(EntityRendererProvider.Context context) {
        super(context, new BedrockModel<>(), 0.5F);
        TouhouLittleMaid.EXTENSIONS.forEach(extension -> extension.addAdditionMaidLayer(this, context));
    }

    /**
     * Always returns one fixed texture, whereas Touhou Little Maid takes it from the maid's
     * selected model.
     */
    @Override
    public ResourceLocation m_5478_(Mob maid) {
        return new ResourceLocation("touhou_little_maid", "textures/entity/maid.png");
    }
}
