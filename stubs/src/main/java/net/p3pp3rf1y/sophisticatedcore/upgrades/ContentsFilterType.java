// Stand-in for Sophisticated Core: how a contents filter picks items.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public enum ContentsFilterType {
    ALLOW,
    BLOCK,
    STORAGE
}
