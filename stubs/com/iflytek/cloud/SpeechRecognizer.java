// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (com.iflytek.cloud). There is no
// recognition engine here: in place of a voice it "hears" the text of the system
// property `asr.text` (read when listening starts; a test sets it with System.setProperty, a start
// with -Dasr.text=...). Like the SDK, it reports to the listener on the main thread: begin of speech,
// end of speech, then the text as the last result (plain result type). With the property unset or
// blank nobody spoke: after the leading-silence time (vad_bos) it reports the SDK's "no speech"
// error (10118), unless listening was stopped before. With asr_audio_path set it first saves the
// microphone's audio there (MicRecording), as the SDK does.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The SDK's code for "no speech was heard". */
    public static final int ERROR_NO_SPEECH = 10118;
    /** The SDK's code for "recording failed". */
    public static final int ERROR_AUDIO_RECORD = 20006;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable silence;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        String heard = System.getProperty("asr.text", "");
        handler.removeCallbacksAndMessages(null);
        if (heard.trim().isEmpty()) {
            String bos = params.get("vad_bos");
            silence = () -> listener.onError(new SpeechError(ERROR_NO_SPEECH));
            handler.postDelayed(silence, bos == null ? 5000 : Long.parseLong(bos));
            return 0;
        }
        handler.post(() -> {
            String audioPath = params.get("asr_audio_path");
            try {
                if (audioPath != null) MicRecording.save(audioPath, heard);
            } catch (java.io.IOException e) {
                listener.onError(new SpeechError(ERROR_AUDIO_RECORD));
                return;
            }
            listener.onBeginOfSpeech();
            listener.onVolumeChanged(10, new byte[0]);
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(heard), true);
        });
        return 0;
    }

    /** Ends the recording: a session that heard nothing ends silently; one that heard still delivers its result. */
    public void stopListening() {
        if (silence != null) {
            handler.removeCallbacks(silence);
        }
    }
}
