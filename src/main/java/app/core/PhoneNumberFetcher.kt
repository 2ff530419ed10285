package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telecom.TelecomManager
import core.NotificationProcessor
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.listeners.NotificationListener

/**
 * Supplies the caller when the PHONE_STATE broadcast carries no EXTRA_INCOMING_NUMBER (Android 10
 * and later without READ_CALL_LOG, and the first of the two broadcasts on Android 9). The caller
 * is taken from the default dialer's call notification: the notification listener hands those to
 * NotificationProcessor while a request is open, and NotificationProcessor answers through
 * onPhoneNumberFound. The "caller_info" switch on the main screen turns this look-up on or off.
 */
class PhoneNumberFetcher private constructor() {

    interface OnPhoneNumberListener {
        fun onPhoneNumber(number: String)
    }

    private val handler = Handler(Looper.getMainLooper())

    // Only touched on the main thread. A new request replaces the one still waiting.
    private var pendingListener: OnPhoneNumberListener? = null

    private val timeout = Runnable {
        pendingListener = null
        NotificationListener.instance?.markCallInactive()
    }

    fun requestPhoneNumber(listener: OnPhoneNumberListener) {
        if (!AppPreferences.getInstanceWithContext(MyApplication.appContext).getBoolean("caller_info", false)) return
        handler.removeCallbacks(timeout)
        pendingListener = listener
        // Without a connected listener no notification arrives, and the request just times out.
        val notificationListener = NotificationListener.instance
        notificationListener?.markCallActive()
        handler.postDelayed(timeout, TIMEOUT_MS)
        if (notificationListener != null) {
            // The dialer's call notification is usually posted before the broadcast arrives, so
            // the ones already shown are looked at now, off the main thread like the listener does.
            Thread { processActiveDialerNotifications(notificationListener) }.start()
        }
    }

    /**
     * Called by NotificationProcessor from any thread. The number (or the name the dialer shows)
     * goes to the waiting listener once, on the main thread; with no request open it is dropped.
     */
    fun onPhoneNumberFound(number: String) {
        handler.post {
            val listener = pendingListener ?: return@post
            pendingListener = null
            handler.removeCallbacks(timeout)
            NotificationListener.instance?.markCallInactive()
            listener.onPhoneNumber(number)
        }
    }

    private fun processActiveDialerNotifications(notificationListener: NotificationListener) {
        try {
            val telecomManager =
                notificationListener.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            val defaultDialer = telecomManager.defaultDialerPackage ?: return
            notificationListener.activeNotifications?.forEach { sbn ->
                if (defaultDialer == sbn.packageName) {
                    NotificationProcessor.getInstance().process(sbn)
                }
            }
        } catch (e: Exception) {
            // The listener may be disconnected meanwhile; the request then times out.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 5000L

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
