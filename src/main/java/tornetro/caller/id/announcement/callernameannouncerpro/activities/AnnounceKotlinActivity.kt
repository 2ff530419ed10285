package tornetro.caller.id.announcement.callernameannouncerpro.activities

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.view.WindowInsetsController
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.SettingsBinding2
import app.core.AppPreferences
import app.core.InterstitialAdsKt
import app.core.PermissionDialogs
import app.core.SystemUtils
import java.util.Locale
import systembars.EdgeToEdge
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.EngineSelectListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.LanguageTextHelper
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.SpeakTextRunnable
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.SpeechRateClickListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.SpeechRateDismissListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.SpeechRateSelectedListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.SpeechVolumeSeekBarListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.UtteranceStatusRunnable
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.VolumeDialogCancelListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.VolumeSaveListener
import tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings.VolumeSeekBarListener

/**
 * Voice settings: engine, language, speech rate, announcement volumes, ringer modes and the test
 * text. Everything is stored under the keys the speaking services read (tts_engine, tts_language,
 * tts_speech_rate, voice_call_announce_volume, voice_sms_announce_volume, voice_announce_*).
 *
 * Rows of the layout (SettingsBinding2): row1 engine, row2 language, row3 speech rate, row4
 * volumes, row5 ringer modes, row6 test text, row7 the test button. Its switches and toggles are
 * not used by this screen.
 */
class AnnounceKotlinActivity : AppCompatActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener, ModelSelectDialog.IModeSelectDialog {

    private lateinit var binding: SettingsBinding2
    private lateinit var appPreferences: AppPreferences

    /** Null when the system gives no audio service; the volume listeners check it. */
    var audioManager: AudioManager? = null
        private set

    private var textToSpeech: TextToSpeech? = null

    /** True from a successful onInit until the engine is switched. */
    private var ttsReady = false
    private val handler = Handler(Looper.getMainLooper())
    private var volumeDialog: AlertDialog? = null
    private lateinit var speechRateLabels: Array<String>

    /** Paired by index with the string-array speech_rate_labels; 1.0 is the default rate. */
    private val speechRateValues = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        binding = SettingsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Dark status bar icons on the white status bar
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
        binding.backButton.setOnClickListener { closeScreen() }
        binding.textView1.text = getString(R.string.announce_settings)

        appPreferences = AppPreferences.getInstanceWithContext(this)
        audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        speechRateLabels = resources.getStringArray(R.array.speech_rate_labels)
        // An empty engine name gives the system's default engine, as in the services.
        textToSpeech = TextToSpeech(this, this, appPreferences.getString("tts_engine"))

        binding.textView2.text = appPreferences.getString("tts_engine")
        binding.textView3.text = currentLanguage().displayName
        binding.textView4.text = speechRateLabel(appPreferences.getFloat("tts_speech_rate"))
        refreshVolumeSummary()
        binding.textView6.text = storedModes()
        binding.textView7.text = appPreferences.getString("voice_testing_text")
        for (row in listOf(
            binding.row1Layout, binding.row2Layout, binding.row3Layout, binding.row4Layout,
            binding.row5Layout, binding.row6Layout, binding.row7Layout
        )) {
            row.setOnClickListener(this)
        }

