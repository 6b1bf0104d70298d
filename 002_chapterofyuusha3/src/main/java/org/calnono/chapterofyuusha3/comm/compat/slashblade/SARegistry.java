/*
 * Registers one SlashBlade combo state and one slash art that points to it, both under the id
 * synced_health_bypass. The static block builds both entries when the class loads, and init must
 * then be called with the mod event bus to attach the two deferred registers. On tick frame 3 of
 * the combo, a server-player wielder plays a sound. Every LivingEntity found around it is then
 * passed to SyncedHealthBypass.killEntity, except the player and the entities that player owns.
 */
package org.calnono.chapterofyuusha3.comm.compat.slashblade;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.init.DefaultResources;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.utils.SyncedHealthBypass;

/**
 * 斬姬注册类
 */
public class SARegistry {
	public static void init(final IEventBus modEventBus){
		COMBO_STATES.register(modEventBus);
		SLASH_ARTS.register(modEventBus);
	}

	/**
	 * 范围击杀的斬姬刀登录
	 */
	public static final DeferredRegister<ComboState> COMBO_STATES = DeferredRegister.create(ComboState.REGISTRY_KEY,ChapterOfYuusha3Core.MODID);
	/**
	 * Both registers are initialized before the static block below, because Java runs static
	 * initializers in source order. Moving the block above these lines would register against
	 * null.
	 */
	public static final DeferredRegister<SlashArts> SLASH_ARTS = DeferredRegister.create(SlashArts.REGISTRY_KEY,ChapterOfYuusha3Core.MODID);

	public static final RegistryObject<ComboState> KILL_ENTITY_COMBO;
	public static final RegistryObject<SlashArts> KILL_ENTITY_ARTS;

	static {
		// 范围击杀的斬姬刀技
		ComboState.Builder synced_health_bypass = ComboState.Builder.newInstance()
				.startAndEnd(400, 430)
				.priority(50)
				.motionLoc(DefaultResources.ExMotionLocation) // 动作效果
				.next(ComboState.TimeoutNext.buildFromFrame(15, e -> SlashBlade.prefix("none")))
				.nextOfTimeout(e -> SlashBlade.prefix("none"))
				.addTickAction(ComboState.TimeLineTickAction.getBuilder()
						.put(3, entity -> {
							// 执行命中(攻击半径)
							if (entity instanceof ServerPlayer player) {
								// The action runs only for a ServerPlayer wielder, so other
								// entities do nothing. The sound's position is taken from the
								// player's block coordinates.
								BlockPos blockPos = player.m_20183_();
								Level world = player.m_9236_();
								world.m_6263_(null, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
										SoundEvents.f_11669_, SoundSource.BLOCKS, 1.0F, 1.0F);
								// The 16.0 values set the search extent on each axis around the
								// caster's bounding box. The caster lies inside that box, which is
								// why it is filtered out below.
								player.m_9236_().m_45976_(LivingEntity.class,
										entity.m_20191_().m_82377_(16.0, 16.0, 16.0)).forEach(e -> {
											// The caster itself is skipped.
											if (e.equals(player)) return;
											if (e instanceof OwnableEntity ownableEntity) {
												// An owned entity is spared only when m_269323_
												// returns this player. Ownerless entities, and those
												// owned by someone else, still go to killEntity.
												if (ownableEntity.m_269323_() != null && ownableEntity.m_269323_().equals(player)) return;
											}
											SyncedHealthBypass.killEntity(e, player);
										});
							}
						})
						.build())
				.releaseAction(ComboState::releaseActionQuickCharge);

		// The builder is configured once in this block, and the supplier builds the ComboState
		// when the registry asks for it.
		KILL_ENTITY_COMBO = COMBO_STATES.register("synced_health_bypass", synced_health_bypass::build);
		// The slash art returns the combo's RegistryObject id, tying it to the combo registered on
		// the line above.
		KILL_ENTITY_ARTS = SLASH_ARTS.register("synced_health_bypass",() -> new SlashArts(e -> KILL_ENTITY_COMBO.getId()));
	}
}
