package com.demo.gatheredhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.demo.gatheredhui.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the app as the launcher does, with the backend stand-in running,
 * follows each screen it lands on and writes a screenshot of it to target/screens/. Not part of the test run.
 * With -Dstart.user=ID that user is saved as a login saves it, so the splash goes on to the main screen's home tab.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        if (System.getProperty("start.user") != null) {
            logIn(Integer.parseInt(System.getProperty("start.user")));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), WelcomeActivity.class);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= 5; n++) {
            Activity a = Robolectric.buildActivity(loadClass(intent), intent).setup().get();
            File png = new File(dir, n + "-" + a.getClass().getSimpleName() + ".png");
            shot(a, png);
            System.out.println("screen " + n + ": " + a.getClass().getName() + " -> " + png.getPath());
            if (a instanceof TabActivity) {
                System.out.println("tab: " + ((TabActivity) a).getTabHost().getCurrentTabTag());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // the next screen of the app's own; system screens (the permission prompt) are the host's
            do {
                intent = shadowOf(a).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> loadClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void shot(Activity a, File png) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
