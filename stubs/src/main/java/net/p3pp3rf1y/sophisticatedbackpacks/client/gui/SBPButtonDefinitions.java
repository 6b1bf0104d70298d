// Stand-in for Sophisticated Backpacks: its screen buttons.
package net.p3pp3rf1y.sophisticatedbackpacks.client.gui;

import java.util.List;

import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterType;

public class SBPButtonDefinitions {
    public static final ButtonDefinition.Toggle<ContentsFilterType> BACKPACK_CONTENTS_FILTER_TYPE = new ButtonDefinition.Toggle<>(List.of(ContentsFilterType.values()));
}
