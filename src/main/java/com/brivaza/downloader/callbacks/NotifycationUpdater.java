/*
 * Shows and updates a system notification for one download URL and handles taps on it. As a
 * DownloadListener with no owner, it receives every event for its URL from DownloadManager.
 * onUpdate rewrites the title, text, progress and tap intent for the current status and reposts
 * under the URL's hash code as id. Taps reach NotifyBroadcast: while running they ask the
 * manager's task for that URL to stop, and once downloaded they call FileUtils.canInstall and, if
 * it returns true, cancel the notification by the same id.
 */
package com.brivaza.downloader.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import com.brivaza.downloader.DownloadManager;
import com.brivaza.downloader.core.DownloadStaus;
import com.brivaza.downloader.core.DownloadTask;

import java.io.File;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import com.brivaza.base.utils.FileUtils;
import unnamed.NotificationBuilder;

public class NotifycationUpdater implements DownloadListener {
    public NotificationManagerCompat notificationManager;
    public NotificationBuilder builder;
    public Context context;
    public String fileProviderAuthority;
    public String downloadUrl;


    public NotifycationUpdater(Context context, String url, String fileProviderAuthority) {
        this.context = context.getApplicationContext();
        this.fileProviderAuthority = fileProviderAuthority;
        notificationManager = NotificationManagerCompat.from(context);
        this.downloadUrl = url;

        // Notification channels exist from Android 8.0 (API 26); the id "download" must match the
        // channel passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notcifycation = new NotificationChannel("download", "download", NotificationManager.IMPORTANCE_DEFAULT);
            notcifycation.setDescription("下载通知");
            notcifycation.setSound(null,null);
            notificationManager.createNotificationChannel(notcifycation);
        }

        // 初始化通知
        builder = new NotificationBuilder(this.context,"download");
        builder.notification.icon = this.context.getApplicationInfo().icon;
        builder.priority = -1;
        builder.notification.sound = null;
        builder.notification.audioStreamType = -1;
        builder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // Only the first post alerts; later reposts under the same id update silently.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality by URL alone means DownloadManager's HashSet keeps one updater per URL, so
        // adding a second updater for the same download is ignored.
        if ( (obj instanceof NotifycationUpdater) == false ) return false;

        NotifycationUpdater other = (NotifycationUpdater) obj;

        return this.downloadUrl.equals(other.downloadUrl);
    }

    @Override
    public int hashCode() {
        // Equal URLs give equal hashes, which keeps hashCode consistent with equals.
        String src = this.downloadUrl + NotifycationUpdater.class.getSimpleName();
        return src.hashCode();
    }

    // DownloadListener接口方法重写
    @Override
    public LifecycleOwner getOwner() {
        // With no owner, DownloadManager delivers every event regardless of any screen's state and
        // never removes this listener on destroy.
        return null;
    }

    @Override
    public void onUpdate(DownloadInfo di) {
        // 推送过滤
        if (this.downloadUrl.equals(di.url) == false) return;

        // 更新通知
        if (di.status.isDownloaded() ) { // 下载完成
            builder.setContentTitle( "下载完成");
            builder.setContentText( "下载完成，点击安装");
            // 安装APK
            NotificationBuilder b = builder;
            String u = di.url;
            File f = di.apkFile;
            Intent intent = new Intent(context, NotifycationUpdater.NotifyBroadcast.class);
            intent.setAction("notification_install");
            intent.putExtra("DOWNLOAD_URL", u);
            intent.putExtra("DEST_FILE", f.getAbsolutePath());
            intent.putExtra("FILEPROVIDER", fileProviderAuthority);
            // API 31 requires a mutability flag. All taps use request code 0, and PendingIntents
            // are matched by action and component, not extras, so install and stop intents stay
            // distinct; on API 31+ FLAG_UPDATE_CURRENT replaces the extras with this call's.
            b.contentIntent = (Build.VERSION.SDK_INT >= 31)
                    ? PendingIntent.getBroadcast(context, 0 , intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else if ( di.status.isFail() ) { // 失败
            builder.setContentTitle( "下载安装包");
            // A user stop or removal is shown as paused, and any other failure as failed.
            if ( di.status == DownloadStaus.FAIL_USER_REMOVE || di.status == DownloadStaus.FAIL_USER_STOP) {
                builder.setContentText( "下载已暂停");
            } else {
                builder.setContentText( "下载失败");
            }
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        } else { // 运行中
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.setContentTitle( "正在下载安装包");
            builder.setContentText( "下载中，点击暂停");
            // 停止下载
            NotificationBuilder b = builder;
            String u = di.url;
            Intent intent = new Intent(context, NotifycationUpdater.NotifyBroadcast.class);
            intent.setAction("notification_cancelled");
            intent.putExtra("DOWNLOAD_URL", u);
            b.contentIntent = (Build.VERSION.SDK_INT >= 31)
                    ? PendingIntent.getBroadcast(context, 0 , intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            long total = di.data.total,
                    downloaded = di.data.downloaded;

            builder.progressMax = (int) total;
            builder.progress = (int) downloaded;
            // When total is unknown, for example 0 with 5,000 bytes received, downloaded exceeds
            // total and the bar becomes indeterminate.
            builder.progressIndeterminate = downloaded > total;
        }
        // The id is the URL's hash code, the same id NotifyBroadcast cancels after an install.
        notificationManager.notify(this.downloadUrl.hashCode(), builder.build());
    }

    public static class NotifyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String url = intent.getStringExtra("DOWNLOAD_URL");

            if (action.equals("notification_cancelled")) {
                DownloadManager dwmanager = DownloadManager.getInstance(context);
                DownloadTask task = dwmanager.tasks.get(url);
                // Only sets the task's stop flag; if no task is registered for this URL, the tap
                // does nothing.
                if (task != null) task.stopRequested = true;
            } else if ("notification_install".equals(action)) {
                String dest = intent.getStringExtra("DEST_FILE");
                String authority = intent.getStringExtra("FILEPROVIDER");

                // The notification is cancelled only when canInstall returns true; otherwise it
                // stays visible.
                if (FileUtils.canInstall(context, new File(dest), authority)) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    notificationManager.cancel(url.hashCode());
                }
            }
        }
    }
}
