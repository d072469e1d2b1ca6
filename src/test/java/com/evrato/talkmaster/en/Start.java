package com.evrato.talkmaster.en;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, with Robolectric as its host: the Application from the manifest,
 * then the MAIN/LAUNCHER activity, then each activity a running one starts. For each screen it
 * prints the activity's class, its texts and its dialogs' texts, and saves a PNG of the window
 * under target/screens/. It stops once the app settles or after the time limit
 * (-Dstart.seconds, default 60 s of app time). It clicks only the views named by -Dstart.clicks. With -Dstart.agreed=true it starts as a
 * later launch, after the user accepted the agreement on an earlier one.
 * Run: mvn -q test -Dtest=Start (README). It is not one of the default tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        // As Android does at process start, create the providers the manifest declares.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.startsWith("androidx.core.content.FileProvider")) continue;
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // As Android does at install, grant the requested permissions that the framework's manifest marks
        // normal; -Dstart.granted=p1,p2 grants runtime ones too, as if the user accepted them on an earlier launch.
        List<String> requested = List.of(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        XmlResourceParser framework = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        String ns = "http://schemas.android.com/apk/res/android";
        for (int event; (event = framework.next()) != XmlResourceParser.END_DOCUMENT; ) {
            if (event == XmlResourceParser.START_TAG && framework.getName().equals("permission")
                    && requested.contains(framework.getAttributeValue(ns, "name"))
                    && (framework.getAttributeIntValue(ns, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                shadowOf(app).grantPermissions(framework.getAttributeValue(ns, "name"));
            }
        }
        shadowOf(app).grantPermissions(System.getProperty("start.granted", "").split(","));
        // the device's speaker: every sound the app sets plays for 1 s and completes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        if (Boolean.getBoolean("start.agreed")) {
            // -Dstart.agreed=true: a later launch, on a device where the user accepted the agreement before.
            app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putBoolean("AGREE_ACCEPT", true).commit();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        dir.mkdirs();
        long limit = Long.getLong("start.seconds", 60L) * 1000;
        List<Activity> running = new ArrayList<>();
        Intent next = launch;
        long quiet = 0, elapsed = 0;
        int screen = 0;
        Set<String> shown = new LinkedHashSet<>();
        List<String> clicks = new ArrayList<>(List.of(System.getProperty("start.clicks", "").split(",")));
        clicks.remove("");
        while (elapsed < limit) {
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                running.add(Robolectric.buildActivity(cls, next).setup().get());
                quiet = 0;
            }
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100); // real time for the app's background work (network, disk)
            elapsed += 500;
            next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // no activity of the app's: another app's (e.g. the package installer), not run here
                System.out.println("== started " + next);
                next = null;
            }
            Activity top = null;
            for (Activity a : running) if (!a.isFinishing() && !a.isDestroyed()) top = a;
            if (top != null) {
                String texts = describe(top);
                if (shown.add(top.getClass().getName() + texts)) {
                    screen++;
                    System.out.println("== screen " + screen + ": " + top.getClass().getName() + " (t=" + elapsed + " ms)");
                    System.out.println(texts);
                    save(top.getWindow().getDecorView(), new File(dir, String.format("%02d-%s.png", screen, top.getClass().getSimpleName())));
                    int d = 0;
                    for (Dialog dialog : dialogs(top)) {
                        save(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-%s-dialog%d.png", screen, top.getClass().getSimpleName(), ++d)));
                    }
                    quiet = 0;
                }
            }
            // -Dstart.clicks=id1,id2,...: taps each named view in turn, once the top screen (its dialogs first) shows it.
            View tap = null;
            if (top != null && !clicks.isEmpty()) {
                int id = app.getResources().getIdentifier(clicks.get(0), "id", app.getPackageName());
                for (Dialog dialog : dialogs(top)) if (tap == null) tap = dialog.getWindow().getDecorView().findViewById(id);
                if (tap == null) tap = top.getWindow().getDecorView().findViewById(id);
            }
            if (tap != null && tap.isShown()) {
                System.out.println("== click " + clicks.remove(0));
                // a finger on the view: the touch goes to it, or to the nearest clickable view that holds it
                while (!tap.isClickable() && tap.getParent() instanceof View) tap = (View) tap.getParent();
                tap.performClick();
                quiet = 0;
            }
            if (next == null && (quiet += 500) >= 15000) break;
        }
        // the last screen once more, with what it loaded after its texts showed (images)
        Activity last = null;
        for (Activity a : running) if (!a.isFinishing() && !a.isDestroyed()) last = a;
        if (last != null) save(last.getWindow().getDecorView(), new File(dir, String.format("%02d-%s-settled.png", screen, last.getClass().getSimpleName())));
        System.out.println("== settled after " + elapsed + " ms of app time; screens saved in " + dir);
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out, "  ");
        for (Dialog dialog : dialogs(activity)) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), out, "    ");
        }
        return out.toString();
    }

    private static List<Dialog> dialogs(Activity activity) {
        List<Dialog> list = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    list.add(((DialogFragment) f).getDialog());
                }
            }
        }
        return list;
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(view.getClass().getSimpleName()).append(" \"")
                    .append(((TextView) view).getText().toString().replace("\n", " ")).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out, indent);
        }
    }

    private static void save(View view, File file) {
        try {
            int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
