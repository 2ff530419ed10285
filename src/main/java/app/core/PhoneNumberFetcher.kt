package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telecom.TelecomManager
import core.NotificationProcessor
import tornetro.caller.id.announcement.callernameannouncerpro.listeners.NotificationListener

/**
 * Supplies the caller's number when the PHONE_STATE broadcast carries no EXTRA_INCOMING_NUMBER
 * (Android 10 and later without READ_CALL_LOG, and the first of the two broadcasts on Android 9).
 * The number is taken from the default dialer's call notification: the notification listener hands
 * those to NotificationProcessor while a request is open, and NotificationProcessor answers through
 * onPhoneNumberFound.
 */
class PhoneNumberFetcher private constructor() {

    interface OnPhoneNumberListener {
        fun onPhoneNumber(number: String)
    }

    private val handler = Handler(Looper.getMainLooper())

    // Only touched on the main thread. A new request replaces the one still waiting.
    private var pendingListener: OnPhoneNumberListener? = null

    fun requestPhoneNumber(listener: OnPhoneNumberListener) {
        pendingListener = listener
        // Without a connected listener no notification arrives, and the request is never answered.
        val notificationListener = NotificationListener.instance ?: return
        notificationListener.markCallActive()
        // The dialer's call notification is usually posted before the broadcast arrives, so the
        // listener's last notification is looked at now.
        val sbn = notificationListener.currentNotification ?: return
        val telecomManager = notificationListener.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        if (telecomManager.defaultDialerPackage == sbn.packageName) {
            NotificationProcessor.getInstance().process(sbn)
        }
    }

    /**
     * Called by NotificationProcessor from any thread. The number goes to the waiting listener once,
     * on the main thread; with no request open it is dropped.
     */
    fun onPhoneNumberFound(number: String) {
        handler.post {
            val listener = pendingListener ?: return@post
            pendingListener = null
            NotificationListener.instance?.markCallInactive()
            listener.onPhoneNumber(number)
        }
    }

    companion object {
        @Volatile
        private var instance: PhoneNumberFetcher? = null

        @JvmStatic
        fun getInstance(): PhoneNumberFetcher {
            return instance ?: synchronized(this) {
                instance ?: PhoneNumberFetcher().also { instance = it }
            }
        }
    }
}
