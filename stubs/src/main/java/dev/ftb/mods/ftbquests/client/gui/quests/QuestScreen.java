// Stand-in for FTB Quests (client): the quest book screen.
package dev.ftb.mods.ftbquests.client.gui.quests;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class QuestScreen extends Screen {
    public QuestScreen() {
        super(Component.m_237115_("ftbquests.gui.quests"));
    }
}
