/*
 * Bridges the speech engine's init callback to a MicListener: a code of 0 starts the listener's
 * recognizer with the configured speech timeout and AsrManager.asrType, and any other code reports
 * a fixed message through the listener's error callback.
 */
package unnamed;

import com.iflytek.cloud.InitListener;
import com.evrato.talkmaster.en.App;
import com.evrato.talkmaster.en.manager.AsrManager;
import com.evrato.talkmaster.en.model.talk.impl.MicListener;

public final class AsrInitListener implements InitListener {
    public final MicListener listener;

    public AsrInitListener(MicListener micListener) {
        this.listener = micListener;
    }

    @Override // com.iflytek.cloud.InitListener
    public final void onInit(int code) {
        MicListener micListener = this.listener;
        Intrinsics.ו(micListener, "this$0");
        // Only 0 counts as success; every other code, positive or negative, takes the error path.
        if (code == 0) {
            long timeout = App.AppHolder.getSettings().getSpeechTimeout();
            micListener.recognizer.startListening(false, null, AsrManager.asrType, timeout);
        } else {
            micListener.errorCallback.onError("Asr初始化失败");
        }
    }
}
