package org.calnono.chapterofyuusha3.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import host.Host;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    @Test
    void clientCommandsAnswerTheirHelp() {
        assertEquals(List.of("CY3 模组客户端命令帮助\n使用 /cy3c help 查看可用命令"), host.command("/cy3c"));
        assertEquals(List.of("CY3 模组可用客户端命令:\n"), host.command("/cy3c help"));
        assertEquals("CY3 模组命令帮助\n使用 /cy3 help 查看可用命令", host.command("/cy3").get(0));
    }
}
