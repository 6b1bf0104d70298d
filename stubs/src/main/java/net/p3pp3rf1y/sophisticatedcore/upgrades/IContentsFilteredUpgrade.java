// Stand-in for Sophisticated Core: an upgrade with a contents filter.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IContentsFilteredUpgrade {
    ContentsFilterLogic getFilterLogic();
}
