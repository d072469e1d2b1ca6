/*
 * Mutable record of one download. It holds a status, a message, the source URL, three files in the
 * download directory named after the URL, and chunk data. A record can be built from a URL, or
 * copied from another record through copyFrom, which the copy constructor also uses.
 */
package unnamed;

import android.content.Context;
import com.brivaza.base.utils.FileUtils;

import com.brivaza.downloader.core.DownloadStaus;

import java.io.File;

/**
 * 下载信息数据
 */
public class DownloadInfo {

  public DownloadStaus status = DownloadStaus.PREPARE;
  public String message = "";
  public String url = null;
  public File apkFile = null;
  public File cacheFile = null;
  public File dataFile = null;

  public final ChunkInfo data = new ChunkInfo();

  /**
   * All three files share the base name from FileUtils.fileNameOf(url) and differ only by suffix;
   * for example, a URL whose base name is x gives x.apk, x.cache and x.data.
   */
  public DownloadInfo(Context context, String url) {
    this.url = url;
    String fileName = FileUtils.fileNameOf(url) + ".apk";
    File dir = FileUtils.getDownloadDir(context);
    this.apkFile = new File(dir, fileName);

    String cacheFileName = FileUtils.fileNameOf(url) + ".cache";
    File cacheFileDir = FileUtils.getDownloadDir(context);
    this.cacheFile = new File(cacheFileDir, cacheFileName);

    String dataFileName = FileUtils.fileNameOf(url) + ".data";
    File dataFileDir = FileUtils.getDownloadDir(context);
    this.dataFile = new File(dataFileDir, dataFileName);
  }

  @Override
  public String toString() {
    return "{" +
        "staus=" + status +
        ", url='" + url + '\'' +
        ", data=" + data +
        ", messge='" + message + '\'' +
        '}';
  }

  /**
   * Files and strings are shared by reference. data is copied into this instance's own ChunkInfo,
   * because that field is final and cannot be reassigned.
   */
  public void copyFrom(DownloadInfo other) {
    this.status = other.status;
    this.message = other.message;
    this.url = other.url;
    this.apkFile = other.apkFile;
    this.cacheFile = other.cacheFile;
    this.dataFile = other.dataFile;
    this.data.copyFrom(other.data);
  }

  /**
   * Only the data and cache files are removed; the apk file stays in place, and the results of
   * delete are ignored.
   */
  public void deleteFiles() {
    this.dataFile.delete();
    this.cacheFile.delete();
  }

  /**
   * The field initializers run before copyFrom, so data is already a fresh ChunkInfo that gets
   * filled rather than shared.
   */
  public DownloadInfo(DownloadInfo other) {
    copyFrom(other);
  }
}
