/*
 * Static fallback handlers for a Media3 MediaController.Listener, each taking the listener as its
 * first argument. The four notification handlers do nothing. The two command handlers answer with
 * a SessionResult carrying code -6, wrapped by u5db.ג.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import java.util.List;

public final class ControllerListenerDefaults {
    /**
     * Does nothing, and ignores every argument including the listener, like the other notification
     * handlers here.
     */
    public static void onAvailableCommandsChanged(MediaController.Listener listener, MediaController unusedController, SessionCommands unusedCommands) {
    }

    public static void onDisconnected(MediaController.Listener listener, MediaController unusedController) {
    }

    public static void onExtrasChanged(MediaController.Listener listener, MediaController unusedController, Bundle unusedExtras) {
    }

    @UnstableApi
    public static void onSessionActivityChanged(MediaController.Listener listener, MediaController mediaController, PendingIntent intent) {
    }

    /**
     * Every custom command gets the same -6 result, whatever the command or args.
     */
    public static com.google.common.util.concurrent.u5dd onCustomCommand(MediaController.Listener listener, MediaController controller, SessionCommand command, Bundle args) {
        return com.google.common.util.concurrent.u5db.ג(new SessionResult(-6));
    }

    /**
     * The layout list is never read, and the result matches onCustomCommand.
     */
    public static com.google.common.util.concurrent.u5dd onSetCustomLayout(MediaController.Listener listener, MediaController unusedController, List unusedLayout) {
        return com.google.common.util.concurrent.u5db.ג(new SessionResult(-6));
    }
}
