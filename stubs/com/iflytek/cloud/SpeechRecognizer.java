// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (com.iflytek.cloud). There is no
// microphone or recognition engine here: in place of a voice it "hears" the text of the system
// property `asr.text` (read when listening starts; a test sets it with System.setProperty, a start
// with -Dasr.text=...). Like the SDK, it reports to the listener on the main thread: begin of speech,
// end of speech, then the text as the last result (plain result type). With the property unset or
// blank nobody spoke: it reports the SDK's "no speech" error (10118).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The SDK's code for "no speech was heard". */
    public static final int ERROR_NO_SPEECH = 10118;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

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
        handler.post(() -> {
            if (heard.trim().isEmpty()) {
                listener.onError(new SpeechError(ERROR_NO_SPEECH));
                return;
            }
            listener.onBeginOfSpeech();
            listener.onVolumeChanged(10, new byte[0]);
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(heard), true);
        });
        return 0;
    }

    /** Ends the recording; a session already heard still delivers its result, as with the SDK. */
    public void stopListening() {
    }
}
