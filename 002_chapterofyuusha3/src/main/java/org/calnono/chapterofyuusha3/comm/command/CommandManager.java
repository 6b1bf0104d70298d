/*
 * Fills CY3Command's server list with a CuriosEquipCommand and a SacrificialLevelCommand.
 * ServerInit must run before the command registration event. ClientInit adds nothing.
 */
package org.calnono.chapterofyuusha3.comm.command;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.command.admin.curios.CuriosEquipCommand;
import org.calnono.chapterofyuusha3.comm.command.admin.sacrificial.SacrificialLevelCommand;

public class CommandManager {
    /**
     * 注册所有管理员命令
     */
    public static void ServerInit() {
        CY3Command.addSubCommandServer(new CuriosEquipCommand());
        CY3Command.addSubCommandServer(new SacrificialLevelCommand());
    }

    @OnlyIn(Dist.CLIENT)
    public static void ClientInit() {

    }
}
