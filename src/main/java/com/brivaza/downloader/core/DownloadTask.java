/*
 * Runs one HTTP download on a worker thread, reporting state changes through
 * DownloadManager.forwardUpdate and progress through the listener. run() first ends the task when
 * the INTERNET permission, an active network or an http-like URL scheme is missing, or when the
 * target apk already exists, and then loops over attempts. Each attempt calls openConnection2.
 * That method restores saved progress from the data file, sends a Range request, checks the reply
 * and returns a DownloadWriter, which run() drains chunk by chunk. A failed attempt sets
 * FAIL_WAIT_TRY, and while retries remain waitBeforeRetry pauses before the next one;
 * stopRequested is polled between chunks and during those pauses.
 */
package com.brivaza.downloader.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.PermissionChecker;

import com.brivaza.downloader.DownloadManager;
import com.brivaza.downloader.exceptions.RemoveException;
import com.brivaza.downloader.exceptions.StopException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

import unnamed.ChunkInfo;
import unnamed.DownloadInfo;
import unnamed.DownloadRequest;
import unnamed.IoUtils;
import unnamed.Logger4;

/**
 * 下载任务
 */
public class DownloadTask implements Runnable {
    public Logger4 logger = Logger4.getLogger("DownloadTask", false);

    /*下载的地址*/
    public String url;
    public Context context;
    public DownloadInfo downloadInfo = null;
    public DownloadManager.ProgressThrottle listener;

    /**
     * Only the request's url is kept; the DownloadInfo built from context and url supplies the
     * cacheFile, dataFile and apkFile used below.
     */
    public DownloadTask(Context context, DownloadRequest downloadRequest, DownloadManager.ProgressThrottle listener) {
        this.url = downloadRequest.url;
        this.listener = listener;
        this.context = context;
        //下载信息
        this.downloadInfo = new DownloadInfo(context, url);
    }

    /**
     * Volatile so a value set from another thread is seen by checkStopped on the download thread,
     * between chunks and during retry pauses.
     */
    public volatile boolean stopRequested = false;
    /**
     * Cleared by every early exit in run(), by an interrupt, and by waitBeforeRetry once
     * retryCount reaches maxRetries; the attempt loop repeats only while this is true.
     */
    public boolean shouldRetry = true;
    /**
     * With 5, the first attempt is followed by up to five more, each after a pause. The fifth
     * pause sets retryCount to 5, so shouldRetry turns false and the loop ends once that sixth
     * attempt fails.
     */
    public int maxRetries = 5;
    public int retryCount = 0;
    /**
     * When true, an existing apkFile is treated as a finished download and no request is made.
     */
    public boolean allowResume = true;
    /**
     * When false, openConnection2 ignores the cache and data files and starts from a fresh
     * ChunkInfo.
     */
    public boolean supportsRange = true;

    @Override
    public void run() {
      /*权限检查*/
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            downloadInfo.status = DownloadStaus.FAIL;
            downloadInfo.message = "下载失败，没有网络请求权限";
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
            shouldRetry = false;
            return;
        }

        /*网络检查*/
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts the same as having no network.
        NetworkInfo activeNetInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean netWorkAvailable = activeNetInfo != null && activeNetInfo.isAvailable();
        if (!netWorkAvailable) {
            downloadInfo.status = DownloadStaus.FAIL;
            downloadInfo.message = "下载失败，没有网络，稍后重试";
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
            shouldRetry = false;
            return;
        }

        /*不再重新下载*/
        if (allowResume && downloadInfo.apkFile.exists()) {
            downloadInfo.status = DownloadStaus.DOWNLOADED_OLDFILE;
            downloadInfo.message = "旧apk包已存在";
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
            shouldRetry = false;
            return;
        }

