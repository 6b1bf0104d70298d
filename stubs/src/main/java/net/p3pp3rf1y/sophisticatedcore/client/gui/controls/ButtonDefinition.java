// Stand-in for Sophisticated Core: a screen button; a toggle cycles through its states.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.List;

public class ButtonDefinition {
    public static class Toggle<T> extends ButtonDefinition {
        public final List<T> states;

        public Toggle(List<T> states) {
            this.states = states;
        }
    }
}
