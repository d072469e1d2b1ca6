package unnamed;

import androidx.media3.datasource.cache.ContentMetadata;

public final class ContentMetadataUtil {

  /**
   * Returns the content length stored in the given content metadata.
   *
   * @param metadata content metadata
   * @return content length, -1 if not set
   */
  public static long getContentLength(ContentMetadata metadata) {
    // The -1L default is what callers get when no length was stored.
    return metadata.get("exo_len", -1L);
  }
}
