package permissions;

import app.core.PermissionDialogs;

/**
 * Checks on the results of a permission request.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether every result is PERMISSION_GRANTED; no results at all counts as granted. */
    public static boolean allGranted(int[] grantResults) {
        return PermissionDialogs.allGranted(grantResults);
    }
}
