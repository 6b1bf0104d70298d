// Stand-in for Sophisticated Core: a place on a screen.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

public record Position(int x, int y) {
}
