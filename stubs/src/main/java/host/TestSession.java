// Host stand-in (the Forge loader) for tests: applies the mixins before JUnit loads any test class.
package host;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class TestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        MixinService.bootstrap(true);
    }
}
