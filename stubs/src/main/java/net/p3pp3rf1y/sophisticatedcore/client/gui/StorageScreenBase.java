// Stand-in for Sophisticated Core: the screen of a storage, holding its upgrade tabs.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

public class StorageScreenBase<S> {
}
