package core

import android.app.Notification
import android.app.Person
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import app.core.PhoneNumberFetcher

/**
 * Reads the caller out of the default dialer's call notification and hands it to
 * PhoneNumberFetcher. The notification listener runs it off the main thread.
 */
class NotificationProcessor private constructor() {

    fun process(sbn: StatusBarNotification) {
        val notification = sbn.notification ?: return
        // Only the call notification names the caller; missed-call and other dialer
        // notifications are skipped.
        if (Notification.CATEGORY_CALL != notification.category) return
        val caller = findCaller(notification) ?: return
        PhoneNumberFetcher.getInstance().onPhoneNumberFound(caller)
    }

    /**
     * The number from the call style's person ("tel:" uri) when the dialer gives one, else the
     * person's name or the title, which dialers fill with the contact name or the number.
     */
    private fun findCaller(notification: Notification): String? {
        val extras = notification.extras ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            val person = extras.getParcelable<Person>(Notification.EXTRA_CALL_PERSON)
            val uri = person?.uri
            if (uri != null && uri.startsWith("tel:")) {
                return Uri.decode(uri.substring(4))
            }
            val name = person?.name?.toString()
            if (!name.isNullOrBlank()) return name
        }
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        if (title.isNullOrBlank()) return null
        // Dialers wrap numbers in direction marks, which would be spoken or break the look-up.
        return title.replace("\\p{C}".toRegex(), "")
    }

    companion object {
        @Volatile
        private var instance: NotificationProcessor? = null

        @JvmStatic
        fun getInstance(): NotificationProcessor {
            return instance ?: synchronized(this) {
                instance ?: NotificationProcessor().also { instance = it }
            }
        }
    }
}
