/*
 * Streams a download from an input stream into the output file in 8 KiB reads, starting at the
 * offset held in a ProgressFile. After each chunk is written, it records total and downloaded at
 * the head of the progress file, so a later writer built from that record continues where this one
 * stopped.
 */
package com.brivaza.downloader.core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import unnamed.IoUtils;

public class DownloadWriter implements Closeable {
    public final RandomAccessFile outputFile;
    public final InputStream input;
    public final ProgressFile progressRecord;
    public byte[] buffer = new byte[8*1024];


    public DownloadWriter(InputStream input, File output, ProgressFile record) throws IOException {
        this.input = input;
        this.progressRecord = record;

        this.outputFile = new RandomAccessFile(output, "rw");
        // A total of 0 or Long.MAX_VALUE counts as unknown, so the file is preallocated only when
        // the size is known.
        if (this.progressRecord.total != 0 && this.progressRecord.total != Long.MAX_VALUE) {
            this.outputFile.setLength(this.progressRecord.total);
        }
        outputFile.seek(this.progressRecord.downloaded);
    }

    @Override
    public void close() throws IOException {
        IoUtils.closeQuietly(this.input);
        IoUtils.closeQuietly(this.outputFile);
        IoUtils.closeQuietly(this.progressRecord);
    }

    /**
     * 下载一个包
     * @return -1 表示下载完毕，其它表示本次下载接收的字节流字节数
     * @throws IOException
     */
    public int transferChunk() throws IOException {
        int bytesRead = this.input.read(this.buffer);
        if (bytesRead != -1) {
            this.outputFile.write(this.buffer, 0, bytesRead);
            this.progressRecord.downloaded += bytesRead;
            // 将总大小与已下载字节数写入进度文件开头
            if (this.progressRecord.recordFile == null) {
                this.progressRecord.recordFile = new RandomAccessFile(this.progressRecord.file, "rw");
            }
            // The data is written before the record, so the record never counts bytes that are not
            // yet in the file.
            this.progressRecord.recordFile.seek(0);
            this.progressRecord.recordFile.writeLong(this.progressRecord.total);
            this.progressRecord.recordFile.writeLong(this.progressRecord.downloaded);
        }

        return bytesRead;
    }
}
