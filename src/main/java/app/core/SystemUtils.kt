package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import java.util.Locale
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.activities.UserPermissionActivity

/**
 * Small helpers shared by the screens, services and receivers.
 */
object SystemUtils {
    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean =
        PermissionDialogs.areAllPermissionsGranted(context, *permissions)

    @JvmStatic
    fun showLongToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showShortToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** Whether this app's notification listener is enabled in the system settings. */
    @JvmStatic
    fun isNotificationAccessGranted(context: Context): Boolean =
        UserPermissionActivity.notificationAccessHelper.isNotificationListenerEnabled(context)

    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean = isNotificationAccessGranted(context)

    /**
     * The positive button opens listener settings with request code 502; the return is handled in
     * the activity's onActivityResult.
     */
    @JvmStatic
    fun buildNotificationAccessDialog(activity: Activity): AlertDialog {
        return AlertDialog
            .Builder(activity)
            .setTitle(R.string.notification_access_title)
            .setMessage(R.string.notification_access_message)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                activity.startActivityForResult(
                    Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                    502
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /** Enables or disables the view and, for a group, every view below it. */
    @JvmStatic
    fun setViewTreeEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewTreeEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
    }

    @JvmStatic
    fun setViewTreeEnabled(view: View, enabled: Boolean) = setViewTreeEnabledRecursive(view, enabled)

    @JvmStatic
    fun getQuantityText(context: Context, pluralsId: Int, quantity: Int): String =
        context.resources.getQuantityString(pluralsId, quantity, quantity)

    /** The label whose value is stored under the key, or the first label when none matches. */
    @JvmStatic
    fun getStoredValueOrDefault(labels: Array<String>, values: IntArray, key: String): String {
        val index = indexOfInt(values, AppPreferences.getInstanceWithContext(MyApplication.getInstance()).getInt(key))
        return labels[if (index < 0) 0 else index]
    }

    @JvmStatic
    fun isNetworkValidated(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun indexOfInt(values: IntArray, value: Int): Int = values.indexOf(value)

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: android.content.ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    /** "en_US", "en-US" or "en" as stored by the voice settings; empty gives the default locale. */
    @JvmStatic
    fun parseLocale(tag: String): Locale {
        if (tag.isEmpty()) return Locale.getDefault()
        val parts = tag.split('_', '-')
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }

    /** Whether the voice settings allow announcing in the current ringer mode. */
    @JvmStatic
    fun isVoiceAnnounceEnabled(context: Context): Boolean =
        isEnabledForRingerMode(context, "voice_announce_normal", "voice_announce_vibrate", "voice_announce_silent")

    /** Whether the flash settings allow flashing in the current ringer mode. */
    @JvmStatic
    fun isFlashEnabledForRingerMode(context: Context): Boolean =
        isEnabledForRingerMode(context, "flash_switch_mode_normal", "flash_switch_mode_vibrate", "flash_switch_mode_silent")

    private fun isEnabledForRingerMode(context: Context, normal: String, vibrate: String, silent: String): Boolean {
        val prefs = AppPreferences.getInstanceWithContext(context)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> prefs.getBoolean(normal, false)
            AudioManager.RINGER_MODE_VIBRATE -> prefs.getBoolean(vibrate, false)
            else -> prefs.getBoolean(silent, false)
        }
    }

    /** Whether the battery level is at or below the level set for the flash (flash_battery_level). */
    @JvmStatic
    fun isBatteryLow(context: Context): Boolean {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return false
        return level * 100 / scale <= AppPreferences.getInstanceWithContext(context).getInt("flash_battery_level")
    }

    /** What stands between the texts before and after a name when they are spoken. */
    @JvmStatic
    fun getTtsSeparator(): String = " "

    /** Spells out the title abbreviations in a contact name, so the engine reads them as words. */
    @JvmStatic
    fun expandTitleAbbreviation(name: String): String =
        name.replace(Regex("\\b(Dr|Mr|Mrs|Ms)\\.", RegexOption.IGNORE_CASE)) {
            when (it.groupValues[1].lowercase(Locale.ROOT)) {
                "dr" -> "Doctor"
                "mr" -> "Mister"
                "mrs" -> "Missus"
                else -> "Miss"
            }
        }

    /** Nothing is cached between calls, so there is nothing to clear once a call ends. */
    @JvmStatic
    fun getCache() {
    }

    @JvmStatic
    fun doNothing() {
    }
}
