package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.brivaza.base.utils.FileUtils;

/**
 * Opens the installer once the download of its URL is done. Like NotifycationUpdater it has no
 * owner and is equal by URL, so a URL holds at most one.
 */
public class AutoInstallUpdater implements DownloadListener {
    public final Context context;
    public final String downloadUrl;
    public final String fileProviderAuthority;

    public AutoInstallUpdater(Context context, String url, String fileProviderAuthority) {
        this.context = context.getApplicationContext();
        this.downloadUrl = url;
        this.fileProviderAuthority = fileProviderAuthority;
    }

    @Override
    public LifecycleOwner getOwner() {
        return null;
    }

    @Override
    public void onUpdate(DownloadInfo info) {
        if (downloadUrl.equals(info.url) && info.status.isDownloaded()) {
            FileUtils.canInstall(context, info.apkFile, fileProviderAuthority);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AutoInstallUpdater && downloadUrl.equals(((AutoInstallUpdater) obj).downloadUrl);
    }

    @Override
    public int hashCode() {
        return (downloadUrl + AutoInstallUpdater.class.getSimpleName()).hashCode();
    }
}
