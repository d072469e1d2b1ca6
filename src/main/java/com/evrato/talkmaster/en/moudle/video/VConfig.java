/*
 * Binds to a native library loaded on first use of the class, exposing key lookups and a verify
 * call that AesDataSource makes before decrypting. error, which @Keep preserves under its name
 * through shrinking, reads the time of the last report from preferences. If that was more than a
 * minute ago, it uploads device info on a new thread and blocks the caller for three seconds.
 */
package com.evrato.talkmaster.en.moudle.video;

import android.content.Context;

import androidx.annotation.Keep;

import com.evrato.talkmaster.en.App;
import com.evrato.talkmaster.en.core.deviceid.DeviceManager;
import com.evrato.talkmaster.en.moudle.AppSettings;
import com.evrato.talkmaster.en.repo.net.NetRepo;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.SpStore;

public class VConfig {

    static {
        // Runs when the class is initialised, so the library is loaded before any native method
        // can be called; a load failure throws at that point.
        System.loadLibrary("yh-talker-lib");
    }

    public native static String getKey(Context context);

    public native static String getBDK(Context context);

    public native static String getTCK(Context context);

    public native static void verify(Context context);

    public static final int ZERO = 0;

    @Keep
    public static void error() {
        AppSettings appSettings = App.AppHolder.INSTANCE.getSettings();
        long now = System.currentTimeMillis();
        SpStore store = appSettings.getPrefs();
        // The default of 0 makes a missing or unreadable entry always pass the one-minute check
        // below.
        Long value = 0L;
        // Reads the time of the last report, dropping the entry if it cannot be read
        try {
            // The branches choose a SharedPreferences getter by the requested type, Long here.
            KClass type = Reflection.getOrCreateKotlinClass(Long.class);
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = store.getSp().getBoolean("REPORT_EXIT", (Boolean) (Object) value);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = store.getSp().getInt("REPORT_EXIT", (Integer) (Object) value);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                stored = store.getSp().getLong("REPORT_EXIT", value);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = store.getSp().getFloat("REPORT_EXIT", (Float) (Object) value);
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    throw new Exception("not support:" + String.valueOf(Long.class));
                }
                stored = store.getSp().getString("REPORT_EXIT", (String) (Object) value);
            }
            // Any stored value that is not a Long becomes null, leaving value at 0.
            Long storedValue = (Long) (!(stored instanceof Long) ? null : stored);
            if (storedValue != null) {
                value = storedValue;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // With the entry removed, later calls read the default instead of failing again.
            store.remove("REPORT_EXIT");
        }
        // Example: a report 30 s ago gives 30000 ms, not above 60000, so nothing is sent; 90 s ago
        // triggers an upload.
        if (now - value > TimeUnit.MINUTES.toMillis(1)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String info = DeviceManager.instance.getDeviceInfo(App.getContext()).toString();
                        NetRepo repo = NetRepo.Companion.instance();
                        if (repo == null) {
                            // Creates and registers a NetRepo when none exists yet.
                            repo = new NetRepo(true);
                            NetRepo.Companion.setInstance(repo);
                        }
                        repo.uploadDeviceInfo(info);
                        // The report time is saved only after uploadDeviceInfo returns without an
                        // exception, so a failed upload is attempted again on the next call.
                        App.AppHolder.INSTANCE.getSettings().saveReportExitTime();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }.start();
            try {
                // Blocks the calling thread for 3 s after starting the upload without joining it;
                // an interrupt is rethrown as a RuntimeException.
                Thread.sleep(3000);
            } catch (InterruptedException exception) {
                throw new RuntimeException(exception);
            }
        }
    }
}
