/*
 * Sets window attributes' display cutout mode, a field that exists from API 28.
 */
package systembars;

import android.view.WindowManager;

final class WindowAttributesHelper {
    private WindowAttributesHelper() {
    }

    static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
