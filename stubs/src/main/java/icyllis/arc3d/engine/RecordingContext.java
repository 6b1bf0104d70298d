// Stand-in for Arc3D (ModernUI's renderer): records drawing work; flushing flushes every tracked device.
package icyllis.arc3d.engine;

import java.util.ArrayList;
import java.util.List;

import icyllis.arc3d.granite.GraniteDevice;

public class RecordingContext {
    public final List<GraniteDevice> trackedDevices = new ArrayList<>();
    public int flushedTasks;

    public void flushTrackedDevices() {
        for (GraniteDevice device : trackedDevices) {
            device.flushPendingWork();
        }
    }
}
