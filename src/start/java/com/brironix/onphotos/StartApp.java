/*
 * Runs as a Robolectric test so the app's screens can be driven without a device. Each step builds
 * the activity named by the current intent through its full setup, drains the main looper and
 * reports it, then moves the simulated clock forward in 100 ms steps until that activity starts
 * another. The walk succeeds at PN_HomeActivity and fails when no further intent comes or when one
 * 60-second wall-clock limit for the whole walk runs out. report and collectTexts only read the
 * view tree, turning it into a printed line and a PNG file.
 */
package com.brironix.onphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's host: starts the app from the launcher activity that the manifest declares,
 * on a device with network and mounted storage, lets time pass and follows the activities started
 * up to the home screen. Each screen reached is printed with its visible texts and written as a
 * screenshot under target/screens/. It calls nothing of the app beyond starting it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the first activity is built, so any connectivity check made while starting
        // sees a connected Wi-Fi network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // A null launch intent, as from a manifest with no launcher activity, skips the loop and
        // ends in the failure below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        long deadline = System.currentTimeMillis() + 60_000;
        while (intent != null && System.currentTimeMillis() < deadline) {
            // The intent's component class is loaded and built directly; nothing resolves the
            // intent through the package manager.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            report(activity);
            if (screen == PN_HomeActivity.class) {
                return;
            }
            // Cleared so the inner loop waits for a new start instead of reusing the intent just
            // handled.
            intent = null;
            // Lets the device's time pass until the screen starts the next one.
            while (intent == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The short real sleep gives other threads real time to post work to the main
                // looper before the next check.
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("the home screen was not reached");
    }

    static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts);
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the window.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by the activity's simple class name, so reaching a screen twice overwrites its
        // earlier shot.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with all its children, so texts inside a hidden
        // container are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing; buttons and edit fields count too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
