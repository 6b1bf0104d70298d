// Stand-in for Avaritia (Re:Avaritia): the infinity armour ability bookkeeping, keyed by entity.
package committee.nova.mods.avaritia.init.handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AbilityHandler {
    public static final Set<String> entitiesWithHelmets = new HashSet<>();
    public static final Set<String> entitiesWithLeggings = new HashSet<>();
    public static final Set<String> entitiesWithBoots = new HashSet<>();
    public static final Map<String, FlightInfo> entitiesWithFlight = new HashMap<>();

    public record FlightInfo(boolean mayFly, boolean flying) {
    }
}
