/*
 * Checks the chunked quest-file sync between the booted host's server and client. The first test
 * has a player leave and rejoin as Dev, and that must deliver quest 3 and the team's completion of
 * quest 2 to the client. A chunk whose checksum fails must then cause a resend that rebuilds the
 * client file, and repeated failures must end in disconnection. The second test checks that a
 * chunk with a different total discards a partly assembled transfer. Both tests share one Host
 * booted once for the class, so quests added by either one stay in the server file for the other.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.UUID;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import host.Host;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.FTBQuestsNetHandler;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.SyncQuestsMessageChunk;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FtbQuestsSyncTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    /** A chunk packet whose CRC does not match its bytes, as a corrupted transfer delivers it. */
    static void badChunk() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(0);
        buf.m_130130_(1);
        buf.writeBoolean(false);
        buf.m_130087_(new byte[]{1, 2, 3});
        buf.writeLong(42L);
        NetworkManager.sendToPlayer(host.player, FTBQuestsNetHandler.SYNC_QUESTS_CHUNK.id(), buf);
    }

    @Test
    void loginSendsTheQuestFileInCheckedChunksAndBadChunksAreResentUpToTheRetryCap() {
        // Quest 3 is added through quest 2's chapter, so both quests sit in chapter 1; quest 2 is
        // then marked complete so the client check has team progress to read.
        ServerQuestFile.INSTANCE.addChapter(1L).addQuest(2L);
        ServerQuestFile.INSTANCE.getQuest(2L).getChapter().addQuest(3L);
        TeamData team = ServerQuestFile.INSTANCE.getOrCreateTeamData(host.player);
        team.setCompleted(2L, new Date());

        // The player leaves and rejoins, which starts the login sync; host.player is reassigned
        // because later sends and lookups need the new player object.
        host.server.m_6846_().m_11286_(host.player);
        host.player = host.join("Dev", true);
        ClientQuestFile client = ClientQuestFile.INSTANCE;
        assertNotNull(client.getQuest(3L), "reassembled on the client");
        assertTrue(client.getOrCreateTeamData(team.getTeamId()).isCompleted(client.getQuest(2L)), "then the team data was asked for");

        // A single bad chunk is enough to start a resend, so the client ends up with a new
        // ClientQuestFile instance.
        badChunk();
        assertNotSame(client, ClientQuestFile.INSTANCE, "the resent chunk rebuilt the file");
        // The UUID is kept so the lookup below can still run once the player is gone.
        UUID dev = host.player.m_20148_();
        // With these three, four bad chunks have been sent in all, which goes past
        // maxRetryAttempts, so the lookup by UUID must return null.
        badChunk();
        badChunk();
        badChunk();
        assertNull(host.server.m_6846_().m_11259_(dev), "past maxRetryAttempts the player is disconnected");
    }

    @Test
    void aChunkOfAnotherTotalStartsTheAssemblyAnew() {
        FriendlyByteBuf file = new FriendlyByteBuf(Unpooled.buffer());
        ServerQuestFile.INSTANCE.writeNetDataFull(file);
        byte[] bytes = ByteBufUtil.getBytes(file);
        ClientQuestFile before = ClientQuestFile.INSTANCE;
        // Index 1 of a three-chunk transfer leaves an incomplete assembly; the following one-chunk
        // transfer has another total, so it must replace that assembly and finish on its own.
        new SyncQuestsMessageChunk(1, 3, bytes).sendTo(host.player);
        new SyncQuestsMessageChunk(0, 1, bytes).sendTo(host.player);
        assertNotSame(before, ClientQuestFile.INSTANCE, "the one-chunk transfer was assembled");
    }
}
