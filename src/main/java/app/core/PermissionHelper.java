/*
 * Checks READ_CONTACTS and CAMERA and, if either is missing, requests both at once with request
 * code 1. The return value is the state before the dialog; the user's answer arrives later in the
 * activity's onRequestPermissionsResult.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    private static final String[] requiredPermissions = {"android.permission.READ_CONTACTS", "android.permission.CAMERA"};

    private PermissionHelper() {
    }

    public static final boolean hasPermissions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both permissions must be granted for true.
        boolean granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, requiredPermissions, 1);
        }
        return granted;
    }
}
