/*
 * Builds the mod's SimpleChannel and registers its three packet types on it during common setup.
 * registerNetwork queues register on the setup event's work queue. isRegister reports whether
 * registerNetwork has been called.
 */
package org.calnono.chapterofyuusha3.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.network.pack.AbstractBlockPosListPacket;
import org.calnono.chapterofyuusha3.network.pack.BatchBlockBreakEffectsPacket;
import org.calnono.chapterofyuusha3.network.pack.ConfigSyncPacket;
import org.calnono.chapterofyuusha3.network.pack.LiquidTransformationEffectsPacket;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both predicates accept only a remote version equal to "1", so a peer reporting any other
     * protocol string is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ChapterOfYuusha3Core.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static boolean registered = false;

    /**
     * Ids are handed out in call order, so the three packets get 0, 1 and 2. Reordering the
     * registerMessage calls changes their ids.
     */
    private static int packetId = 0;

    private static void register(){
        // Encoding goes through AbstractBlockPosListPacket's encode, so this packet carries just
        // the position list.
        INSTANCE.registerMessage(nextId(), LiquidTransformationEffectsPacket.class,
                AbstractBlockPosListPacket::encode,
                LiquidTransformationEffectsPacket::new,
                LiquidTransformationEffectsPacket::handle);

        INSTANCE.registerMessage(nextId(), BatchBlockBreakEffectsPacket.class,
                BatchBlockBreakEffectsPacket::encode,
                BatchBlockBreakEffectsPacket::new,
                BatchBlockBreakEffectsPacket::handle);

        INSTANCE.registerMessage(nextId(), ConfigSyncPacket.class,
                ConfigSyncPacket::encode,
                ConfigSyncPacket::new,
                ConfigSyncPacket::handle);
    }

    private static int nextId() {
        return packetId++;
    }

    public static void registerNetwork(FMLCommonSetupEvent event) {
        event.enqueueWork(ModNetwork::register);
        // This flag is set as soon as the work is queued, while register itself runs when the
        // event's queue is processed.
        registered = true;
    }

    public static boolean isRegister() {
        return registered;
    }
}
