/*
 * Runs the flash alert settings screen. onCreate reads stored flags, times, counts and the battery
 * level from AppPreferences into switches and summary labels, then routes every row click and
 * switch change back into those same preferences. A master switch gates the call, SMS and app
 * notification rows. Turning a source on first checks its permission or notification listener
 * access, and once no source is enabled the master switch is turned off. The pattern, mode and
 * battery dialogs report new summaries back through the callback interfaces the activity
 * implements. Back and up navigation both open MainActivityKotlin and finish, and each onStop
 * sends a stop action to FlashLightService.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsController
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.SettingsScreenBinding
import app.core.AppPreferences
import app.core.PermissionDialogs
import app.core.InterstitialAdsKt
import app.core.SystemUtils
import app.flashlight.ui.FlashBatteryDialog
import app.flashlight.ui.FlashPatternDialog
import systembars.EdgeToEdge
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin
import tornetro.caller.id.announcement.callernameannouncerpro.activities.notification.NotificationActivity
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService

/**
 * Acts as the single listener for row clicks and switch changes, and as the callback target of the
 * pattern, mode and battery dialogs, whose callbacks only replace label text.
 */
class FlashLightAlertKotlinActivity : AppCompatActivity() , View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    FlashPatternDialog.IFlashPatternDialog,ModelSelectDialog.IModeSelectDialog, FlashBatteryDialog.BatteryDialogListener {

    /**
     * Assigned in onCreate before any listener is attached, so every handler below can read and
     * write it.
     */
    private lateinit var preferences: AppPreferences
    /**
     * Holds the notification access dialog built when the master switch is refused; each refusal
     * replaces it with a new one.
     */
    private var notificationAccessDialog: AlertDialog? = null
    private lateinit var binding: SettingsScreenBinding

