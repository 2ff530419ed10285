/*
 * Speaks a text aloud through the text-to-speech engine as a foreground background job, repeating
 * it a requested number of times with pauses between, while the ring and music volumes are
 * temporarily changed. doWork reads the input and preferences, creates the engine, shows the
 * worker notification, adjusts volumes, and then suspends on speechFinished. The engine's onInit
 * callback installs a progress listener and schedules the first utterance. Each finished utterance
 * either schedules the next one or completes speechFinished. Once it completes, doWork restores
 * the original levels saved in preferences and shuts the engine down.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.core.AppPreferences
import kotlinx.coroutines.CompletableDeferred
import tornetro.caller.id.announcement.callernameannouncerpro.R
import java.util.Locale

class BatteryChargerTTSWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), TextToSpeech.OnInitListener {

    private var audioManager: AudioManager? = null
    private lateinit var appPreferences: AppPreferences
    private lateinit var textToSpeech: TextToSpeech
    private var speechRate = 0f
    /**
     * Number of extra utterances after the first one, taken from the input and counted down in
     * onDone.
     */
    private var repeatTime = 0
    private var delayBetween = 0
    private var initialDelay = 0
    private var textToSpeak: String = ""
    private var maxVolume = 0
    private var currentVolume = 0
    private var reducedVolumeActivated = false
    private var updatedVolumeActivated = false
    private var showNotifications = false
    // Completed by the speech callbacks with the run's result.
    private val speechFinished = CompletableDeferred<Result>()

    override suspend fun doWork(): Result {
        appPreferences = AppPreferences.getInstanceWithContext(context)
        textToSpeak = inputData.getString("text_to_speech") ?: ""
        repeatTime = inputData.getInt("repeat_time", 0)
        delayBetween = inputData.getInt("delay_between", 0)
        initialDelay = inputData.getInt("initial_delay", 0)
        val engineName = appPreferences.getString("tts_engine")
        // The engine named in preferences is used, and it reports through onInit when ready; no
        // speech can start before that callback.
        textToSpeech = TextToSpeech(context, this, engineName)
        speechRate = appPreferences.getFloat("tts_speech_rate")

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) ?: 0
        // This starting ring level is persisted so resetVolume can restore it if
        // reduceToNormalVolume lowered the ring stream.
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0
        appPreferences.setInt("audio_user_ring_volume", currentVolume)

        showNotification()
        reduceVolume(context)

        // The levels stay changed while the announcement is spoken; once the last utterance has
        // ended or failed they are put back and the engine is shut down.
        try {
            return speechFinished.await()
        } finally {
            resetVolumeIfReduced()
            textToSpeech.shutdown()
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.language = Locale.US
            textToSpeech.setSpeechRate(speechRate)
            textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    reduceToNormalVolume()
                }

                override fun onDone(utteranceId: String) {
                    // Repeat the announcement until the requested count is used up
                    if (repeatTime > 0) {
                        repeatTime--
                        Handler(Looper.getMainLooper()).postDelayed(
                            { speak(textToSpeak) },
                            delayBetween * 1000L
                        )
                    } else {
                        resetVolume()
                        // complete only takes effect once, so a later completion from another
                        // callback cannot change the result doWork returns.
                        speechFinished.complete(Result.success())
                    }
                }

                override fun onError(utteranceId: String) {
                    // Restores levels on error too, so a failed utterance does not leave the
                    // volume lowered, and ends the run as failed.
                    resetVolume()
                    speechFinished.complete(Result.failure())
                }
            })
            // The first utterance waits initialDelay seconds, posted on the main looper; an
            // initial_delay of 3 gives 3000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                speak(
                    textToSpeak
                )
            }, initialDelay * 1000L)
        } else {
            // A failed engine start ends the run as failed; doWork's finally block still restores
            // the volumes.
            speechFinished.complete(Result.failure())
        }
    }

    private fun reduceToNormalVolume() {
        if (showNotifications && appPreferences.getBoolean("call_reduce_ring_volume", false) && audioManager != null) {
            // The threshold is 40% of the ring maximum, truncated: with a maximum of 7, 0.4 * 7 =
            // 2.8 becomes 2.
            val reducedVolume =
                (0.4 * audioManager!!.getStreamMaxVolume(AudioManager.STREAM_RING)).toInt()
            // The level is only ever lowered. currentVolume is the ring stream level read in
            // doWork, so a setting already at or below the threshold is left alone.
            if (currentVolume > reducedVolume) {
                try {
                    audioManager!!.setStreamVolume(AudioManager.STREAM_RING, reducedVolume, 0)
                    reducedVolumeActivated = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Lowers the ring stream and sets the music stream, which carries the speech, to the announce
     * level, saving each original level and a flag in preferences so resetVolumeIfReduced can undo
     * it even if another run did the change.
     */
    private fun reduceVolume(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val shouldReduceRingVolume = appPreferences.getBoolean("call_reduce_ring_volume", false)
        val isVolumeReduced = appPreferences.getBoolean("is_ring_volume_reduced", false)

        // The persisted flag prevents a second run from saving an already lowered level as the
        // original while an earlier change is still unrestored.
        if (shouldReduceRingVolume && !isVolumeReduced) {
            // Silent and vibrate modes are left untouched; only normal ringer mode is lowered.
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                val reducedVolume =
                    (0.4 * audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)).toInt()
                val currentRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)

                // For example, with a maximum of 15 the target is 6, and a current level of 10 is
                // lowered to 6 with 10 saved as the original.
                if (currentRingVolume > reducedVolume) {
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, reducedVolume, 0)
                        appPreferences.setInt("original_ring_volume", currentRingVolume)
                        appPreferences.setBoolean("is_ring_volume_reduced", true)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        if (!appPreferences.getBoolean("is_music_volume_adjusted", false)) {
            try {
                val currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                appPreferences.setInt("original_music_volume", currentMusicVolume)
                // Without a voice_call_announce_volume preference, the current level is written
                // back, so the music volume stays the same but is still flagged as adjusted.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    appPreferences.getIntOrDefault("voice_call_announce_volume", currentMusicVolume),
                    0
                )
                appPreferences.setBoolean("is_music_volume_adjusted", true)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun showNotification() {
        // NotificationChannel creation exists only from API 26, so older versions just pass the id
        // to the builder.
        val channelId = context.packageName + ".services.BatteryAnnouncerTTSWorker"
        val notificationId = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(
            context,
            channelId
        )
            .setContentTitle(context.getString(R.string.worker_notification_title))
            .setContentText(context.getString(R.string.worker_notification_text))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        // The worker runs as a foreground job with notification id 1, so long announcements are
        // not stopped as ordinary background work.
        setForegroundAsync(ForegroundInfo(notificationId, notification))
    }

    /**
     * Undoes reduceToNormalVolume using the in-memory flags, restoring levels saved in
     * preferences; if audioManager is null, nothing is restored.
     */
    private fun resetVolume() {
        if (audioManager != null) {
            if (reducedVolumeActivated) {
                val originalVolume = appPreferences.getInt("audio_user_ring_volume")
                audioManager!!.setStreamVolume(AudioManager.STREAM_RING, originalVolume, 0)
                reducedVolumeActivated = false
            }
            if (updatedVolumeActivated) {
                val newVolume = appPreferences.getInt("audio_user_music_volume")
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                updatedVolumeActivated = false
            }
        }
    }

    /**
     * Undoes reduceVolume from the persisted flags and then clears them, so each saved original is
     * applied once.
     */
    private fun resetVolumeIfReduced() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (appPreferences.getBoolean("is_ring_volume_reduced", false)) {
            // If no original was saved, the stream is set to its maximum level.
            val originalRingVolume =
                appPreferences.getIntOrDefault(
                    "original_ring_volume",
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                )
            audioManager.setStreamVolume(AudioManager.STREAM_RING, originalRingVolume, 0)
            appPreferences.setBoolean("is_ring_volume_reduced", false)
        }

        if (appPreferences.getBoolean("is_music_volume_adjusted", false)) {
            val originalMusicVolume =
                appPreferences.getIntOrDefault(
                    "original_music_volume",
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                )
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMusicVolume, 0)
            appPreferences.setBoolean("is_music_volume_adjusted", false)
        }
    }

    private fun speak(text: String) {
        val bundle = Bundle()
        bundle.putInt(
            TextToSpeech.Engine.KEY_PARAM_STREAM,
            AudioManager.STREAM_MUSIC
        )
        // QUEUE_FLUSH drops anything still queued, the bundle routes audio to the music stream
        // whose level reduceVolume set, and the fixed utterance id is what the progress listener
        // receives.
        textToSpeech.speak(
            text,
            TextToSpeech.QUEUE_FLUSH,
            bundle,
            "utterance_id_announce"
        )
    }
}
