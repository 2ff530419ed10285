package permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import app.core.PermissionDialogs

/**
 * Asks for the permissions the splash screen checks before it lets the user through to the main
 * screen. The answer of the system prompt arrives in the activity's onRequestPermissionsResult
 * with REQUEST_CODE.
 */
class PermissionRequester {
    companion object {
        private const val REQUEST_CODE = 98

        /** The same list, in the same order, as SplashScreenKotlinActivity checks. */
        private fun requiredPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.CAMERA,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.CAMERA,
                )
            }

        /** All granted already: the callback is told at once; otherwise the system prompt opens. */
        fun requestPermissions(activity: Activity, callback: PermissionCallback) {
            val permissions = requiredPermissions()
            if (PermissionDialogs.areAllPermissionsGranted(activity, *permissions)) {
                callback.onPermissionsGranted()
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
            }
        }
    }
}
