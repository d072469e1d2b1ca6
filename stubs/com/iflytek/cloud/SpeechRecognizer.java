// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (com.iflytek.cloud). There is no
// recognition engine here: init reports ERROR_ENGINE_NOT_SUPPORTED to the InitListener, and
// startListening returns that code without starting a session, so the callers' failure paths run.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The SDK's code for "engine not supported". */
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21002;

    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ERROR_ENGINE_NOT_SUPPORTED);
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
        return ERROR_ENGINE_NOT_SUPPORTED;
    }

    public void stopListening() {
    }
}
