/*
 * Callback that handles a file with a typed parameter and a DownloadConfig, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileHandler<T> {
  boolean  handleFile(T param, File file, DownloadConfig config);
}
