/*
 * Adds a short-edges display cutout mode to the default bar styling, written into the window's
 * layout attributes by the helper.
 */
package systembars;

import android.view.Window;
import android.view.WindowManager;

class CutoutSystemBarStyle extends DefaultSystemBarStyle {
    public CutoutSystemBarStyle() {}

    @Override
    public void applyCutoutMode(Window window) {
        WindowAttributesHelper.setCutoutMode(
                window.getAttributes(),
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }
}
