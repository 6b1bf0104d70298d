// Stand-in for Sophisticated Core: an upgrade item, its kind and the upgrades it conflicts with.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;
import java.util.function.Predicate;

public interface IUpgradeItem {
    List<UpgradeConflictDefinition> getUpgradeConflicts();

    UpgradeType<?> getType();

    record UpgradeConflictDefinition(Predicate<IUpgradeItem> isConflictingItem, int maxConflictingAllowed) {
    }
}
