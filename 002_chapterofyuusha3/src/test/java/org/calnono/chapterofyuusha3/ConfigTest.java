/*
 * Writes a hand-edited common.toml before the Host boots. It then checks that startup creates all
 * three config files, reads the edited values, rejects an out-of-range one, fills in defaults and
 * rereads the file on reload. The write has to happen before boot because the values are read
 * during startup.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import host.Host;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLPaths;
import org.calnono.chapterofyuusha3.config.ConfigManager;
import org.calnono.chapterofyuusha3.config.armorpointspp.ArmorpointsppConfig;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static final Path DIR = FMLPaths.CONFIGDIR.get().resolve("Chapter of Yuusha 3");
    static Host host;

    @BeforeAll
    static void startWithEditedFile() throws Exception {
        Files.createDirectories(DIR);
        // 启动前手动修改的配置：重启后应读入该值，其余项补为默认值
        Files.writeString(DIR.resolve("common.toml"), "[coreSettings]\ndebugMode = true\ncompressionEncoderDeflaterLevel = 42\n");
        host = Host.boot(Dist.CLIENT);
    }

    @Test
    void filesWrittenAndEditedValuesLoadedOnStartAndReload() throws Exception {
        for (String name : new String[]{"common.toml", "client.toml", "server.toml"}) {
            assertTrue(Files.exists(DIR.resolve(name)), name);
        }
        assertTrue(CoreConfig.debugMode);
        // 42 is outside the accepted range for compressionEncoderDeflaterLevel, so the default of
        // -1 is loaded instead.
        assertEquals(-1, CoreConfig.compressionEncoderDeflaterLevel, "out of range falls back to the default");
        String text = Files.readString(DIR.resolve("common.toml"));
        assertTrue(text.contains("configSyncEnabled = false"), "defaults written");

        // The edit is applied to the file as startup rewrote it, so the default lines added then
        // are kept for the reload.
        Files.writeString(DIR.resolve("common.toml"), text.replace("debugMode = true", "debugMode = false"));
        host.loadConfigs(true);
        assertFalse(CoreConfig.debugMode);
        // Two different config classes are checked so the annotation scan is shown to find more
        // than one.
        assertTrue(ConfigManager.getConfig(CoreConfig.NAME) instanceof CoreConfig, "found by the annotation scan");
        assertTrue(ConfigManager.getConfig(ArmorpointsppConfig.NAME) instanceof ArmorpointsppConfig);
    }
}
