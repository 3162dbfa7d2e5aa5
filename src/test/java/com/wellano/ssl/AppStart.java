package com.wellano.ssl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StandInServer;

/**
 * Starts the program (README: "Start the app"): the server stand-in on this machine, then the app
 * under Robolectric from its launcher, through the agreement to the main screen. Each screen it
 * reaches is written to target/screens as a picture and the texts it shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = AppHost.startServer();
        try {
            AppHost.freshApp();
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // One second of looper time lets the start screen's first replies and timers run
            // before the capture.
            AppHost.idle(1000);
            capture(start, "1-start");
            ((CheckBox) start.findViewById(R.id.cb)).setChecked(true);
            start.findViewById(R.id.tv_agree).performClick();
            AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
            // Robolectric only records the started intent, so the test builds MainActivity from
            // that intent itself.
            Intent next = shadowOf(start).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Three seconds lets the main screen's network replies land before the capture.
            AppHost.idle(3000);
            capture(main, "2-main");
        } finally {
            server.stop();
        }
    }

    /**
     * The path is relative to the working directory. FileOutputStream overwrites an earlier file
     * of the same name.
     */
    private static void capture(Activity activity, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Forces a fixed 1080×1920 layout, so the picture's size and the bitmap's size always
        // match.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come from the class's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + name + ": " + new File(dir, name + ".png").getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that isn't VISIBLE skips its whole
     * subtree, and empty texts are left out.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
