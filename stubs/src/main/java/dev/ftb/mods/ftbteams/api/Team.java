// Stand-in for FTB Teams 2001.x: a team.
package dev.ftb.mods.ftbteams.api;

import java.util.Set;
import java.util.UUID;

public interface Team {
    UUID getId();

    Set<UUID> getMembers();
}
