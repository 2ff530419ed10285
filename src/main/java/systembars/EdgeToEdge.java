package systembars;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

/**
 * Lays an activity's window out behind the status and navigation bars: a transparent status bar
 * and a scrim behind the navigation bar, light or dark as the night mode asks.
 */
public final class EdgeToEdge {
    private static final int LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    private static final int DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        SystemBarColors statusBarStyle = SystemBarColors.auto(Color.TRANSPARENT, Color.TRANSPARENT);
        SystemBarColors navigationBarStyle = SystemBarColors.auto(LIGHT_SCRIM, DARK_SCRIM);
        Window window = activity.getWindow();
        View view = window.getDecorView();
        SystemBarStyle style;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            style = new ContrastSystemBarStyle();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            style = new CutoutSystemBarStyle();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            style = new DefaultSystemBarStyle();
        } else {
            style = new LightSystemBarStyle();
        }
        style.applyStyle(statusBarStyle, navigationBarStyle, window, view,
                statusBarStyle.isDark(view.getResources()), navigationBarStyle.isDark(view.getResources()));
        style.applyCutoutMode(window);
    }
}
