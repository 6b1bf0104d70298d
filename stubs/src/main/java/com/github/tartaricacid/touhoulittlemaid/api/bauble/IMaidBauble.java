// Stand-in for Touhou Little Maid: what an item does in a maid's bauble slot.
package com.github.tartaricacid.touhoulittlemaid.api.bauble;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public interface IMaidBauble {
    default void onTick(EntityMaid maid, ItemStack baubleItem) {
    }

    default boolean onDeath(EntityMaid maid, ItemStack baubleItem, DamageSource source) {
        return false;
    }

    default void onPutOn(EntityMaid maid, ItemStack baubleItem) {
    }

    default void onTakeOff(EntityMaid maid, ItemStack baubleItem) {
    }
}
