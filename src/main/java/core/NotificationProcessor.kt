package core

import android.Manifest
import android.app.Notification
import android.app.Person
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import androidx.core.content.ContextCompat
import app.core.PhoneNumberFetcher
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication

/**
 * Reads the caller's number out of the default dialer's call notification and hands it to
 * PhoneNumberFetcher. The notification listener runs it off the main thread, PhoneNumberFetcher on
 * the main thread for the notification already shown when a request comes.
 */
class NotificationProcessor private constructor() {

    fun process(sbn: StatusBarNotification) {
        val notification = sbn.notification ?: return
        val number = findNumber(notification) ?: return
        PhoneNumberFetcher.getInstance().onPhoneNumberFound(number)
    }

    /**
     * The number from the call style's person ("tel:" uri) when the dialer gives one, else the
     * title, which dialers fill with the number or, for a saved contact, the contact's name; a
     * name is turned back into that contact's number.
     */
    private fun findNumber(notification: Notification): String? {
        val extras = notification.extras ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            val uri = extras.getParcelable<Person>(Notification.EXTRA_CALL_PERSON)?.uri
            if (uri != null && uri.startsWith("tel:")) {
                return Uri.decode(uri.substring(4))
            }
        }
        // Dialers wrap numbers in direction marks, which would break the look-up.
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            ?.replace("\\p{C}".toRegex(), "")?.trim()
        if (title.isNullOrEmpty()) return null
        if (title.any { it.isDigit() } && title.all { it.isDigit() || it in "+-() ." }) return title
        return lookupContactNumber(title)
    }

    private fun lookupContactNumber(name: String): String? {
        val context = MyApplication.appContext
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?",
            arrayOf(name),
            null
        )?.use { c ->
            if (c.moveToFirst()) return c.getString(0)
        }
        return null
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
