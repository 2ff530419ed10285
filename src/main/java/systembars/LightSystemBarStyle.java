package systembars;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar styling only: the navigation bar colour ignores its dark flag, and only the
 * status bar flag reaches the insets controller.
 */
final class LightSystemBarStyle extends SystemBarStyle {
    public LightSystemBarStyle() {}

    @Override
    public void applyStyle(
            SystemBarColors statusBarStyle,
            SystemBarColors navigationBarStyle,
            Window window,
            View view,
            boolean statusBarDark,
            boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getColor(statusBarDark));
        // The navigation bar always takes its default colour, whatever navigationBarDark is.
        window.setNavigationBarColor(navigationBarStyle.getDefaultColor());

        final WindowInsetsControllerCompat windowInsets = new WindowInsetsControllerCompat(window, view);
        windowInsets.setAppearanceLightStatusBars(!statusBarDark);
    }
}
