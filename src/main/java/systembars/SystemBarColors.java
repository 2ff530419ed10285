package systembars;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

/**
 * The scrim colours of one system bar: a light and a dark one, picked by the night mode of the
 * resources when the mode is 0 (automatic).
 */
public final class SystemBarColors {
    private final int lightColor;
    private final int darkColor;
    private final int mode;

    private SystemBarColors(int lightColor, int darkColor, int mode) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.mode = mode;
    }

    public static SystemBarColors auto(int lightColor, int darkColor) {
        return new SystemBarColors(lightColor, darkColor, 0);
    }

    boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public int getColor(boolean dark) {
        return dark ? darkColor : lightColor;
    }

    /** In automatic mode the system enforces the contrast, so the bar itself stays transparent. */
    public int getContrastColor(boolean dark) {
        return mode == 0 ? Color.TRANSPARENT : getColor(dark);
    }

    public int getDefaultColor() {
        return darkColor;
    }

    public int getMode() {
        return mode;
    }
}
