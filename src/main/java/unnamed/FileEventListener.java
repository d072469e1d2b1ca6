/*
 * Callback that receives a root directory, a path relative to it and an integer event type.
 */
package unnamed;

import java.io.File;

public interface FileEventListener {
    void onFileEvent(File rootPath, String relativePath, int eventType);
}
