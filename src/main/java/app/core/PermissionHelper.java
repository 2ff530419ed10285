package app.core;

import android.app.Activity;

import androidx.core.content.b_2;

import b4.l_2;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    private static final String[] requiredPermissions = {"android.permission.READ_CONTACTS", "android.permission.CAMERA"};

    private PermissionHelper() {
    }

    /**
     * Returns true only when both checks return 0. Otherwise it passes both permissions with
     * request code 1 and returns false at once. The outcome arrives later through the activity.
     */
    public static final boolean hasPermissions(Activity activity) {
        l_2.e(activity, "activity");
        boolean z = b_2.a(activity, "android.permission.READ_CONTACTS") == 0 && b_2.a(activity, "android.permission.CAMERA") == 0;
        if (!z) {
            androidx.core.app.b_2.s(activity, requiredPermissions, 1);
        }
        return z;
    }
}
