// Stand-in for Champions 2.x: affix categories.
package top.theillusivec4.champions.api;

public enum AffixCategory {
    CC, DEFENSE, OFFENSE
}
