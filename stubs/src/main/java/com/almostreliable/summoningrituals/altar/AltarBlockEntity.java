// Stand-in for Summoning Rituals: the altar's block entity, holding the offered items.
package com.almostreliable.summoningrituals.altar;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AltarBlockEntity extends BlockEntity {
    private final List<ItemStack> offered = new ArrayList<>();

    public AltarBlockEntity(BlockPos pos) {
        super(pos);
    }

    public void offer(ItemStack stack) {
        offered.add(stack);
    }

    public List<ItemStack> getOffered() {
        return offered;
    }
}
