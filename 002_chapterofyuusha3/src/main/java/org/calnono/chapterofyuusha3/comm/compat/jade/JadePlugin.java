/*
 * Registers Jade tooltip components on the client: an armor-toughness component for LivingEntity
 * and a component for AltarBlock blocks, while the common-side hook registers nothing.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import com.almostreliable.summoningrituals.altar.AltarBlock;

import net.minecraft.world.entity.LivingEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade 插件主类
 * 进行信息注册
 */
@WailaPlugin
public class JadePlugin implements IWailaPlugin {

	/**
	 * Left empty on purpose, so this plugin adds nothing during common registration.
	 */
	@Override
	public void register(IWailaCommonRegistration registration) {}

	/**
	 * Components are bound by class, so the entity component covers LivingEntity and its
	 * subclasses, and the block component covers AltarBlock.
	 */
	@Override
	public void registerClient(IWailaClientRegistration registration) {
		// 护甲韧性
		registration.registerEntityComponent(ArmorToughnessComponentProvider.INSTANCE,LivingEntity.class);
		// 祭坛方块信息
		registration.registerBlockComponent(AltarBlockPermissionToDamageProvider.INSTANCE, AltarBlock.class);
	}
}
