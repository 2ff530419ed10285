/*
 * Watches the notifications the system posts and, throttled by a 1600 ms gap, reacts in three
 * ways. It starts FlashLightService for packages in the selected-app filter. It announces messages
 * from the default SMS app through SmsAnnouncer. It passes default-dialer notifications to
 * NotificationProcessor while a call is marked active. onCreate sets the app filter and publishes
 * the instance through a weak reference in the companion, and other code uses that reference to
 * toggle the call flag. The throttle timestamp lives in the companion and is shared by every
 * instance.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.listeners

import android.app.Notification
import android.content.Intent
import android.os.IBinder
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import core.NotificationProcessor
import app.core.SelectionPreferences
import app.core.SystemUtils
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService
import sms.SmsAnnouncer
import java.lang.ref.WeakReference

/**
 * NotificationListener checks the incoming notification and decides the
 * appropriate action based on the current notification
 */
class NotificationListener : NotificationListenerService() {
    /**
     * Fetched with the application context when the service object is constructed, before onCreate
     * runs.
     */
    private val appPreferences = AppPreferences.getInstanceWithContext(MyApplication.appContext)

    private lateinit var appFilter: SelectionPreferences

    /**
     * Changed only by markCallActive and markCallInactive, and it gates only the handling of
     * dialer notifications.
     */
    private var callActive = false

    /**
     * Updated for every posted notification, including ones the throttle then ignores.
     */
    private var lastNotification: StatusBarNotification? = null

    val currentNotification: StatusBarNotification?
        get() = lastNotification

    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        appFilter = SelectionPreferences.getInstanceWithContext(this)
        // A weak reference lets the static holder reach the service without keeping it alive after
        // the system destroys it.
        instanceRef = WeakReference(this)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        lastNotification = sbn
        val packageName = sbn.packageName
        // With a notification handled at 9000 ms, one at 10000 ms gives a gap of 1000, below 1600,
        // and is ignored, while one at 10600 ms passes, and the first notification passes because
        // the stored time is still 0.
        val presentTime = System.currentTimeMillis()
        /*
         * To avoid frequent triggering when notification updates very frequently
         */if (lastNotificationTime == 0L
            || presentTime - lastNotificationTime >= 1600
        ) {
            if (appPreferences.getBoolean("flash_notification_app_switch", false)) {
                if (appFilter.containsKey(packageName)) {
                    // Flashing needs the alert switch on, no picked call, battery not low and the
                    // current ringer mode allowed, and the first failing check wins.
                    val flashForAlert = when {
                        !appPreferences.getBoolean("flash_alert_switch", false) -> false
                        appPreferences.getBoolean("phone_call_status_picked", false) -> false
                        SystemUtils.isBatteryLow(this) -> false
                        SystemUtils.isFlashEnabledForRingerMode(this).not() -> false
                        else -> true
                    }
                    if (flashForAlert) {
                        val flashIntent = Intent(this, FlashLightService::class.java)
                        flashIntent.putExtra("flash_for", "flash_for_apps")
                        ContextCompat.startForegroundService(this, flashIntent)
                    }
                }
            }
            try {
                // The default SMS and dialer packages are looked up for each notification, so a
                // change of defaults applies at once.
                val defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this)
                val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
                val defaultDialer = telecomManager.defaultDialerPackage
                if (defaultSmsApp != null && defaultSmsApp == packageName) {
                    announceFromNotification(sbn.notification)
                } else if (defaultDialer != null && defaultDialer == packageName) {
                    if (callActive) {
                        // Runs off the main thread, and the return skips updating
                        // lastNotificationTime, so dialer notifications during a call never start
                        // a throttle window.
                        Thread { NotificationProcessor.getInstance().process(sbn) }.start()
                        return
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, and the time below is still recorded.
                e.printStackTrace()
            }
            lastNotificationTime = presentTime
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
    }

    fun markCallActive() {
        this.callActive = true
    }

    fun markCallInactive() {
        this.callActive = false
    }

    private fun announceFromNotification(notification: Notification?) {
        if (notification != null) {
            // Missing ticker, title or text become empty strings.
            val ticker = if (notification.tickerText == null) "" else notification.tickerText.toString()
            var address = if (notification.extras.getCharSequence(Notification.EXTRA_TITLE) == null) "" else notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
            var message = if (notification.extras.getCharSequence(Notification.EXTRA_TEXT) == null) "" else notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
            if (ticker.isNotEmpty()) {
                // With limit 2, a ticker of "Bob: at 10:30" gives address "Bob" and message " at
                // 10:30" with its leading space. A ticker with no colon replaces only the address.
                val parts = ticker.split(":", limit = 2)
                if (parts.size == 2) {
                    address = parts[0]
                    message = parts[1]
                } else {
                    address = parts[0]
                }
            }
            // An empty address produces no announcement.
            if (address.isNotEmpty()) {
                // Removes Unicode "Other" category characters, such as control and format marks,
                // from the sender name before it is announced.
                address = address.replace("\\p{C}".toRegex(), "")
                val smsAnnouncer = SmsAnnouncer()
                smsAnnouncer.sendSmsAnnouncement(MyApplication.appContext, address, message)
            }
        }
    }

    companion object {
        private var instanceRef: WeakReference<NotificationListener>? = null
        /**
         * Holds 0 until the first notification is handled, and that value bypasses the throttle.
         */
        private var lastNotificationTime: Long = 0
        val instance: NotificationListener?
            get() {
                return instanceRef?.get()
            }
    }
}
