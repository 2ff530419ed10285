package systembars;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Picks each bar's colour from that bar's own dark flag, and passes both flags to the insets
 * controller. The cutout and contrast styles build on this.
 */
class DefaultSystemBarStyle extends SystemBarStyle {
    public DefaultSystemBarStyle() {}

    @Override
    public void applyStyle(
            SystemBarColors statusBarStyle,
            SystemBarColors navigationBarStyle,
            Window window,
            View view,
            boolean statusBarDark,
            boolean navigationBarDark) {
        // Content is laid out behind both bars, so the bar colours below are drawn over app
        // content.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(statusBarStyle.getColor(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.getColor(navigationBarDark));

        final WindowInsetsControllerCompat windowInsets = new WindowInsetsControllerCompat(window, view);
        windowInsets.setAppearanceLightStatusBars(!statusBarDark);
        windowInsets.setAppearanceLightNavigationBars(!navigationBarDark);

    }
}
