/*
 * Jade block tooltip provider for the altar. It reads the boolean permission_to_damage from the
 * block entity's persistent data and adds an unprotected line when it is set and a protected line
 * otherwise.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * 祭坛方块保护状态（permission_to_damage 由 AltarBlockMixin 写入方块实体的持久数据）
 */
public enum AltarBlockPermissionToDamageProvider implements IBlockComponentProvider {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // A block without a block entity gets no line at all.
        if (accessor.getBlockEntity() != null) {
            boolean permitted = accessor.getBlockEntity().getPersistentData().m_128471_("permission_to_damage");
            tooltip.add(Component.m_237115_(permitted ? "jade.chapter_of_yuusha_3_core.altar.unprotected" : "jade.chapter_of_yuusha_3_core.altar.protected"));
        }
    }

    @Override
    public ResourceLocation getUid() {
        // The uid built here must match the one this provider is registered and configured under
        // in Jade.
        return ResourceLocationUtils.getResourceLocation("altar_permission_to_damage");
    }
}
