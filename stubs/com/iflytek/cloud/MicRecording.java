// Part of the iFlytek recogniser stand-in (com.iflytek.cloud), not the SDK: what the SDK does with
// the parameter asr_audio_path, saving the session's microphone audio as a WAV file (16 kHz, 16-bit
// mono PCM). The microphone is android.media.AudioRecord, which Robolectric's shadow plays (silence
// unless a test gives ShadowAudioRecord a source). It records as long as saying the heard text
// takes: 450 ms a word.
package com.iflytek.cloud;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class MicRecording {
    static final int RATE = 16000;

    private MicRecording() {
    }

    static void save(String path, String heard) throws IOException {
        int words = heard.trim().split("\\s+").length;
        byte[] pcm = new byte[RATE / 1000 * 450 * words * 2];
        int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 3200));
        int length = 0;
        try {
            mic.startRecording();
            while (length < pcm.length) {
                int n = mic.read(pcm, length, Math.min(3200, pcm.length - length));
                if (n <= 0) break;
                length += n;
            }
            mic.stop();
        } finally {
            mic.release();
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + length).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(length);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm, 0, length);
        }
    }
}