        // Only non-purchasers see the interstitial. A new one is loaded right after showing.
        val isPurchased = appPreferences.getBoolean("isPurchased", false)
        if (!isPurchased) {
            InterstitialAdsKt.showInterstitialAd(this)
            InterstitialAdsKt.loadInterstitialAd(this) { Unit }
        }
        // The banner is only touched on a validated network.
        if (SystemUtils.isNetworkValidated(this)) {
            if (!isPurchased) {
                InterstitialAdsKt.loadBannerAd(binding.adView)
            } else {
                binding.adView.visibility = View.GONE
            }
        }
    }

    override fun onInit(status: Int) {
        val tts = textToSpeech ?: return
        if (status != TextToSpeech.SUCCESS) {
            ttsReady = false
            PermissionDialogs.showTtsInstallDialog(this)
            return
        }
        ttsReady = true
        binding.textView2.text = engineLabel(currentEngineName())
        // Same rule as the services: the stored language applies only once one was chosen.
        if (appPreferences.containsKey("tts_language")) {
            tts.setLanguage(SystemUtils.parseLocale(appPreferences.getString("tts_language")))
        }
        tts.setSpeechRate(appPreferences.getFloat("tts_speech_rate"))
        tts.setOnUtteranceProgressListener(UtteranceListener())
        binding.textView3.text = currentLanguage().displayName
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.row1_layout -> showEngineDialog()
            R.id.row2_layout -> showLanguageDialog()
            R.id.row3_layout -> showSpeechRateDialog()
            R.id.row4_layout -> showVolumeDialog()
            R.id.row5_layout -> showModeDialog()
            R.id.row6_layout -> PermissionDialogs.showTextInputDialog(
                this, getString(R.string.voice_testing_text), binding.textView7, "voice_testing_text"
            )
            R.id.row7_layout -> speakTestTextAsync(
                appPreferences.getString("voice_testing_text"), "utterance_id_test"
            )
        }
    }

    override fun onModesSelected(selectedModes: String) {
        binding.textView6.text = selectedModes
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        // Its dismiss listener puts the media volume back.
        volumeDialog?.dismiss()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    /** Called by the engine dialog's EngineSelectListener. */
    fun onEngineDialogClick(currentIndex: Int, enginePackages: Array<String>, dialog: DialogInterface, which: Int) {
        if (which != currentIndex) {
            val engine = enginePackages[which]
            appPreferences.setString("tts_engine", engine)
            binding.textView2.text = engineLabel(engine)
            ttsReady = false
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            // The language and rate are applied to the new engine in onInit.
            textToSpeech = TextToSpeech(this, this, engine)
        }
        dialog.dismiss()
    }

    /** Item click of the speech-rate dialog: stores the rate and speaks the test text with it. */
    fun onSpeechRateClick(currentIndex: Int, subtitle: TextView, dialog: DialogInterface, which: Int) {
        val rate = speechRateValues[which]
        textToSpeech?.setSpeechRate(rate)
        // currentIndex is the rate stored when the dialog opened; a click since then may have
        // stored another one.
        if (which != currentIndex || appPreferences.getFloat("tts_speech_rate") != rate) {
            appPreferences.setFloat("tts_speech_rate", rate)
            subtitle.text = speechRateLabels[which]
        }
        speakTestTextAsync(appPreferences.getString("voice_testing_text"), "utterance_id_rate")
    }

    /** Positive button of the speech-rate dialog. */
    fun onSpeechRateSelected(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun onSpeechRateDialogDismiss(dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        textToSpeech?.stop()
        textToSpeech?.setSpeechRate(appPreferences.getFloat("tts_speech_rate"))
    }

    /** Save button of the volume dialog. */
    fun saveVolumes(callSeekBar: SeekBar, smsSeekBar: SeekBar, dialog: DialogInterface, which: Int) {
        appPreferences.setInt("voice_call_announce_volume", callSeekBar.progress)
        appPreferences.setInt("voice_sms_announce_volume", smsSeekBar.progress)
        refreshVolumeSummary()
        dialog.dismiss()
    }

    /**
     * Runs whenever the volume dialog closes, after Save too: the bars moved the media volume
     * while previewing, so it goes back to the user's value.
     */
    fun onVolumeDialogCancel(restoreValue: Int, dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        textToSpeech?.stop()
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, restoreValue, 0)
        volumeDialog = null
    }

    fun formatVolumePercent(progress: Int, maxVolume: Int): String {
        if (maxVolume <= 0) {
            return "0%"
        }
        return "${progress * 100 / maxVolume}%"
    }

    /**
     * The seek bars call this on every step, so only the last request within a short time is
     * spoken.
     */
    fun speakTestTextAsync(text: String, utteranceId: String) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(SpeakTextRunnable(this, text, utteranceId), 300)
    }

    /** Speaks on the media stream, the one the volume bars and the services set. */
    fun speakText(text: String, utteranceId: String) {
        val tts = textToSpeech
        if (!ttsReady || tts == null) {
            return
        }
        val params = Bundle()
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
    }

    private fun closeScreen() {
        setResult(RESULT_OK)
        finish()
    }

    private fun currentEngineName(): String {
        val stored = appPreferences.getString("tts_engine")
        if (stored.isNotEmpty()) {
            return stored
        }
        return textToSpeech?.defaultEngine ?: ""
    }

    private fun engineLabel(engine: String): String =
        textToSpeech?.engines?.firstOrNull { it.name == engine }?.label ?: engine

    private fun currentLanguage(): Locale {
        if (appPreferences.containsKey("tts_language")) {
            return SystemUtils.parseLocale(appPreferences.getString("tts_language"))
        }
        return textToSpeech?.voice?.locale ?: Locale.getDefault()
    }

    private fun speechRateLabel(rate: Float): String {
        val index = speechRateValues.indexOfFirst { it == rate }
        return if (index >= 0) speechRateLabels[index] else rate.toString()
    }

    private fun refreshVolumeSummary() {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        binding.textView5.text = getString(
            R.string.announce_volume_summary,
            formatVolumePercent(appPreferences.getIntOrDefault("voice_call_announce_volume", maxVolume), maxVolume),
            formatVolumePercent(appPreferences.getIntOrDefault("voice_sms_announce_volume", maxVolume), maxVolume)
        )
    }

    /** The labels of the ticked modes in the order normal, vibrate, silent, as ModelSelectDialog joins them. */
    private fun storedModes(): String {
        val modes = ArrayList<String>()
        if (appPreferences.getBoolean("voice_announce_normal", false)) modes.add(getString(R.string.mode_normal))
        if (appPreferences.getBoolean("voice_announce_vibrate", false)) modes.add(getString(R.string.mode_vibrate))
        if (appPreferences.getBoolean("voice_announce_silent", false)) modes.add(getString(R.string.mode_silent))
        return modes.joinToString(", ")
    }

    private fun showEngineDialog() {
        val tts = textToSpeech ?: return
        val engines = tts.engines
        if (engines.isEmpty()) {
            PermissionDialogs.showTtsInstallDialog(this)
            return
        }
        val names = engines.map { it.name }.toTypedArray()
        val labels = engines.map { it.label }.toTypedArray()
        val current = names.indexOf(currentEngineName())
        AlertDialog.Builder(this)
            .setTitle(R.string.engine)
            .setSingleChoiceItems(labels, current, EngineSelectListener(this, current, names))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showLanguageDialog() {
        val tts = textToSpeech ?: return
        // getAvailableLanguages is the set of the voices' locales; it answers null while the
        // engine is not bound, then the voices are read directly.
        val locales = (tts.availableLanguages ?: tts.voices?.map { it.locale }?.toSet() ?: emptySet())
            .sortedBy { it.displayName }
        val current = locales.indexOf(currentLanguage())
        AlertDialog.Builder(this)
            .setTitle(R.string.tts_language)
            .setSingleChoiceItems(locales.map { it.displayName }.toTypedArray(), current) { dialog, which ->
                dialog.dismiss()
                applyLanguage(locales[which])
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Stores a language the engine can speak and rewrites the call, SMS and test texts in it. Runs
     * only for a change, so the user's own texts are not overwritten by choosing the same one.
     */
    private fun applyLanguage(locale: Locale) {
        val code = locale.toString()
        if (code == appPreferences.getString("tts_language")) {
            return
        }
        when (textToSpeech?.setLanguage(locale)) {
            TextToSpeech.LANG_MISSING_DATA -> {
                SystemUtils.showLongToast(this, getString(R.string.install_voice_data))
                try {
                    startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
                return
            }
            TextToSpeech.LANG_NOT_SUPPORTED -> {
                SystemUtils.showLongToast(this, getString(R.string.language_not_supported))
                return
            }
        }
        appPreferences.setString("tts_language", code)
        binding.textView3.text = locale.displayName
        LanguageTextHelper.factory.create(this).setLanguage(code)
        binding.textView7.text = appPreferences.getString("voice_testing_text")
    }

    private fun showSpeechRateDialog() {
        val current = speechRateValues.indexOfFirst { it == appPreferences.getFloat("tts_speech_rate") }
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.speech_rate)
            .setSingleChoiceItems(speechRateLabels, current, SpeechRateClickListener(this, current, binding.textView4))
            .setPositiveButton(R.string.s_close, SpeechRateSelectedListener(this))
            .create()
        dialog.setOnDismissListener(SpeechRateDismissListener(this))
        dialog.show()
    }

    private fun showVolumeDialog() {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        // The user's media volume, put back when the dialog closes.
        val musicVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val view = layoutInflater.inflate(R.layout.dialog_announce_volume, null)
        val callSeekBar = view.findViewById<SeekBar>(R.id.sb_call_volume)
        val smsSeekBar = view.findViewById<SeekBar>(R.id.sb_sms_volume)
        val callPercent = view.findViewById<TextView>(R.id.tv_call_volume_percent)
        val smsPercent = view.findViewById<TextView>(R.id.tv_sms_volume_percent)
        // The bars set the media stream's volume directly, so they take its range.
        callSeekBar.max = maxVolume
        smsSeekBar.max = maxVolume
        callSeekBar.progress = appPreferences.getIntOrDefault("voice_call_announce_volume", maxVolume)
        smsSeekBar.progress = appPreferences.getIntOrDefault("voice_sms_announce_volume", maxVolume)
        callPercent.text = formatVolumePercent(callSeekBar.progress, maxVolume)
        smsPercent.text = formatVolumePercent(smsSeekBar.progress, maxVolume)
        // Attached after the stored values are set: the listeners change the volume and speak on
        // every change, also on ones made in code.
        val testText = appPreferences.getString("voice_testing_text")
        callSeekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(this, callPercent, maxVolume, testText))
        smsSeekBar.setOnSeekBarChangeListener(SpeechVolumeSeekBarListener(this, smsPercent, maxVolume, testText))
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.announce_volume)
            .setView(view)
            .setPositiveButton(R.string.s_save, VolumeSaveListener(this, callSeekBar, smsSeekBar))
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnDismissListener(VolumeDialogCancelListener(this, musicVolume))
        volumeDialog = dialog
        dialog.show()
    }

    private fun showModeDialog() {
        val arguments = Bundle()
        arguments.putString("mode_key_title", getString(R.string.voice_announce_mode))
        arguments.putString("mode_key_normal", "voice_announce_normal")
        arguments.putString("mode_key_vibrate", "voice_announce_vibrate")
        arguments.putString("mode_key_silent", "voice_announce_silent")
        val dialog = ModelSelectDialog()
        dialog.arguments = arguments
        dialog.show(supportFragmentManager, "voiceModeDialog")
    }

    /** Shows on the test button whether the engine is speaking. */
    inner class UtteranceListener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            runOnUiThread(UtteranceStatusRunnable(this, getString(R.string.speaking)))
        }

        override fun onDone(utteranceId: String?) {
            runOnUiThread(UtteranceStatusRunnable(this, getString(R.string.test_voice)))
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            runOnUiThread(UtteranceStatusRunnable(this, getString(R.string.test_voice)))
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            runOnUiThread(UtteranceStatusRunnable(this, getString(R.string.test_voice)))
        }

        fun showTestStatus(text: String) {
            binding.textView8.text = text
        }
    }
}
