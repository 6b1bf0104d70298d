// Stand-in for Champions 2.x: the affix registry API.
package top.theillusivec4.champions.api;

import java.util.Collection;
import java.util.Optional;

public interface IChampionsApi {
    void registerAffix(IAffix affix);

    Optional<IAffix> getAffix(String id);

    Collection<IAffix> getAffixes();
}
