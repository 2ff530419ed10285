/*
 * Keeps a foreground service alive that listens for charger connect and disconnect events and
 * battery-level changes, handing them to the power connection and full battery receivers.
 * Registration happens in onCreate, together with building the low-priority ongoing notification
 * that opens the main activity, and is undone in onDestroy. START_STICKY asks the system to
 * recreate the service after it is killed, which runs onCreate and re-registers the receivers.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.receiver.FullBatteryReceiver
import tornetro.caller.id.announcement.callernameannouncerpro.receiver.PowerConnectionReceiver

class BatteryService : Service() {

    /**
     * Kept as fields so onDestroy can unregister exactly the instances registered in onCreate.
     */
    private var powerConnectionReceiver: BroadcastReceiver? = null
    private var fullBatteryReceiver: BroadcastReceiver? = null
    private var notificationManager: NotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        powerConnectionReceiver = PowerConnectionReceiver()
        fullBatteryReceiver = FullBatteryReceiver()

        val powerConnectedFilter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
        val powerDisconnectedFilter = IntentFilter(Intent.ACTION_POWER_DISCONNECTED)
        val batteryChangedFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        registerReceiver(powerConnectionReceiver, powerConnectedFilter)
        // One receiver gets two filters; a single unregisterReceiver call in onDestroy removes
        // both registrations.
        registerReceiver(powerConnectionReceiver, powerDisconnectedFilter)
        // Battery-changed broadcasts are only delivered to receivers registered at runtime, which
        // is why this service must stay running.
        registerReceiver(fullBatteryReceiver, batteryChangedFilter)

        val intent = Intent(this@BatteryService, MainActivityKotlin::class.java)
        // From Android 12 a mutability flag is required; request code 52 identifies this
        // PendingIntent, and below 12, FLAG_CANCEL_CURRENT replaces any earlier one with the same
        // code.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this@BatteryService,
                52,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this@BatteryService,
                52,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val notificationId = 6
        val builder: NotificationCompat.Builder

        // The channel must exist before startForeground on API 26 and above, or the notification
        // cannot be posted.
        val channelId = MyApplication.getInstance().packageName + ".services.BatteryService"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(false)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        builder = NotificationCompat.Builder(this, channelId)
        builder.setOngoing(false)

        // Below Android 12 the notification uses a custom layout instead of a title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setContentTitle(getString(R.string.battery_service_notification_title))
        } else {
            builder.setContentTitle(null)
            builder.setContent(RemoteViews(packageName, R.layout.notification_layout))
        }

        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentIntent(pendingIntent)
        // Minimum priority together with the low-importance channel keeps the notification out of
        // the status bar where supported.
        builder.setPriority(NotificationCompat.PRIORITY_MIN)
        builder.setColor(ContextCompat.getColor(this, R.color.notification_color))
        builder.setSound(null)
        builder.setShowWhen(false)

        val notification = builder.build()
        // Notification id 6 is used for the foreground notification that stopForeground removes in
        // onDestroy.
        startForeground(notificationId ,notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        // cancelAll removes every notification this app has posted, not only the service's own.
        notificationManager?.cancelAll()
        // The null checks guard against onDestroy running before the receivers were created.
        if(powerConnectionReceiver != null)
            unregisterReceiver(powerConnectionReceiver)
        if(fullBatteryReceiver != null)
            unregisterReceiver(fullBatteryReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // After a kill, the service is recreated with a null intent, which is harmless since the
        // intent is not read.
        return Service.START_STICKY
    }

    /**
     * Returning null means the service cannot be bound and is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
