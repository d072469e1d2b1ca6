package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** A copy of a DownloadInfo posted to the main thread; spent events go back to the pool. */
public class UpdateEvent extends DownloadInfo {
    public static final Queue<UpdateEvent> pool = new ArrayDeque<>();

    public UpdateEvent(DownloadInfo d) {
        super(d);
    }

    public void reset(DownloadInfo d) {
        copyFrom(d);
    }
}
