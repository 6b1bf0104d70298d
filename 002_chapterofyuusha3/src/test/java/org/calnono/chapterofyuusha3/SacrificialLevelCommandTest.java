/*
 * Drives the admin sacrificial level command through the host and checks only the last output line
 * of each run. The second half shows that a level saved into the player's tag comes back when that
 * tag is loaded after a reset.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SacrificialLevelCommandTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    /**
     * Assumes the command printed at least one line; with none, the index is -1 and get throws.
     */
    private static String last(String command) {
        List<String> out = host.command(command);
        return out.get(out.size() - 1);
    }

    @Test
    void setAddRemoveResetAndKeptThroughSave() {
        host.command("/cy3 admin sacrificial level set Dev 3");
        // Queried without a name, the command is expected to report the value just set for Dev.
        assertTrue(last("/cy3 admin sacrificial level").endsWith("§e3"));
        host.command("/cy3 admin sacrificial level add Dev 2");
        assertTrue(last("/cy3 admin sacrificial level Dev").endsWith("§e5"));
        // Taking 9 from 5 is expected to give 0, not -4.
        assertTrue(last("/cy3 admin sacrificial level remove Dev 9").endsWith("变为 §e0"));

        host.command("/cy3 admin sacrificial level set Dev 4");
        // The tag is written while the level is 4; after the reset to 0, loading it must bring
        // back 4.
        CompoundTag saved = host.player.m_20240_(new CompoundTag());
        assertTrue(last("/cy3 admin sacrificial level reset Dev").contains("变为 §e0"));
        host.player.m_20258_(saved);
        assertTrue(last("/cy3 admin sacrificial level").endsWith("§e4"));
    }
}