        /*开始下载*/
        Uri uri = Uri.parse(url);
        // A null scheme, or one without "http" such as a bare path, is folded into the null case
        // so that both are reported the same way.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().contains("http")) {
            uri = null;
        }
        if (uri == null) {
            downloadInfo.status = DownloadStaus.FAIL;
            downloadInfo.message = "下载地址错误, 地址=" + url;
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
            shouldRetry = false;
            return;
        }

        // Each pass is one attempt; the listener's throttling counters are reset so progress
        // reporting starts fresh for it.
        do {
            listener.stepBytes = 0;
            listener.lastNotifiedBytes = 0;
            listener.updateCounter = 0;

            if (downloadInfo.status == DownloadStaus.PREPARE) {
                downloadInfo.status = DownloadStaus.DOWNLOADING;
                downloadInfo.message = "准备下载中";
            }

            // 下载成功或任务被移除时清理临时文件
            boolean deleteTempFiles = false;
            // Declared outside the try so that finally can close whatever was opened, including
            // after a failure mid-transfer.
            DownloadWriter rangeInputStream = null;
            try {
                // A failed attempt leaves FAIL_WAIT_TRY, so every attempt after the first pauses
                // here; a stop during the pause surfaces as StopException.
                if (downloadInfo.status == DownloadStaus.FAIL_WAIT_TRY) {
                    //重试等待
                    downloadInfo.message = "正在重试中...";
                    waitBeforeRetry();
                } else {
                    downloadInfo.status = DownloadStaus.DOWNLOADING;
                    downloadInfo.message = "开始下载";
                }

                // On a null return, the continue below jumps straight to the loop condition, so
                // this attempt skips the rename, cleanup and forwardUpdate steps.
                rangeInputStream = openConnection2();
                if (rangeInputStream == null) {
                    // 状态已在openConnection2中设置，直接进入重试判断
                    continue;
                }
                while (true) {
                    // 进度更新
                    listener.onProgress(downloadInfo);

                    // Stop is checked once per chunk, so a pause takes effect after at most one
                    // more transferChunk call.
                    checkStopped();
                    // A return of -1 marks the end of the stream; chunk progress is copied into
                    // downloadInfo before that test, so the last chunk is reported too.
                    int ret = rangeInputStream.transferChunk();
                    downloadInfo.data.setChunk(rangeInputStream.progressRecord);
                    downloadInfo.message = "正在下载";
                    listener.onProgress(downloadInfo);
                    if (ret == -1) {
                        downloadInfo.status = DownloadStaus.DOWNLOADED;
                        downloadInfo.message = "下载成功";
                        deleteTempFiles = true;
                        break;
                    }
                }
            } catch (RemoveException e) {
                downloadInfo.status = DownloadStaus.FAIL_USER_REMOVE;
                downloadInfo.message = "用户手动移除下载任务";
                deleteTempFiles = true;
                e.printStackTrace();
            } catch (StopException e) {
                downloadInfo.status = DownloadStaus.FAIL_USER_STOP;
                downloadInfo.message = "用户手动暂停下载任务";
                e.printStackTrace();
            } catch (IOException e) {
                downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                downloadInfo.message = "下载异常";
                e.printStackTrace();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and clears shouldRetry, so even with FAIL_WAIT_TRY
                // the loop ends after this pass is reported.
                Thread.currentThread().interrupt();
                shouldRetry = false;
                downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                downloadInfo.message = "下载任务被中断";
                e.printStackTrace();
            } catch (SecurityException e) {
                downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                downloadInfo.message = "没有权限";
                e.printStackTrace();
            } catch (Exception e) {
                downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                downloadInfo.message = "下载失败";
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(rangeInputStream);
            }

            // The body is written to cacheFile and moved to apkFile only once the stream has
            // ended; a failed rename turns the attempt into a retryable failure.
            if (downloadInfo.status == DownloadStaus.DOWNLOADED) {
                //重命名
                File dstFile = downloadInfo.apkFile;
                File srcFile = downloadInfo.cacheFile;
                if (!srcFile.renameTo(dstFile)) {
                    downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                    downloadInfo.message = "文件改名失败:原文件=" + srcFile + ", 目标文件:" + dstFile;
                }
            }

            // Set on success and on RemoveException; after a stop or an error the files are left
            // in place for a later attempt to resume from.
            if (deleteTempFiles) {
                downloadInfo.deleteFiles();
            }

            logger.info("download end=" + downloadInfo);
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
            // Only a downloaded status returns here; every other outcome goes on to the loop
            // condition.
            if (downloadInfo.status.isDownloaded()) {
                return;
            }
        } while (downloadInfo.status == DownloadStaus.FAIL_WAIT_TRY && shouldRetry);

        // If the loop exits with a status that isFail() does not accept, it is replaced by FAIL
        // and reported once more.
        if (!downloadInfo.status.isFail()) {
            downloadInfo.status = DownloadStaus.FAIL;
            DownloadManager.forwardUpdate(listener.manager, downloadInfo);
        }
    }

    /**
     * Throws only StopException; stopRequested is the only signal it checks.
     */
    public final void checkStopped() throws RemoveException, StopException {
        if (stopRequested) {
            throw new StopException();
        }
    }


    /**
     * Returns the open writer, which the caller must close, or null after setting FAIL_WAIT_TRY
     * when the attempt cannot go on. Saved progress is two longs in dataFile, total then
     * downloaded. It is kept only when tmpFile and dataFile both exist and tmpFile's length equals
     * the stored total.
     */
    public final DownloadWriter openConnection2() throws RemoveException, StopException, IOException {
        checkStopped();
        File tmpFile = downloadInfo.cacheFile;
        File dataFile = downloadInfo.dataFile;
        ChunkInfo localProgress;
        if (!supportsRange) {
            localProgress = new ChunkInfo();
        } else if (!tmpFile.exists() || !dataFile.exists()) {
            localProgress = new ChunkInfo();
        } else {
            localProgress = new ChunkInfo();
            if (dataFile.exists()) {
                DataInputStream rin = null;
                try {
                    rin = new DataInputStream(new FileInputStream(dataFile));
                    // If the file is short or unreadable, the error is logged and any fields
                    // already read stay set; the length check below decides whether they are kept.
                    localProgress.total = rin.readLong();
                    localProgress.downloaded = rin.readLong();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(rin);
                }
            }
            //检查文件完整性
            if ((localProgress.total != tmpFile.length())) {
                localProgress.total = 0;
                localProgress.downloaded = 0;
            }
        }

        /*
        添加请求头
         */
        URL u = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setInstanceFollowRedirects(true);
        // A resumable state asks only for the rest, so downloaded 400 sends "Range: bytes=400-".
        // Otherwise the counters are zeroed and the existing files are deleted before a full
        // download.
        if (localProgress.isValid()) {
            connection.setRequestProperty("Range", "bytes=" + localProgress.downloaded + "-");
        } else {
            localProgress.total = 0;
            localProgress.downloaded = 0;
            downloadInfo.deleteFiles();
        }
        // A timeout here or in connect surfaces as an IOException, which run() turns into a
        // retryable failure.
        connection.setConnectTimeout(20 * 1000);
        connection.setReadTimeout(50 * 1000);
        connection.connect();
        //检查状态码
        int httpCode = connection.getResponseCode();
        // Any code of 300 or above ends this attempt with FAIL_WAIT_TRY, so the caller's loop decides
        // whether to retry.
        if (httpCode >= 300) {
            connection.disconnect();
            downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
            downloadInfo.message = "状态码错误,code=" + httpCode;
            return null;
        }

        //检查Content-Range头
        String contentRange = connection.getHeaderField("Content-Range");
        // Only a 206 with Content-Range resumes; any other success reply goes to the else branch
        // and restarts at byte 0.
        if (httpCode == HttpURLConnection.HTTP_PARTIAL &&  contentRange != null) {
            ChunkInfo remoteProgress = new ChunkInfo();
            Matcher matcher = ChunkInfo.CONTENT_RANGE_PATTERN.matcher(contentRange);
            if (matcher.find()) {
                // 第1组为起始位置，第3组为总长度，解析失败记为-1
                long start;
                try {
                    start = Long.parseLong(matcher.group(1));
                } catch (Exception e) {
                    start = -1;
                }
                long total;
                try {
                    total = Long.parseLong(matcher.group(3));
                } catch (Exception e) {
                    total = -1;
                }
                remoteProgress.downloaded = start;
                remoteProgress.total = total;
            }
            // For example, local 400 of 1000 with "bytes 400-999/1000" passes. A total of 2000, or
            // a start of 500, deletes the files and fails the attempt.
            if (!remoteProgress.isValid() ||
                    remoteProgress.total != localProgress.total ||
                    remoteProgress.downloaded > localProgress.downloaded) {
                connection.disconnect();
                downloadInfo.deleteFiles();
                downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
                downloadInfo.message = "响应头错误，断点续传失败：" + contentRange + ",本地文件大小：" + localProgress;
                return null;
            }
            // The server's start wins, so a start below the local count resumes from that earlier
            // offset.
            localProgress.total = remoteProgress.total;
            localProgress.downloaded = remoteProgress.downloaded;
        } else {
            int len = connection.getContentLength();
            // getContentLength gives -1 when the length is unknown or larger than
            // Integer.MAX_VALUE; then 30 * 1024 * 1024 = 31,457,280 bytes is taken as the total.
            localProgress.total = len == -1 ? 30 * 1024 * 1024 : len;
            localProgress.downloaded = 0;
        }

        // Set before streaming begins, so the first onProgress in run() already sees the starting
        // offset and total.
        downloadInfo.data.setChunk(localProgress);

        DownloadWriter rangeInputStream = null;
        ProgressFile outputStream = null;
        try {
            InputStream is = connection.getInputStream();
            // The chosen range is saved to dataFile before the writer is built, so the progress
            // file matches this attempt from the start.
            outputStream = new ProgressFile(dataFile);
            outputStream.save(localProgress);

            rangeInputStream = new DownloadWriter(is, tmpFile, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            IoUtils.closeQuietly(outputStream);
            connection.disconnect();
            downloadInfo.status = DownloadStaus.FAIL_WAIT_TRY;
            downloadInfo.message = "连接失败或者文件创建失败：" + e.getMessage();
            return null;
        }
        return rangeInputStream;
    }

    /**
     * Counts this retry and decides whether another may follow, then sleeps ten 500 ms slices, 5 s
     * in all. Stop is checked before each slice, so a pause is acted on within about half a
     * second.
     */
    public void waitBeforeRetry() throws RemoveException, StopException, InterruptedException {
        retryCount++;
        shouldRetry = retryCount < maxRetries;
        //休眠
        int count = 10;
        while (count-- > 0) {
            checkStopped(); //可以尽快退出
            Thread.sleep(500);
        }
    }
}
