/*
 * Plays an alarm sound once from inside a foreground service and stops itself after 30 seconds or
 * when its notification is tapped. The sound is the ringtone stored in preferences, or else the
 * system default alarm. onCreate posts the notification, starts the MediaPlayer and starts
 * alarmTimer. onDestroy cancels the timer, stops and releases the player and removes the
 * notification.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R
import java.io.IOException

class FullBatteryAlarmService : Service() {
    // Stops the alarm after 30 seconds
    private val alarmTimer: CountDownTimer = object : CountDownTimer(30000L, 1000L) {
        override fun onFinish() {
            // stopAlarmService acts only on its argument, so the running service is the one that
            // stops.
            FullBatteryAlarmService().stopAlarmService(this@FullBatteryAlarmService)
        }

        // Ticks every second are ignored; only the finish has an effect.
        override fun onTick(millisUntilFinished: Long) {}
    }
    /**
     * Assigned as the first step of the try in onCreate, so onDestroy can stop and release it even
     * if loading the sound failed.
     */
    private lateinit var mMediaPlayer: MediaPlayer

    private lateinit var appPreferences: AppPreferences
    private lateinit var mLastSelectedRingtone: Uri


    fun stopAlarmService(fullBatteryAlarmService: FullBatteryAlarmService) {
        fullBatteryAlarmService.stopSelf()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        super.onCreate()
        appPreferences = AppPreferences.getInstanceWithContext(this)
        val intent: Intent = Intent(applicationContext, FullBatteryAlarmService::class.java)
        // Tapping the notification sends this action to onStartCommand, which calls stopSelf.
        intent.setAction("action_stop_service_full_battery")
        val stopPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this,
                53,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 53, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val packageName: String = MyApplication.getInstance().packageName
        val channelId: String = "$packageName.services.FullBatteryAlarmService"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel =
                NotificationChannel(channelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setShowBadge(false)
            (getSystemService(NotificationManager::class.java) as NotificationManager).also { notificationManager ->
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(getString(R.string.full_battery_notification_title))
        builder.setContentText(getString(R.string.full_battery_notification_text))
        builder.setContentIntent(stopPendingIntent)
        builder.setSmallIcon(R.drawable.ic_alarm)
        builder.setColor(ContextCompat.getColor(this, R.color.accent_color))
        builder.setPriority(4)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
        builder.setSound(null)
        builder.setShowWhen(false)
        // The service becomes foreground before the sound is loaded and started.
        startForeground(7, builder.build())
        // An empty stored value falls back to the system's current default alarm ringtone, and any
        // other value is parsed as a URI.
        if (appPreferences.getString("SELECTED_RINGTONE") == "") {
            mLastSelectedRingtone = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM)
        } else {
            mLastSelectedRingtone = Uri.parse(appPreferences.getString("SELECTED_RINGTONE"))
        }
        try {
            mMediaPlayer = MediaPlayer()
            mMediaPlayer.setDataSource(this, mLastSelectedRingtone)
            // Plays on the music stream, and only once since looping is off. prepare is
            // synchronous, so start can follow directly.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer.isLooping = false
            mMediaPlayer.prepare()
            mMediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        alarmTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from calling stopSelf after the service is destroyed.
        alarmTimer.cancel()
        mMediaPlayer.stop()
        mMediaPlayer.release()
        // Passing true also removes the foreground notification.
        stopForeground(true)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent returns the default result and leaves the service running.
        intent ?: return super.onStartCommand(intent, flags, startId)
        if ("action_stop_service_full_battery" == intent.action) {
            stopSelf()
        } else {
            // Any other action keeps the service running and asks the system to recreate it if it
            // is killed.
            return START_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
