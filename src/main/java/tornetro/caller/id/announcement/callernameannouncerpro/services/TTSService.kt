/*
 * Runs a foreground service that speaks announcement text through TextToSpeech, repeats it on a
 * timer and temporarily changes the ring and music volumes while it speaks. onCreate starts the
 * foreground notification, registers the screen-off receiver and begins the TextToSpeech engine
 * setup, which does not finish right away. onStartCommand fills in the text and the call or SMS
 * timing settings. onInit then posts the first AnnouncementRunnable after the initial delay.
 * UtteranceListener ducks the volumes when speech starts, and when it ends it restores them and
 * either reschedules or stops the service. The volume flags on the service and the saved user
 * volumes in AppPreferences tie these steps together.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

import app.core.AppPreferences
import app.core.SystemUtils

import tasks.AnnouncementRunnable

import sms.ScreenOffReceiver

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R

/**
 * The service is its own TextToSpeech init listener, so onInit is where the engine is ready and
 * the first announcement gets queued.
 */
class TTSService : Service(), TextToSpeech.OnInitListener {

    companion object {
        /**
         * Lowers the ring volume during call announcements and switches the music stream
         * to the announcement volume, remembering the user's music volume.
         */
        private fun duckVolumes(tts: TTSService) {
            // The ring stream is lowered only for call announcements with the preference enabled,
            // but the music stream change below happens for every announcement.
            if (tts.isCallAnnouncementActive() && tts.appPreferences.getBoolean("call_reduce_ring_volume", false)) {
                val audioManager = tts.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Silent and vibrate modes are left alone.
                if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    val am = tts.audioManager
                    // The guard keeps a second onStart from lowering the ring again while it is
                    // already reduced.
                    if (!tts.ringVolumeReduced) {
                        // Example: a ring max of 7 gives 7 * 0.4 = 2.8, which truncates to 2. A
                        // ringVolume of 5, captured in onCreate, is then dropped to 2, while a
                        // ringVolume of 2 or less is left untouched.
                        val newRingVolume: Int = (am.getStreamMaxVolume(AudioManager.STREAM_RING) * 0.4).toInt()
                        if (tts.ringVolume > newRingVolume) {
                            try {
                                am.setStreamVolume(AudioManager.STREAM_RING, newRingVolume, 0)
                                tts.ringVolumeReduced = true
                                // restoreRingVolume stays true even after restoreVolumes clears
                                // ringVolumeReduced, so onDestroy can still record that the ring
                                // was changed.
                                tts.restoreRingVolume = true
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }
            val am = tts.audioManager
            if (!tts.musicVolumeReduced) {
                // The user's music volume is saved before it is overwritten so that restoreVolumes
                // can read it back. Because restoreVolumes clears the flag after each utterance,
                // every repeat saves the already-restored volume.
                tts.appPreferences.setInt("audio_user_music_volume", am.getStreamVolume(AudioManager.STREAM_MUSIC))
                am.setStreamVolume(AudioManager.STREAM_MUSIC, tts.announceVolume, 0)
                tts.musicVolumeReduced = true
                tts.restoreMusicVolume = true
            }
        }

        /**
         * The delay is in seconds, so 3 becomes 3000 ms. Only the latest runnable is kept in
         * pendingAnnounce, which is the one onDestroy cancels.
         */
        fun scheduleAnnouncement(tts: TTSService, text: String, delay: Int) {
            val announcementRunnable = AnnouncementRunnable(tts, text)
            tts.pendingAnnounce = announcementRunnable
            tts.handler.postDelayed(announcementRunnable, (delay * 1000).toLong())
        }
    }

    inner class UtteranceListener : UtteranceProgressListener() {
        override fun onDone(utteranceId: String) {
            // Only announcement utterances count toward repeats; the " " stop utterance from speak
            // carries a different id and is ignored here.
            if ("utterance_id_announce" == utteranceId) {
                restoreVolumes()
                // This counts down once per finished utterance. Starting from 3: 2 reschedules, 1
                // reschedules, 0 stops, so the text is spoken three times. A start of 0 or less
                // stops after the first.
                setRepeatTimes(getRepeatTimes() - 1)
                if (getRepeatTimes() > 0) {
                    scheduleAnnouncement(this@TTSService, getText(), getDelayBetween())
                } else {
                    stopSelf()
                }
            }
        }

        override fun onError(utteranceId: String) {
            if ("utterance_id_announce" == utteranceId) {
                restoreVolumes()
            }
            // Any error stops the service, whatever the utterance id; onDestroy restores the
            // volumes again.
            stopSelf()
        }

        override fun onStart(utteranceId: String) {
            // With a headset, volumes are left as they are, and speak routes the speech to the
            // voice-call stream.
            if ("utterance_id_announce" == utteranceId && !isHeadsetConnected()) {
                duckVolumes(this@TTSService)
            }
        }
    }


    /**
     * Assigned in onCreate only when the system returns an AudioManager.
     */
    private lateinit var audioManager: AudioManager
    /**
     * Defaults to the maximum music volume in onCreate and may be overridden per call or SMS in
     * onStartCommand.
     */
    private var announceVolume: Int = 0
    /**
     * The ring volume read at onCreate; duckVolumes compares against it.
     */
    private var ringVolume: Int = 0
    /**
     * The reduced flags mean the stream is changed right now; restoreVolumes clears them.
     */
    private var ringVolumeReduced: Boolean = false
    /**
     * The restore flags mean the stream was changed at some point during this service's life;
     * nothing clears them.
     */
    private var restoreRingVolume: Boolean = false
    private var musicVolumeReduced: Boolean = false
    private var restoreMusicVolume: Boolean = false
    private var isCallAnnouncement: Boolean = false

    private lateinit var textToSpeech: TextToSpeech
    private lateinit var appPreferences: AppPreferences
    private var text: String = ""
    private var speechRate: Float = 0f
    private var repeatTimes: Int = 0
    private var initialDelay: Int = 0
    private var delayBetween: Int = 0

    /**
     * Bound to the main looper, so the delayed announcements run on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var pendingAnnounce: Runnable? = null

    private var screenOffReceiver: BroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        appPreferences = AppPreferences.getInstanceWithContext(this)
        // Set to true for as long as the service is alive; onDestroy sets it back to false.
        appPreferences.setBoolean("is_tts_service_running", true)

        // Start Foreground
        val intent = Intent(applicationContext, TTSService::class.java).apply {
            action = "action_stop_service_tts"
        }

        // Tapping the notification sends the stop action back to this service, where
        // onStartCommand handles it. Before Android S, FLAG_CANCEL_CURRENT is added.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this, 51, intent, PendingIntent.FLAG_IMMUTABLE
            )!!
        } else
            PendingIntent.getService(
                this, 51, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!

        // Set Notification Builder
        val notificationChannelId = "${MyApplication.getInstance().packageName}.services.TTSService"
        // Notification channels exist only from Android O onward; on older versions the builder's
        // high priority applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                    NotificationChannel(
                        notificationChannelId,
                        getString(R.string.notification_channel_name_tts),
                        NotificationManager.IMPORTANCE_LOW
                    )
            channel.setShowBadge(false)
            val notificationManager: NotificationManager? =
                getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        builder.setOngoing(true)
        builder.setContentTitle(getString(R.string.notification_title_running))
        builder.setContentText(getString(R.string.notification_desc_running))
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentIntent(pendingIntent)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setColor(ContextCompat.getColor(this, R.color.dark_background_color))
        builder.setSound(null)
        builder.setShowWhen(false)
        // startForeground is called in onCreate, so the service becomes a foreground service right
        // after it is created.
        startForeground(1, builder.build())

        //  Screen Off Receiver
        val screenOffIntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        screenOffReceiver = ScreenOffReceiver(this)
        // The receiver gets a reference to this service and is unregistered in onDestroy.
        registerReceiver(screenOffReceiver, screenOffIntentFilter)

        // TTS
        textToSpeech = TextToSpeech(this, this, appPreferences.getString("tts_engine"))
        speechRate = appPreferences.getFloat("tts_speech_rate")

        // Audio Manager
        val systemAudioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        systemAudioManager?.let { audioManager = it }

        // The ring volume is saved to preferences because restoreVolumes restores the ring from
        // that stored value.
        systemAudioManager?.let { am -> // almost always not null
            announceVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            ringVolume = am.getStreamVolume(AudioManager.STREAM_RING)
            appPreferences.setInt("audio_user_ring_volume", ringVolume)
        }
    }

    override fun onDestroy() {
        // stop ends any current speech before shutdown releases the engine.
        with(textToSpeech) {
            stop()
            shutdown()
        }

        // These only record in preferences that a stream was changed during this run.
        if (restoreRingVolume) {
            appPreferences.setBoolean("audio_restore_ring_volume", true)
        }
        if (restoreMusicVolume) {
            appPreferences.setBoolean("audio_restore_music_volume", true)
        }

        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver)
        }

        // This puts back any stream that is still reduced when the service ends mid-announcement.
        restoreVolumes()

        // Cancels a queued repeat so that no announcement fires after shutdown.
        if (pendingAnnounce != null) handler.removeCallbacks(pendingAnnounce as Runnable)

        appPreferences.setBoolean("is_tts_service_running", false)

        super.onDestroy()
    }


    override fun onInit(status: Int) {
        when (status) {
            TextToSpeech.SUCCESS -> {
                if (appPreferences.containsKey("tts_language")) {
                    // Only LANG_MISSING_DATA stops the service; any other result continues with
                    // the settings below.
                    if (textToSpeech.setLanguage(SystemUtils.parseLocale(appPreferences.getString("tts_language"))) == TextToSpeech.LANG_MISSING_DATA) {
                        stopSelf()
                        return
                    }
                }
                textToSpeech.setSpeechRate(speechRate)
                textToSpeech.setOnUtteranceProgressListener(UtteranceListener())
                val announcementRunnable = AnnouncementRunnable(this, text)
                pendingAnnounce = announcementRunnable
                // The initial delay is in seconds, so 2 becomes 2000 ms, using the text and delay
                // that onStartCommand set.
                handler.postDelayed(announcementRunnable, (initialDelay * 1000).toLong())
            }

            TextToSpeech.ERROR -> stopSelf()

        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent changes nothing and just returns the default result.
        if (intent == null) return super.onStartCommand(null, flags, startId)
        if ("action_stop_service_tts" == intent.action) {
            // A single space flushes the queue, cutting off current speech, and uses the stop id,
            // so the listener neither counts it nor ducks volumes for it.
            speak(" ")
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        text = intent.getStringExtra("text_to_speech").toString()

        val ttsFor = intent.getStringExtra("tts_for")
        // Without tts_for, the delay and repeat fields keep their earlier values, which are zero
        // on first start.
        if (ttsFor != null) {
            when (ttsFor) {
                "tts_for_call" -> {
                    initialDelay = appPreferences.getInt("call_initial_delay")
                    repeatTimes = appPreferences.getInt("call_announce_repeat_times")
                    delayBetween = appPreferences.getInt("call_delay_between")
                    // announceVolume is passed as the fallback value for the per-type preference.
                    announceVolume = appPreferences.getIntOrDefault("voice_call_announce_volume", announceVolume)
                    // Only this branch sets the call flag, and nothing here resets it.
                    isCallAnnouncement = true
                }

                "tts_for_sms" -> {
                    initialDelay = appPreferences.getInt("sms_initial_delay")
                    repeatTimes = appPreferences.getInt("sms_announce_repeat_times")
                    delayBetween = appPreferences.getInt("sms_delay_between")
                    announceVolume = appPreferences.getIntOrDefault("voice_sms_announce_volume", announceVolume)
                }

                else -> stopSelf()
            }
        }

        // Returns the default result from Service.
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Reverts only the streams flagged as reduced, using the volumes saved in preferences, and
     * clears their flags so that a second call does nothing. If setting the ring fails, its flag
     * stays set so a later call tries again.
     */
    fun restoreVolumes() {
        val audioManager: AudioManager = audioManager
        if (ringVolumeReduced) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, appPreferences.getInt("audio_user_ring_volume"), 0)
                ringVolumeReduced = false
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if (musicVolumeReduced) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, appPreferences.getInt("audio_user_music_volume"), 0)
            musicVolumeReduced = false
        }
    }

