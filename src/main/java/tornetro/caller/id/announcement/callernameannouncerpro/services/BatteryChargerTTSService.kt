/*
 * Speaks battery and charger announcements through TextToSpeech as a foreground service, raising
 * the music volume and optionally lowering the ring volume while each utterance plays. onCreate
 * posts the ongoing notification, creates the engine and saves the current ring volume to
 * preferences. onStartCommand stores the text and per-type settings, and onInit configures the
 * engine and posts the first speech on the main-thread handler. The progress listener adjusts
 * volumes when speech starts and restores them when it ends, then either reschedules the same text
 * or stops the service. onDestroy shuts the engine down, records which restores were needed,
 * restores volumes and cancels the latest posted speech.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import app.core.AppPreferences
import app.core.SystemUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R

class BatteryChargerTTSService : Service(), TextToSpeech.OnInitListener {
    /**
     * Seconds before the first announcement and before a rescheduled one; converted to
     * milliseconds when posted.
     */
    private var announceDelaySeconds: Int = 0
    /**
     * Music stream level used while speaking; starts at the stream maximum and is overridden by
     * "voice_sms_announce_volume" for both battery and charger commands.
     */
    private var announceVolume: Int = 0
    private var audioManager: AudioManager? = null
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Set only by charger commands; it gates the ring-volume reduction in
     * adjustVolumesForAnnouncement.
     */
    private var chargerConnected: Boolean = false
    /**
     * True only while the music volume is raised, and cleared by restoreVolumes; the matching
     * RestoreNeeded flag is never cleared, so onDestroy still sees that an adjustment happened.
     */
    private var musicVolumeAdjusted = false
    private var musicVolumeRestoreNeeded = false
    private var originalRingVolume = 0
    private var pendingText = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Newest posted speech. Being non-null also shows that onInit has finished, which
     * onStartCommand relies on, and it is the only runnable onDestroy removes.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Decremented after each finished announcement. A value of 3 gives three announcements, while
     * 0 and 1 both give one, since 0 becomes -1 and fails the greater-than-zero check.
     */
    private var repeatCount: Int = 0
    private var repeatDelaySeconds: Int = 0
    private var ringVolumeReduced = false
    private var ringVolumeRestoreNeeded = false
    private var speechRate = 0f
    private lateinit var appPreferences: AppPreferences

    private var volumeReceiver: BroadcastReceiver? = null
    /**
     * Reacts only to "utterance_id_announce", so the single-space stop utterance never triggers a
     * repeat.
     */
    inner class AnnouncementProgressListener : UtteranceProgressListener() {
        override fun onDone(utteranceId: String) {
            // Restores volumes before any repeat, so the next onStart saves fresh music volume and
            // raises it again.
            if (utteranceId == "utterance_id_announce") {
                restoreVolumes()
                setRepeatCount(getRepeatCount() - 1)
                if (getRepeatCount() > 0) {
                    scheduleSpeech(
                        this@BatteryChargerTTSService,
                        this@BatteryChargerTTSService.getPendingText(),
                        this@BatteryChargerTTSService.getRepeatDelay()
                    )
                } else {
                    this@BatteryChargerTTSService.stopSelf()
                }
            }
        }

        /**
         * Any failed utterance ends the service, but volumes are restored only for announcements.
         */
        override fun onError(utteranceId: String) {
            if (utteranceId == "utterance_id_announce") {
                restoreVolumes()
            }
            this@BatteryChargerTTSService.stopSelf()
        }

        override fun onStart(utteranceId: String) {
            // With a headset the speech goes to the voice call stream, so the ring and music
            // streams are left alone.
            if (utteranceId == "utterance_id_announce" && !isHeadsetConnected()) {
                adjustVolumesForAnnouncement(this@BatteryChargerTTSService)
            }
        }
    }

    /**
     * Restores ring to the level saved in onCreate and music to the level saved just before it was
     * raised. A flag is cleared only after its volume is set, so a thrown exception leaves the
     * ring flag set for a later retry.
     */
    fun restoreVolumes() {
        val manager = audioManager
        if (manager != null) {
            if (ringVolumeReduced) {
                try {
                    manager.setStreamVolume(
                        AudioManager.STREAM_RING,
                        appPreferences.getInt("audio_user_ring_volume"),
                        0
                    )
                    ringVolumeReduced = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (musicVolumeAdjusted) {
                manager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    appPreferences.getInt("audio_user_music_volume"),
                    0
                )
                musicVolumeAdjusted = false
            }
        }
    }

    fun getRepeatDelay(): Int {
        return this.repeatDelaySeconds
    }

    fun isChargerConnected(): Boolean {
        return this.chargerConnected
    }

    override fun onCreate() {
        super.onCreate()
        appPreferences = AppPreferences.getInstanceWithContext(this)
        appPreferences.setBoolean("is_tts_service_running", true)
        // Tapping the notification delivers action_stop_service_tts back to onStartCommand.
        val notificationIntent = Intent(applicationContext, BatteryChargerTTSService::class.java)
        notificationIntent.setAction("action_stop_service_tts")
        // Both branches are immutable; the older branch also cancels any existing intent with
        // request code 51.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this,
                51,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                this,
                51,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        val channelId =
            MyApplication.getInstance().packageName + ".services.BatteryAnnouncerTTSService"
        // Notification channels exist only from Android O, so earlier versions use the builder
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.tts_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                channel
            )
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setContentTitle(getString(R.string.tts_notification_title))
            .setContentText(getString(R.string.tts_notification_text))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setSound(null)
            .setShowWhen(false)
            .build()
        // Promotes the service to the foreground with notification id 4 before the engine starts.
        startForeground(4, notification)
        // Initialization is asynchronous; onInit is called back with the result, using the engine
        // name stored in preferences.
        this.textToSpeech = TextToSpeech(
            this,
            this,
            appPreferences.getString("tts_engine")
        )
        this.speechRate = appPreferences.getFloat("tts_speech_rate")
        val manager = getSystemService(AUDIO_SERVICE) as AudioManager
        this.audioManager = manager
        this.announceVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val ringVolume = manager.getStreamVolume(AudioManager.STREAM_RING)
        this.originalRingVolume = ringVolume
        // Saved so restoreVolumes can put the ring volume back to this value later.
        appPreferences.setInt("audio_user_ring_volume", ringVolume)
    }

    /**
     * The restore flags are written to preferences before restoreVolumes runs, so the stored
     * markers reflect only whether an adjustment ever occurred.
     */
    override fun onDestroy() {
        textToSpeech.stop()
        textToSpeech.shutdown()
        if (ringVolumeRestoreNeeded) {
            appPreferences.setBoolean("audio_restore_ring_volume", true)
        }
        if (musicVolumeRestoreNeeded) {
            appPreferences.setBoolean("audio_restore_music_volume", true)
        }
        volumeReceiver?.let {
            unregisterReceiver(it)
        }
        restoreVolumes()
        pendingRunnable?.let { handler.removeCallbacks(it) }
        appPreferences.setBoolean("is_tts_service_running", false)
        super.onDestroy()
    }

    /**
     * ERROR stops the service. SUCCESS sets the language, rate and listener, and posts the first
     * speech. If the stored language lacks data, the service stops instead of speaking.
     */
    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            if (status == TextToSpeech.SUCCESS) {
                if (appPreferences.containsKey("tts_language") && textToSpeech.setLanguage(
                        SystemUtils.parseLocale(appPreferences.getString("tts_language"))
                    ) == TextToSpeech.LANG_MISSING_DATA
                ) {
                    stopSelf()
                    return
                }
                textToSpeech.setSpeechRate(speechRate)
                textToSpeech.setOnUtteranceProgressListener(AnnouncementProgressListener())
                // Captures the text present when initialization finishes; later commands schedule
                // their own speech.
                val text = pendingText
                val runnable = Runnable {
                    speakPendingSpeech(
                        this@BatteryChargerTTSService,
                        text
                    )
                }
                this.pendingRunnable = runnable
                handler.postDelayed(runnable, announceDelaySeconds * 1000L)
                return
            }
            return
        }
        stopSelf()
    }

    /**
     * A null intent does nothing. The stop action flushes the queue with a single space and then
     * stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return super.onStartCommand(null, flags, startId)
        }
        if ("action_stop_service_tts" == intent.action) {
            speak(" ")
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        this.pendingText = intent.getStringExtra("text_to_speech").toString()
        val ttsFor = intent.getStringExtra("tts_for")
        // Without a "tts_for" extra, the repeat count, volume and charger state from earlier
        // commands stay as they were; an unrecognised value stops the service.
        if (ttsFor != null) {
            if (ttsFor == "tts_for_battery") {
                this.repeatCount = appPreferences.getIntOrDefault("battery_repeat_count", repeatCount)
                this.announceVolume = appPreferences.getIntOrDefault("voice_sms_announce_volume", announceVolume)
            }
            else if (ttsFor == "tts_for_charger") {
                this.announceVolume = appPreferences.getIntOrDefault("voice_sms_announce_volume", announceVolume)
                this.chargerConnected = true
            }
            else {
                stopSelf()
            }
        }
        // Once onInit has run, a later command schedules its own announcement.
        pendingRunnable?.let { scheduleSpeech(this, pendingText, announceDelaySeconds) }
        return super.onStartCommand(intent, flags, startId)
    }

    fun getRepeatCount(): Int {
        return this.repeatCount
    }

    fun getPendingText(): String {
        return this.pendingText
    }

    /**
     * Only the newest runnable reference is kept; runnables posted earlier stay queued on the
     * handler until they run.
     */
    fun scheduleSpeech(service: BatteryChargerTTSService, text: String, delaySeconds: Int) {
        val runnable = Runnable { speakAfterDelay(this, text) }
        service.pendingRunnable = runnable
        service.handler.postDelayed(runnable, delaySeconds * 1000L)
    }

    /**
     * Counts wired headphones, wired headsets and Bluetooth A2DP or SCO outputs as headsets; with
     * no audio manager the answer is false.
     */
    fun isHeadsetConnected(): Boolean {
        val audioManager = audioManager
        if (audioManager != null) {
            val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (info in audioDevices) {
                if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun setRepeatCount(count: Int) {
        this.repeatCount = count
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Lowers the ring volume only for charger announcements, when the preference is on, the
         * ringer mode is normal and it is not already lowered. For example, a ring maximum of 7
         * gives a limit of 2 (2.8 truncated), so an original level of 5 drops to 2, while an
         * original of 2 stays unchanged. Music is then saved and set to announceVolume once per
         * utterance.
         */
        fun adjustVolumesForAnnouncement(service: BatteryChargerTTSService) {
            if (service.isChargerConnected()) {
                val appPreferences = service.appPreferences
                if (appPreferences.getBoolean("call_reduce_ring_volume", false)) {
                    val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        val manager = service.audioManager
                        if (manager != null && !service.ringVolumeReduced) {
                            // Ring volume is lowered to 40% of its maximum
                            val reducedRingVolume = (manager.getStreamMaxVolume(AudioManager.STREAM_RING) * 0.4).toInt()
                            if (service.originalRingVolume > reducedRingVolume) {
                                try {
                                    service.audioManager?.setStreamVolume(AudioManager.STREAM_RING, reducedRingVolume, 0)
                                    service.ringVolumeReduced = true
                                    service.ringVolumeRestoreNeeded = true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            val manager = service.audioManager
            if (manager != null && !service.musicVolumeAdjusted) {
                service.appPreferences
                    .setInt("audio_user_music_volume", manager.getStreamVolume(AudioManager.STREAM_MUSIC))
                service.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, service.announceVolume, 0)
                service.musicVolumeAdjusted = true
                service.musicVolumeRestoreNeeded = true
            }
        }

        private fun speakAfterDelay(service: BatteryChargerTTSService, text: String) {
            service.speak(text)
        }

        private fun speakPendingSpeech(service: BatteryChargerTTSService, speechText: String) {
            service.speak(speechText)
        }
    }

    /**
     * QUEUE_FLUSH drops anything still speaking or queued, so a new announcement or the stop
     * utterance replaces the current one.
     */
    private fun speak(text: String) {
        val params = Bundle()
        if (isHeadsetConnected())
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_VOICE_CALL)
        // A single space marks the stop utterance, which the listener ignores in onDone and
        // onStart.
        val utteranceId = if (text == " ") "utterance_id_stop" else "utterance_id_announce"
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
    }
}
