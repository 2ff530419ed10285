package systembars;

import android.view.View;
import android.view.Window;

/**
 * One way of laying the window out edge to edge, chosen by API level in EdgeToEdge.
 */
abstract class SystemBarStyle {
    public abstract void applyStyle(
            SystemBarColors statusBarStyle,
            SystemBarColors navigationBarStyle,
            Window window,
            View view,
            boolean statusBarDark,
            boolean navigationBarDark);

    /** Only the cutout style and those built on it extend into display cutouts. */
    public void applyCutoutMode(Window window) {
    }
}
