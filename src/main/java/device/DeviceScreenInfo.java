package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The device and version details that the feedback message carries.
 */
public final class DeviceScreenInfo {
    private final Context context;

    public DeviceScreenInfo(Context context) {
        this.context = context;
    }

    /** The device model, e.g. "Pixel 7"; the brand is written separately. */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** The Android release and this app's version name, e.g. "14 & 1.13". */
    public String getVersionInfo() {
        String appVersion;
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        return Build.VERSION.RELEASE + " & " + appVersion;
    }
}
