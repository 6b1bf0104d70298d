/*
 * Calls the client-side chunk timeout check on every client tick on the Forge event bus.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.ClientQuestFileChunk;

@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvent {
    /**
     * 每个客户端刻检查分块是否超时，超时则请求重发。
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The check limits itself to one pass per five seconds, so calling it every tick costs
        // little.
        ClientQuestFileChunk.checkTimeouts();
    }
}
