/*
 * Holds a download's total and downloaded counts and persists them in a backing file as a 16-byte
 * header of two big-endian longs. The RandomAccessFile is opened lazily and shared with
 * DownloadWriter.
 */
package com.brivaza.downloader.core;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.ChunkInfo;

public class ProgressFile extends ChunkInfo implements Closeable {
    public File file;
    public RandomAccessFile recordFile = null;


    public ProgressFile(File f) throws FileNotFoundException {
        this.file = f;
    }

    /** Takes over [progress] and writes it at the head of the file: total, then downloaded. */
    public void save(ChunkInfo progress) throws IOException {
        setChunk(progress);
        if (recordFile == null) {
            recordFile = new RandomAccessFile(file, "rw");
        }
        recordFile.seek(0);
        recordFile.writeLong(total);
        recordFile.writeLong(downloaded);
    }

    @Override
    public void close() throws IOException {
        if (recordFile != null) {
            recordFile.close();
            // Cleared so that a later save or write reopens the file instead of using a closed
            // handle.
            recordFile = null;
        }
    }
}
