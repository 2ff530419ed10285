/*
 * Starts the app the way the launcher does and records what its first screen shows. It asks the
 * package manager for the package's launch intent and starts it in an ActivityScenario. It then
 * drains the main looper and, on the main thread, prints the activity's class and every visible
 * non-empty text in its window. Finally it draws the decor view into a PNG file. printTexts walks
 * the view tree depth-first, so texts print in layout order. NATIVE graphics mode makes drawing
 * produce real pixels, and the qualifiers fix the screen size and density.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: MyApplication under Robolectric, then whatever the manifest's launcher
 * intent opens. Prints the texts the screen shows and writes target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        System.out.println("Started " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            // Runs the layout and other work posted during launch, so the decor view has its
            // measured size. At size zero, Bitmap.createBitmap would throw
            // IllegalArgumentException.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            scenario.onActivity(activity -> {
                System.out.println("Screen: " + activity.getClass().getName());
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                // The bitmap matches the decor view's pixel size. The config's 360 by 640 dp at
                // xhdpi (2x) is a 720 by 1280 pixel screen.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File("target/screenshots/start.png");
                // Creates the screenshots directory if it is absent. The path is relative to the
                // working directory the tests run in.
                out.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    // The quality argument is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (java.io.IOException e) {
                    // The onActivity callback cannot throw checked exceptions, so the IOException
                    // is wrapped.
                    throw new RuntimeException(e);
                }
                System.out.println("Screenshot: " + out.getAbsolutePath());
            });
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden texts
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Subclasses such as buttons and edit fields are TextViews too,
        // so their text is printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
