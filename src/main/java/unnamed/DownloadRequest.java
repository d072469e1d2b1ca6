package unnamed;

/** What to download and how: a notification and auto-install both need the FileProvider authority. */
public class DownloadRequest {
    public final String url;
    public String fileProvider = null;
    public boolean autoInstall = false;
    public boolean showNotification = false;

    public DownloadRequest(String url) {
        this.url = url;
    }
}
