// Stand-in for Champions 2.x: a champion rank (tier).
package top.theillusivec4.champions.common.rank;

public record Rank(int getTier) {
}
