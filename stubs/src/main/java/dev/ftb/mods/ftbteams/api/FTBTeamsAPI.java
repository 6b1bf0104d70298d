// Stand-in for FTB Teams 2001.x: the API entry point; each player starts in a personal team of its own.
package dev.ftb.mods.ftbteams.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

public final class FTBTeamsAPI {
    private static final API INSTANCE = new API();

    public static API api() {
        return INSTANCE;
    }

    public static final class API {
        private final TeamManager manager = new TeamManager();

        public TeamManager getManager() {
            return manager;
        }
    }

    public static final class TeamManager {
        private final Map<UUID, Team> byPlayer = new HashMap<>();

        public synchronized Optional<Team> getTeamForPlayerID(UUID player) {
            return Optional.of(byPlayer.computeIfAbsent(player, id -> new PlayerTeam(id, new HashSet<>(Set.of(id)))));
        }
    }

    private record PlayerTeam(UUID getId, Set<UUID> getMembers) implements Team {
    }
}
