// Stand-in for Minecraft 1.20.1: an item lying in the world; a player touching it picks it up.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * Any touch picks up here, with no pickup delay or owner check and no take animation or pickup
     * statistics as in the game.
     */
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && !MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) {
            player.m_150109_().m_36054_(item);
        }
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32045_(ItemStack stack) {
        item = stack;
    }
}
