// Stand-in for Champions 2.x: the mod class holding the API.
package top.theillusivec4.champions;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.api.IChampionsApi;

public class Champions {
    public static final IChampionsApi API = new IChampionsApi() {
        private final Map<String, IAffix> affixes = new LinkedHashMap<>();

        public void registerAffix(IAffix affix) {
            affixes.put(affix.getIdentifier(), affix);
        }

        public Optional<IAffix> getAffix(String id) {
            return Optional.ofNullable(affixes.get(id));
        }

        public Collection<IAffix> getAffixes() {
            return affixes.values();
        }
    };
}
