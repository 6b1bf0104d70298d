// Stand-in for FTB Quests 2001.x: anything in a quest file with a 64-bit id.
package dev.ftb.mods.ftbquests.quest;

import java.util.Optional;

public abstract class QuestObjectBase {
    public final long id;

    protected QuestObjectBase(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public net.minecraft.network.chat.Component getTitle() {
        return net.minecraft.network.chat.Component.m_237115_("ftbquests." + getClass().getSimpleName().toLowerCase() + "." + getCodeString(id));
    }

    public static String getCodeString(long id) {
        return String.format("%016X", id);
    }

    public static Optional<Long> parseHexId(String id) {
        try {
            return Optional.of(Long.parseUnsignedLong(id.startsWith("#") ? id.substring(1) : id, 16));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
