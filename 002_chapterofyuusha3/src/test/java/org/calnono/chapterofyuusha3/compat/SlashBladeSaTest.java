/*
 * Checks the synced_health_bypass special attack of a slash blade. The blade's bladeState names
 * the attack, the player releases the blade after a 20-tick draw, and six server ticks run. After
 * that the mob at (6, 6) must be dead with the kill credited to the player. The mob 30 blocks
 * away, the maid owned by the player and the player himself must all live. The level's effect log
 * must also hold at least one entry that starts with "sound ".
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import host.Host;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class SlashBladeSaTest {
    /**
     * Places the entity at y 0 with the given x and z, adds it to the level it was built in, and
     * returns it with its own type.
     */
    static <T extends LivingEntity> T spawn(T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    @Test
    void syncedHealthBypassKillsAllAroundButTheUserAndPets() {
        Host host = Host.boot(Dist.CLIENT);
        ServerPlayer player = host.player;
        Level level = player.m_9236_();
        // The factory of this entity type returns null, so each mob is built directly as an
        // anonymous Mob subclass.
        EntityType<Mob> type = new EntityType<>((t, l) -> null, 0.6F, 1.95F);
        Mob near = spawn(new Mob(type, level) {}, 6, 6);
        Mob far = spawn(new Mob(type, level) {}, 30, 0);
        EntityMaid pet = spawn(new EntityMaid(new EntityType<>(EntityMaid::new, 0.6F, 1.5F), level), 2, 0);
        // The maid is tied to the player's UUID, which is what makes it count as the user's pet in
        // the last checks.
        pet.m_21816_(player.m_20148_());

        ItemStack blade = new ItemStack(new ItemSlashBlade(new Item.Properties()));
        CompoundTag state = new CompoundTag();
        state.m_128359_("SpecialAttackType", "chapter_of_yuusha_3_core:synced_health_bypass");
        blade.m_41784_().m_128365_("bladeState", state);
        player.m_150109_().f_35974_.set(0, blade);
        // Passing the use duration minus 20 stands for 20 ticks of drawing, the same pattern that
        // shoot uses for the bow.
        blade.m_41720_().m_5551_(blade, level, player, blade.m_41720_().m_8105_(blade) - 20);
        for (int i = 0; i < 6; i++) {
            host.server.m_5705_();
        }
        assertTrue(near.m_21224_() && near.getLastHurtByPlayer() == player, "killed, credited to the user");
        assertFalse(far.m_21224_(), "out of the 16-block reach");
        assertFalse(pet.m_21224_(), "the user's pet is spared");
        assertFalse(player.m_21224_());
        assertTrue(level.effects.stream().anyMatch(e -> e.startsWith("sound ")), level.effects.toString());
    }
}
