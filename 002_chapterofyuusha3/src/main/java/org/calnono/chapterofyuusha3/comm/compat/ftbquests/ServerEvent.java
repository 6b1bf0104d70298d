/*
 * Passes server ticks and player logouts on the Forge event bus to the server quest file, reached
 * through the ServerQuestFileChunk interface.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.ServerQuestFileChunk;

@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvent{
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event){
        // Both handlers look the quest file up on each event instead of caching it.
        BaseQuestFile questFile = FTBQuestsAPI.api().getQuestFile(false);
        // The instanceof test skips the call when no server quest file is present, including null;
        // the cast then relies on the server quest file also implementing ServerQuestFileChunk.
        if (questFile instanceof ServerQuestFile){
            ((ServerQuestFileChunk) questFile).onTick(event);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        BaseQuestFile questFile = FTBQuestsAPI.api().getQuestFile(false);
        if(questFile instanceof ServerQuestFile){
            ((ServerQuestFileChunk) questFile).onPlayerLoggedOut(event);
        }
    }
}
