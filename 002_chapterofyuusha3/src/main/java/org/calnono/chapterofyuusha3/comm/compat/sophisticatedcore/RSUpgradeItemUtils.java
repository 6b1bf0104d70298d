/*
 * Holds shared tooltip and use logic for the RS pickup and RS magnet backpack upgrades.
 * Sneak-right-clicking a Refined Storage controller on the server writes three tag keys into the
 * stack: the controller's packed position, its dimension id, and a dimension translation key.
 * appendHoverText reads the position and the translation key back to show the bound network, or a
 * red warning when the stack is unbound. The tooltip also marks an upgrade as disabled when its
 * SophisticatedBackpacksConfig switch is off, and it shows the stack's disabled tag flag as
 * interacting or not interacting with void upgrades.
 */
package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore;

import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeItem;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeItem;
import org.calnono.chapterofyuusha3.config.sophisticatedbackpacks.SophisticatedBackpacksConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

public class RSUpgradeItemUtils {

	public static void appendHoverText(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
		// A disabled notice appears only when the stack's item is that upgrade class and the
		// matching config flag is false.
		if (stack.m_41720_() instanceof RSPickupUpgradeItem && !SophisticatedBackpacksConfig.rsPickupUpgrade) {
			tooltip.add(Component.m_237115_("item.chapter_of_yuusha_3_core.rs_pickup_upgrade.disabled"));
		}
		if (stack.m_41720_() instanceof RSMagnetUpgradeItem && !SophisticatedBackpacksConfig.rsMagnetUpgrade) {
			tooltip.add(Component.m_237115_("item.chapter_of_yuusha_3_core.rs_magnet_upgrade.disabled"));
		}
		// Falls back to a fresh tag, so the reads below never see a null tag.
		CompoundTag tag = stack.m_41783_() != null ? stack.m_41783_() : new CompoundTag();
		tooltip.add(TextBuilder.of("").build());
		// The dimension-name key alone decides the bound or unbound branch. RSBlockPos is read
		// only inside the bound branch.
		if (!tag.m_128461_("RSBlockDimensionName").isEmpty()) {
			// Unpacks the long that useOn stored with m_121878_. Both sides must therefore use the
			// same packing.
			BlockPos blockPos = BlockPos.m_122022_(tag.m_128454_("RSBlockPos"));
			tooltip.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.rs_network.tooltip").colorFlow(1500L, 0.0F,-177277,-3800512,-11797051,-16595319).build());
			// The stored value is the translation key built by getDimensionTranslationKey, so it
			// goes through translate rather than being shown as-is.
			tooltip.add(TextBuilder.translate(tag.m_128461_("RSBlockDimensionName")).colorFlow(1500L,0.3F,-177277,-3800512,-11797051,-16595319).build());
			tooltip.add(TextBuilder.translate(blockPos.m_123344_()).cornflowerBlue().build());
		} else {
			tooltip.add(TextBuilder.of("还未绑定RS网络请先记录信息").red().build());
		}
		tooltip.add(TextBuilder.of("").build());
		tooltip.add(TextBuilder.of("右击切换是否与虚空升级交互(无法在升级槽中切换)").darkPurple().build());
		tooltip.add(TextBuilder.of("").build());
		// A stack with no tag and a stack whose disabled flag is false both get the interacting
		// line, which makes interacting the default.
		if (stack.m_41783_() != null) {
			if (!stack.m_41783_().m_128471_("disabled")) {
				tooltip.add(TextBuilder.of("与虚空升级交互中").spectrumGradient().build());
			} else {
				tooltip.add(TextBuilder.of("不与虚空升级交互").red().build());
			}
		} else {
			tooltip.add(TextBuilder.of("与虚空升级交互中").spectrumGradient().build());
		}
	}

	/**
	 * 潜行右击RS控制器记录RS信息
	 */
	@NotNull
	public static InteractionResult useOn(@NotNull UseOnContext context) {
		Player player = context.m_43723_();
		// Only a sneaking player is handled. For anyone else, or with no player, PASS is returned.
		if (player != null && player.m_6144_()) {
			// The tag is written only when f_46443_ is false for the level. Otherwise nothing is
			// changed.
			if (!context.m_43725_().f_46443_) {
				Level level = context.m_43725_();
				BlockPos clickedPos = context.m_8083_();
				BlockEntity blockEntity = level.m_7702_(clickedPos);
				// Any other block entity leaves the tag untouched, though the return value below
				// is the same either way.
				if (blockEntity instanceof ControllerBlockEntity) {
					CompoundTag tag = context.m_43722_().m_41784_();
					String dimensionId = player.m_9236_().m_46472_().m_135782_().toString();
					// Writing the three keys overwrites any earlier binding, so sneak-clicking a
					// different controller rebinds the stack.
					tag.m_128356_("RSBlockPos", clickedPos.m_121878_());
					tag.m_128359_("RSBlockDimension", dimensionId);
					// The dimension id above is stored alongside this display key. Only the
					// display key is read in this class.
					tag.m_128359_("RSBlockDimensionName",  getDimensionTranslationKey(player.m_9236_().m_46472_()));
					player.m_213846_(Component.m_237115_("item.chapter_of_yuusha_3_core.rs_network.tooltip2"));
				}
			}
			// The result is derived from the same f_46443_ flag on both passes of a sneak click,
			// whether or not a controller was hit.
			return InteractionResult.m_19078_(context.m_43725_().f_46443_);
		}
		return InteractionResult.PASS;
	}

	private static String getDimensionTranslationKey(ResourceKey<Level> dimensionKey) {
		// If m_135827_ gives minecraft and m_135815_ gives overworld, the result is
		// dimension.minecraft.overworld.
		return "dimension." + dimensionKey.m_135782_().m_135827_() + "." + dimensionKey.m_135782_().m_135815_();
	}

}