    fun isCallAnnouncementActive(): Boolean {
        return isCallAnnouncement
    }

    fun speak(text: String) {
        val params = Bundle()
        // With a headset, speech goes to the voice-call stream; otherwise the engine's default
        // stream is used.
        if (isHeadsetConnected()) {
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_VOICE_CALL)
        }
        // QUEUE_FLUSH drops any queued speech before this text is spoken.
        textToSpeech.speak(
            text, TextToSpeech.QUEUE_FLUSH, params,
            if (" " == text) "utterance_id_stop" else "utterance_id_announce"
        )
    }

    /**
     * Returns true on the first output that is wired headphones, a wired headset, Bluetooth A2DP
     * or Bluetooth SCO. Any other device type returns false.
     */
    fun isHeadsetConnected(): Boolean {
        val outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).iterator()
        while (outputDevices.hasNext()) {
            val deviceInfo = outputDevices.next()
            if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            ) {
                return true
            }
        }
        return false
    }

    fun getText(): String {
        return this.text
    }

    fun getDelayBetween(): Int {
        return delayBetween
    }


    fun getRepeatTimes(): Int {
        return repeatTimes
    }

    /**
     * UtteranceListener.onDone calls this to count down the remaining repeats.
     */
    fun setRepeatTimes(times: Int) {
        repeatTimes = times
    }
}
