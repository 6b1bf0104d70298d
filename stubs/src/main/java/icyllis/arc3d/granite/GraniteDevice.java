// Stand-in for Arc3D (ModernUI's renderer): a drawing device; flushing hands its pending work to its recording context.
package icyllis.arc3d.granite;

import icyllis.arc3d.engine.RecordingContext;

public class GraniteDevice {
    private RecordingContext mRC;
    public int pendingWork;

    public GraniteDevice(RecordingContext context) {
        this.mRC = context;
    }

    public RecordingContext getRecordingContext() {
        return mRC;
    }

    public void discard() {
        mRC = null;
    }

    public void flushPendingWork() {
        mRC.flushedTasks += pendingWork;
        pendingWork = 0;
    }
}
