/*
 * Lays the window out edge to edge and colours each system bar with the contrast colour picked by
 * that bar's dark flag. It keeps the short-edges cutout mode from its parent.
 */
package systembars;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

class ContrastSystemBarStyle extends CutoutSystemBarStyle {
    public ContrastSystemBarStyle() {}

    @Override
    public void applyStyle(
            SystemBarColors statusBarStyle,
            SystemBarColors navigationBarStyle,
            Window window,
            View view,
            boolean statusBarDark,
            boolean navigationBarDark) {

        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(statusBarStyle.getContrastColor(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.getContrastColor(navigationBarDark));
        window.setStatusBarContrastEnforced(false);
        // The platform enforces contrast on the navigation bar only when its colours report mode
        // 0. The status bar never gets it.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getMode() == 0);

        final WindowInsetsControllerCompat windowInsets = new WindowInsetsControllerCompat(window, view);
        // A light bar appearance (dark icons) is the inverse of each dark flag.
        windowInsets.setAppearanceLightStatusBars(!statusBarDark);
        windowInsets.setAppearanceLightNavigationBars(!navigationBarDark);

    }
}