    /**
     * Needs R.id.main to exist, so it must run after setContentView. It gives the screen a white
     * status bar with the light-status-bar appearance, using insetsController on API 30 and later
     * and the systemUiVisibility flag below that.
     */
    private fun setupEdgeToEdge() {
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.insetsController
            windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            var flags = window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = flags
        }
        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }
        // The callback is enabled from the start, so system back always opens MainActivityKotlin
        // and finishes instead of simply popping this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(
                    this@FlashLightAlertKotlinActivity,
                    MainActivityKotlin::class.java
                )
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsScreenBinding.inflate(layoutInflater)
        // enableEdgeToEdge runs before setContentView, and setupEdgeToEdge runs after it because
        // it looks up R.id.main, which exists only once the content view is set.
        EdgeToEdge.enable(this)
        setContentView(binding.root)
        setupEdgeToEdge()

        setSupportActionBar(binding.panel.toolbar)
        binding.panel.toolbarTitle.text = getString(R.string.flash_alert_title)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setTitle("")
        }
        preferences = AppPreferences.getInstanceWithContext(this)

        // These values decide which pattern name labelSix shows.
        val onTime: Int? = preferences.getInt("flash_on_time")
        val offTime: Int? = preferences.getInt("flash_off_time")

        // Only the four exact on/off pairs get a named pattern. For example, 150/150 shows the
        // normal flash text, while 300/200 or a null value falls to the custom pattern text.
        val pattern = when {
            onTime == 300 && offTime == 300 -> getString(R.string.msg_fast_flash)
            onTime == 60 && offTime == 400 -> getString(R.string.msg_slow_flash)
            onTime == 400 && offTime == 100 -> getString(R.string.msg_uneven_blinking_flash)
            onTime == 150 && offTime == 150 -> getString(R.string.msg_normal_flash)
            else -> getString(R.string.msg_custom_flash_pattern)
        }
        binding.labelSix.setText(pattern)

        // Labels are added in the fixed order normal, vibrate, silent and joined with ", ". With
        // none enabled, labelTwo is empty.
        val selectedModes = ArrayList<String>()
        if (preferences.getBoolean("flash_switch_mode_normal", false)) {
            selectedModes.add(getString(R.string.mode_normal))
        }
        if (preferences.getBoolean("flash_switch_mode_vibrate", false)) {
            selectedModes.add(getString(R.string.mode_vibrate))
        }
        if (preferences.getBoolean("flash_switch_mode_silent", false)) {
            selectedModes.add(getString(R.string.mode_silent))
        }
        binding.labelTwo.text = TextUtils.join(", ", selectedModes)

        binding.labelEight.text = formatCountSummary(
            preferences.getInt("flash_count_sms"),
            preferences.getInt("flash_count_notification")
        )

        binding.labelThree.text = getString(
            R.string.battery_level_format,
            preferences.getInt("flash_battery_level")
        )

        // The switches are restored before their listeners are attached further down, so these
        // assignments neither write preferences nor trigger permission prompts.
        binding.switchOne.isChecked = preferences.getBoolean("flash_alert_switch", false)
        binding.switchTwo.isChecked = preferences.getBoolean("flash_alert_switch_call", false)
        binding.switchFour.isChecked = preferences.getBoolean("flash_alert_switch_sms", false)
        binding.switchThree.isChecked =
            preferences.getBoolean("flash_notification_app_switch", false)
        binding.switchSix.isChecked =
            preferences.getBoolean("disable_flash_when_screen_on", false)
        binding.switchSeven.isChecked =
            preferences.getBoolean("disable_flash_by_shake", false)
        binding.switchFive.isChecked =
            preferences.getBoolean("disable_flash_by_power_button", false)

        // With the master flag off, the three source rows and their children are disabled.
        // Otherwise they stay as inflated.
        if (!preferences.getBoolean("flash_alert_switch", false)) {
            SystemUtils.setViewTreeEnabledRecursive(binding.llFlashCall, false)
            SystemUtils.setViewTreeEnabledRecursive(binding.llFlashSms, false)
            SystemUtils.setViewTreeEnabledRecursive(binding.llFlashNotification, false)
        }

        // The rows after the three source rows forward to switches or open dialogs in onClick.
        binding.llFlashCall.setOnClickListener(this)
        binding.llFlashSms.setOnClickListener(this)
        binding.llFlashNotification.setOnClickListener(this)
        findViewById<View>(R.id.option_row_one).setOnClickListener(this)
        findViewById<View>(R.id.option_row_six).setOnClickListener(this)
        findViewById<View>(R.id.option_row_seven).setOnClickListener(this)
        findViewById<View>(R.id.option_row_five).setOnClickListener(this)
        findViewById<View>(R.id.section_two).setOnClickListener(this)
        findViewById<View>(R.id.option_row_eight).setOnClickListener(this)
        findViewById<View>(R.id.section_three).setOnClickListener(this)
        findViewById<View>(R.id.section_four).setOnClickListener(this)

        binding.switchOne.setOnCheckedChangeListener(this)
        binding.switchTwo.setOnCheckedChangeListener(this)
        binding.switchFour.setOnCheckedChangeListener(this)
        binding.switchThree.setOnCheckedChangeListener(this)
        binding.switchSix.setOnCheckedChangeListener(this)
        binding.switchSeven.setOnCheckedChangeListener(this)
        binding.switchFive.setOnCheckedChangeListener(this)

        // Unpurchased users get an interstitial show call, followed by a load call with an empty
        // callback.
        if (!AppPreferences.getInstanceWithContext(this).getBoolean("isPurchased", false)) {
            InterstitialAdsKt.showInterstitialAd(this)
            InterstitialAdsKt.loadInterstitialAd(this) { }
        }

        val isPurchased =
            AppPreferences.getInstanceWithContext(this).getBoolean("isPurchased", false)
        // The banner is decided only on a validated network. Without one, adView is left as
        // inflated whether or not the user has purchased.
        if (SystemUtils.isNetworkValidated(this)) {
            if (!isPurchased) {
                InterstitialAdsKt.loadBannerAd(binding.adView)
            } else {
                binding.adView.visibility = View.GONE
            }
        }
    }

    // Turns the master switch off once no alert source is enabled
    private fun syncMasterSwitch() {

        // Reads the stored values, not the switches, so each caller must write its own preference
        // before calling this.
        val callEnabled = preferences.getBoolean("flash_alert_switch_call", false)
        val smsEnabled = preferences.getBoolean("flash_alert_switch_sms", false)
        val appEnabled = preferences.getBoolean("flash_notification_app_switch", false)

        if (!callEnabled && !smsEnabled && !appEnabled) {
            // If switchOne was checked, this change fires onCheckedChanged for switch_one with
            // false, which stores the master flag as off and disables the three source rows.
            binding.switchOne.isChecked = false
        }

    }

    /**
     * Dispatches on the switch id. Switches five to seven are stored directly, while the master
     * and source switches are checked for access before being stored.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {

        val id = compoundButton.id

        if (id == R.id.switch_one) {

            // Turning on without notification access is refused: the stored master value is left
            // unchanged, the switch is forced back off and the source rows are disabled. Turning
            // off is always stored.
            if (isChecked && !SystemUtils.isNotificationAccessGranted(this)) {
                notificationAccessDialog = SystemUtils.buildNotificationAccessDialog(this)
                notificationAccessDialog?.show()
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashCall, false)
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashSms, false)
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashNotification, false)
                // This change re-enters the listener with isChecked false, which takes the else
                // branch below: it stores false and disables the rows again.
                binding.switchOne.isChecked = false
            } else {
                preferences.setBoolean("flash_alert_switch", isChecked)
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashCall, isChecked)
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashSms, isChecked)
                SystemUtils.setViewTreeEnabledRecursive(binding.llFlashNotification, isChecked)
            }

        } else if (id == R.id.switch_two) {
            // The permission check only applies when turning on, so turning off is always stored.
            // Forcing switchTwo back to false does not call this listener again, so the stored
            // value stays off; the master switch is synced below either way.
            if (isChecked && !PermissionDialogs.areAllPermissionsGranted(
                    this,
                    PermissionDialogs.getReadPhoneStatePermissions()[0]
                )
            ) {
                // Unchecking here re-enters the listener with isChecked false, which stores false
                // and runs syncMasterSwitch. The outer call then runs syncMasterSwitch once more.
                binding.switchTwo.isChecked = false
                // The call source checks the first read-phone-state permission and uses request
                // code 302, the SMS source uses 303, and app notifications use 501.
                PermissionDialogs.requestPermissionsWithRationale(this, 302)
            } else {
                preferences.setBoolean("flash_alert_switch_call", isChecked)
            }
            syncMasterSwitch()
        } else if (id == R.id.switch_three) {

            // App notification and SMS sources both depend on notification listener access rather
            // than a runtime permission.
            if (isChecked && !SystemUtils.isNotificationListenerEnabled(this)) {
                binding.switchThree.isChecked = false
                PermissionDialogs.showSettingsPrompt(this, 501)
            } else {
                preferences.setBoolean("flash_notification_app_switch", isChecked)
            }
            syncMasterSwitch()
        } else if (id == R.id.switch_four) {

            if (isChecked && !SystemUtils.isNotificationListenerEnabled(this)) {
                binding.switchFour.isChecked = false
                PermissionDialogs.showSettingsPrompt(this, 303)
            } else {
                preferences.setBoolean("flash_alert_switch_sms", isChecked)
            }
            syncMasterSwitch()
        } else if (id == R.id.switch_five) {
            // The three disable options have no access checks, so every change is stored as is.
            preferences.setBoolean("disable_flash_by_power_button", isChecked)

        } else if (id == R.id.switch_six) {
            preferences.setBoolean("disable_flash_when_screen_on", isChecked)

        } else if (id == R.id.switch_seven) {
            preferences.setBoolean("disable_flash_by_shake", isChecked)

        }
    }

    /**
     * Rows tied to a switch call performClick, which toggles the switch and so runs
     * onCheckedChanged exactly as a direct tap would, permission checks included.
     */
    override fun onClick(view: View) {

        val id = view.id

        if (id == R.id.option_row_eight) {
            FlashBatteryDialog().show(supportFragmentManager, "flashBatteryDialog")
        }
        else if (id == R.id.option_row_one) {
            binding.switchOne.performClick()
        }
        else if (id == R.id.option_row_two) {
            binding.switchTwo.performClick()
        }
        else if (id == R.id.option_row_four) {
            // NotificationActivity opens only with listener access. Without it, the same prompt as
            // the app notification switch is shown, using code 501.
            if (SystemUtils.isNotificationListenerEnabled(this)) {
                startActivity(Intent(this, NotificationActivity::class.java))
            } else {
                PermissionDialogs.showSettingsPrompt(this, 501)
            }

        }
        else if (id == R.id.option_row_three) {
            binding.switchFour.performClick()
        }
        else if (id == R.id.section_four) {
            binding.switchFive.performClick()
        }
        else if (id == R.id.section_two) {
            binding.switchSix.performClick()
        }
        else if (id == R.id.section_three) {
            binding.switchSeven.performClick()
        }
        else if (id == R.id.option_row_five) {
            // The dialog receives the same preference keys that onCreate reads to build labelTwo,
            // and it returns its summary through onModesSelected.
            val args = Bundle()
            args.putString("mode_key_title", getString(R.string.flash_mode_title))
            args.putString("mode_key_normal", "flash_switch_mode_normal")
            args.putString("mode_key_vibrate", "flash_switch_mode_vibrate")
            args.putString("mode_key_silent", "flash_switch_mode_silent")
            val dialog = ModelSelectDialog()
            dialog.arguments = args
            dialog.show(supportFragmentManager, "flashModeDialog")
        }
        else if (id == R.id.option_row_six) {
            FlashPatternDialog().show(supportFragmentManager, "flashPatternDialog")
        }
        else if (id == R.id.option_row_seven) {
            // Builds the count dialog inline instead of as a fragment, with two pickers limited to
            // 1 through 10 and seeded from the stored counts.
            val selectedCountTextView = findViewById<TextView>(R.id.label_eight)
            val dialogView = layoutInflater.inflate(R.layout.dialog_flash_count, null)
            val smsCountPicker = dialogView.findViewById<NumberPicker>(R.id.sms_count_picker)
            smsCountPicker.minValue = 1
            smsCountPicker.maxValue = 10
            smsCountPicker.value = preferences.getInt("flash_count_sms")
            // The first child of the picker is cast to EditText and made unfocusable, so the count
            // can change only through the wheel and not through typing.
            val smsCountInputView = smsCountPicker.getChildAt(0) as EditText

            smsCountInputView.isFocusable = false

            val notificationCountPicker = dialogView.findViewById<NumberPicker>(R.id.notification_count_picker)
            notificationCountPicker.minValue = 1
            notificationCountPicker.maxValue = 10
            notificationCountPicker.value = preferences.getInt("flash_count_notification")
            val notificationInputView = notificationCountPicker.getChildAt(0) as EditText
            notificationInputView.isFocusable = false
            // Only the confirm button saves. Cancel passes a null listener, so it just dismisses
            // the dialog and leaves the preferences untouched.
            MaterialAlertDialogBuilder(this).setView(dialogView)
                .setPositiveButton(R.string.confirm) { dialogInterface, _ ->
                    saveFlashCounts(smsCountPicker, notificationCountPicker, selectedCountTextView, dialogInterface, 0)
                }.setNegativeButton(R.string.cancel, null).show()
        }
    }

    /**
     * Stores both picker values and rewrites the summary with the same formatter that onCreate
     * uses, so labelEight always matches what was saved.
     */
    fun saveFlashCounts(
        smsCountPicker: NumberPicker,
        notificationCountPicker: NumberPicker,
        summaryTextView: TextView,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        val smsCount = smsCountPicker.value
        val notificationCount = notificationCountPicker.value
        preferences.setInt("flash_count_sms", smsCount)
        preferences.setInt("flash_count_notification", notificationCount)
        summaryTextView.text = formatCountSummary(smsCount, notificationCount)
    }

    /**
     * Produces "label: quantity, label: quantity", with each quantity text taken from the
     * flash_times plural for its own count. For example, 1 and 3 can use different plural forms.
     */
    private fun formatCountSummary(smsCount: Int, notificationCount: Int): String {
        return String.format(
            "%s: %s, %s: %s",
            getString(R.string.sms_count_label),
            SystemUtils.getQuantityText(this, R.plurals.flash_times, smsCount),
            getString(R.string.notification_count_label),
            SystemUtils.getQuantityText(this, R.plurals.flash_times, notificationCount)
        )
    }

    /**
     * Runs on every stop, including after back or up navigation finishes the activity and when
     * NotificationActivity covers it. Each time it delivers the stop action through
     * startForegroundService.
     */
    override fun onStop() {
        super.onStop()
        val intent = Intent(this, FlashLightService::class.java)
        intent.action = "action_stop_service_flash"
        ContextCompat.startForegroundService(this, intent)
    }

    /**
     * FlashPatternDialog callback. It overwrites labelSix, the same label onCreate fills from the
     * stored on and off times.
     */
    override fun showMessage(message: String) {
        binding.labelSix.text = message
    }

    /**
     * Matches the back callback, so the toolbar up arrow and system back lead to the same place.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MainActivityKotlin::class.java)
        startActivity(intent)
        finish()
        return true
    }

    /**
     * ModelSelectDialog callback. The text replaces the joined mode list that onCreate built.
     */
    override fun onModesSelected(selectedModes: String) {
        binding.labelTwo.text = selectedModes
    }

    /**
     * FlashBatteryDialog callback. It replaces the formatted battery level that onCreate set in
     * labelThree.
     */
    override fun setBatteryLevelSummary(summary: String) {
        binding.labelThree.text = summary
    }
}
