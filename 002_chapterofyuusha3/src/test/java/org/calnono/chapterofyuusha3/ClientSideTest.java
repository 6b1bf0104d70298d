/*
 * Client-side integration tests on a Host booted once per class. They cover config sync between
 * server and client, champion affix block effects reaching nearby clients, and tooltip text and
 * colours for two items. The config test edits common.toml on disk and restores its text in a
 * finally block. The other tests share the same level and player, so their world changes persist
 * for the rest of the class.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import host.Host;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.ConfigManager;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.calnono.chapterofyuusha3.network.pack.ConfigSyncPacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.champions.Champions;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.util.ChampionBuilder;

class ClientSideTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    private static void champion(ServerLevel level, int x, int z, String... affixes) {
        // An anonymous PathfinderMob on a throwaway EntityType whose factory returns null, so the
        // mob is built directly here. Its champion capability then gets a preset built from 1 and
        // the named affixes. Each affix is looked up through Champions.API, and an unknown name
        // throws through orElseThrow.
        Mob mob = new PathfinderMob(new EntityType<PathfinderMob>((t, l) -> null, 0.6F, 1.95F), level) {};
        mob.m_6034_(x, 0, z);
        ChampionCapability.getCapability(mob).ifPresent(c -> ChampionBuilder.spawnPreset(c, 1,
                Arrays.stream(affixes).map(a -> Champions.API.getAffix(a).orElseThrow()).toList()));
        level.m_7967_(mob);
    }

    @Test
    void configSyncedToTheClientOnReloadAndLogin() throws Exception {
        Path file = FMLPaths.CONFIGDIR.get().resolve("Chapter of Yuusha 3/common.toml");
        String original = Files.readString(file);
        // Sync is switched on only by this text replacement. If the file lacks that exact line,
        // nothing changes and the asserts below run with sync off.
        Files.writeString(file, original.replace("configSyncEnabled = false", "configSyncEnabled = true"));
        try {
            host.loadConfigs(true);
            host.loadConfigs(true);
            int loaded = CuriosConfig.Adaptation.tickDuration;
            // Setting -1 first gives the assert meaning: only values sent by the server during the
            // rejoin can bring back the loaded number.
            CuriosConfig.Adaptation.tickDuration = -1;
            host.server.m_6846_().m_11286_(host.player);
            // This rejoin is what produces the login packet that the following assert depends on.
            host.player = host.join("Dev", true);
            assertEquals(loaded, CuriosConfig.Adaptation.tickDuration, "the login packet applied the server's values");

            CuriosConfig.Adaptation.tickDuration = -1;
            // The payload is serialized while tickDuration is -1, and the value is set back to
            // loaded before sending. The assert therefore fails only if the server writes the
            // received state over its own.
            CompoundTag fromClient = new CompoundTag();
            fromClient.m_128365_(CoreConfig.NAME, ConfigManager.getConfig(CoreConfig.NAME).serializeToNBT());
            CuriosConfig.Adaptation.tickDuration = loaded;
            ModNetwork.INSTANCE.send(PacketDistributor.SERVER.noArg(), new ConfigSyncPacket(fromClient));
            assertEquals(loaded, CuriosConfig.Adaptation.tickDuration, "a client's packet does not change the server's config");
        } finally {
            Files.writeString(file, original);
        }
    }

    @Test
    void championBlockEffectsPlayOnClientsNearTheEntity() {
        ServerLevel level = host.server.m_129783_();
        // water and stone sit beside the first champion at (0, 3), while farWater sits beside the
        // second champion at (100, 0).
        BlockPos water = new BlockPos(0, 1, 3);
        BlockPos stone = new BlockPos(0, 2, 3);
        BlockPos farWater = new BlockPos(100, 1, 0);
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(farWater, Blocks.f_49990_.m_49966_(), 3);
        champion(level, 0, 3, "liquid", "air_break");
        champion(level, 100, 0, "liquid");
        // One tick lets the affixes act and their effect packets reach the client level.
        host.server.m_5705_();
        // effects records each event played on the client level as text, such as "levelEvent 1501
        // <pos> 0".
        List<String> played = Minecraft.m_91087_().f_91073_.effects;
        assertTrue(played.contains("levelEvent 1501 " + water + " 0"), played.toString());
        // The trailing value is the block-state id from Block.m_49956_, so this checks which block
        // broke as well as where.
        assertTrue(played.contains("levelEvent 2001 " + stone + " " + Block.m_49956_(Blocks.f_50069_.m_49966_())), played.toString());
        // farWater must pass m_60795_ on the server while no client effect mentions its position,
        // showing that the affix acted but the effect was not sent to this client.
        assertTrue(level.m_8055_(farWater).m_60795_() && played.stream().noneMatch(e -> e.contains(farWater.toString())), "too far away");
    }

    @Test
    void itemTooltipsComeFromTheLangFileInTextBuilderColours() {
        // Index 1 is the line after index 0, and it must be the lang text in GRAY.
        List<Component> gem = new ItemStack(ModItems.TRUE_SIGHT_GEM.get()).m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
        assertEquals("A maid wearing it sees invisible entities", gem.get(1).getString());
        assertEquals(TextColor.m_131270_(ChatFormatting.GRAY), gem.get(1).m_7383_().m_131135_());
        // Shift is held only while this tooltip is built, then released so later tests see it up.
        // An exception in between would leave it held.
        Screen.shiftDown = true;
        List<Component> tool = new ItemStack(ModItems.UNIVERSAL_UNEQUIP.get()).m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
        Screen.shiftDown = false;
        // The shifted tooltip has exactly 10 lines, and index 2 is the usage line.
        assertEquals(10, tool.size());
        assertEquals("Right-click an item in a slot with this to take it off", tool.get(2).getString());
        Set<TextColor> colours = new HashSet<>();
        // The visitor collects each styled piece's colour. Returning Optional.empty keeps the walk
        // going to the end, so more than five distinct colours shows that the colouring is applied
        // per character.
        tool.get(2).m_7451_((style, text) -> {
            colours.add(style.m_131135_());
            return Optional.empty();
        }, Style.f_131099_);
        assertTrue(colours.size() > 5, "spectrum gradient colours each character");
    }
}
