/*
 * Overrides LSClientData.isHideModel so it reports true only when the stored hideModel flag is set
 * and no FTB Quests QuestScreen is the current GUI; when ftbquests is not loaded, the flag alone
 * decides.
 */
package org.calnono.chapterofyuusha3.mixin.rough_blade;

import dev.ftb.mods.ftblibrary.util.client.ClientUtils;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import net.exmo.rough_blade.content.client.LSClientData;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LSClientData.class)
public class LSClientDataMixin {
	@Shadow(remap = false)
	private static boolean hideModel;

	@Inject(method = "isHideModel", at = @At("HEAD"), remap = false, cancellable = true)
	private static void isHideModel(CallbackInfoReturnable<Boolean> cir) {
		// The isLoaded check short-circuits first, so QuestScreen is only looked up when ftbquests
		// is present. Setting the return value at HEAD cancels the original body.
		cir.setReturnValue((!ModList.get().isLoaded("ftbquests") || ClientUtils.getCurrentGuiAs(QuestScreen.class) == null) && hideModel);
	}
}
