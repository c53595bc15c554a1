/*
 * Each activity is built from its intent's component name by open, so the test follows whatever
 * classes the app actually launches instead of fixed ones. collect walks the finished screen's
 * view tree depth first and gathers only text that is visible on screen.
 */
package com.talrira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the backend's stand-in (AppTest), the launcher activity as a user opens it on a
 * first run, the guide swiped to its last page and its start button tapped; the screen it ends on
 * is printed and drawn to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // Resolved through the package manager, so the test starts from the manifest's launcher
        // entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrira");
        Activity splash = open(launch);
        // Lets the splash screen's delayed posts fall due before the guide pager is looked up.
        runFor(2000);
        ViewPager guide = splash.findViewById(R.id.splash_pager);
        // Starts at page 1 because the pager opens on page 0; a one-page guide skips the loop.
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, true);
            runFor(1000);
        }
        // Every child page must contain btn_start_main; only the ones actually shown are clicked.
        for (int i = 0; i < guide.getChildCount(); i++) {
            View button = guide.getChildAt(i).findViewById(R.id.btn_start_main);
            if (button.isShown()) {
                button.performClick();
            }
        }
        // The click starts the next activity from the splash activity; its recorded intent is then
        // built for real by open.
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        long end = System.currentTimeMillis() + 3000;
        // Waits three wall-clock seconds while idling the main looper, so the main screen's
        // answers can land.
        waitUntil(() -> System.currentTimeMillis() > end);
        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen: " + main.getClass().getSimpleName() + "\n" + texts);
        // Sized to the decor view's laid-out size; the NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException or ClassCastException if the component is not a loadable
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Also needs an on-screen rectangle, so text scrolled or clipped off screen is left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
