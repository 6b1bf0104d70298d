/*
 * Lets a sneaking server player switch off block protection on an indestructible altar by using it
 * with the universal unequip item in the main hand and an empty off hand. The switch is a boolean
 * in the altar block entity's persistent data. When the boolean changes, a block update is sent.
 * In every accepted case the player gets a red chat message and the original use is cancelled with
 * success.
 */
package org.calnono.chapterofyuusha3.mixin.summoningrituals;

import com.almostreliable.summoningrituals.Registration;
import com.almostreliable.summoningrituals.altar.AltarBlock;
import com.almostreliable.summoningrituals.altar.AltarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AltarBlock.class)
public class AltarBlockMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void use(BlockState state, Level level,
                    BlockPos pos, Player player,
                    InteractionHand hand, BlockHitResult hit,
                    CallbackInfoReturnable<InteractionResult> cir) {
        // Client calls return without setting a result, so the original use method runs there
        // unchanged.
        if (level.f_46443_) return;
        // Any failed check returns without setting a result, which leaves the original use
        // behaviour in place.
        if (hand != InteractionHand.MAIN_HAND ||
                !state.m_60734_().equals(Registration.INDESTRUCTIBLE_ALTAR_BLOCK.get()) ||
                !(level.m_7702_(pos) instanceof AltarBlockEntity altarBlockEntity) ||
                !(player instanceof ServerPlayer serverPlayer &&
                        serverPlayer.m_21205_().m_41720_().equals(ModItems.UNIVERSAL_UNEQUIP.get()) &&
                        serverPlayer.m_21206_().m_41619_() &&
                        serverPlayer.m_6144_())) return;
        CompoundTag persistentData = altarBlockEntity.getPersistentData();
        // The update is sent only on the first switch; later uses just repeat the message and the
        // success result.
        if (!persistentData.m_128471_("permission_to_damage")) {
            persistentData.m_128379_("permission_to_damage", true);
            level.m_7260_(pos, state, state, 3);
        }
        serverPlayer.m_213846_(TextBuilder.of("该祭坛的方块设置保护已关闭").red().build());
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
