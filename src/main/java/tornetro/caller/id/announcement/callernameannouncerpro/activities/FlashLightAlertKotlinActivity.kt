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
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.b_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.SettingsScreenBinding
import app.core.AppPreferences
import app.core.PermissionDialogs
import app.core.UiHelper
import app.core.loadBannerAd
import app.core.loadInterstitialAd
import app.core.showInterstitialAd
import app.flashlight.ui.FlashBatteryDialog
import app.flashlight.ui.FlashPatternDialog
import app.resources.IdRes
import app.resources.LayoutIds
import app.resources.PluralIds
import app.resources.ResourceIds
import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin
import tornetro.caller.id.announcement.callernameannouncerpro.activities.notification.NotificationActivity
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService

class FlashLightAlertKotlinActivity : AppCompatActivity() , View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    FlashPatternDialog.IFlashPatternDialog,ModeSelectDialog.IModeSelectDialog, FlashBatteryDialog.BatteryDialogListener {

    private lateinit var preferences: AppPreferences
    private var flashDialog: b_2? = null
    private lateinit var binding: SettingsScreenBinding

    private fun setupEdgeToEdge() {
        // A white status bar needs the light-status-bar appearance so its icons are drawn dark.
        // From API 30 (R) this goes through the insets controller, and on older versions through
        // the systemUiVisibility flags.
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
        // Because edge-to-edge draws behind the system bars, the root view is padded by their
        // insets so content is not hidden under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(IdRes.main)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(IdRes.main)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }
        // Back always opens MainActivityKotlin and finishes this screen instead of returning to
        // whatever screen was below it.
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
        // it looks up IdRes.main, which exists only once the content view is set.
        enableEdgeToEdge()
        setContentView(binding.root)
        setupEdgeToEdge()

        setSupportActionBar(binding!!.panel.toolbar)
        binding!!.panel.toolbarTitle.text = getString(ResourceIds.flashAlertTitle)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.r(true)
            actionBar.s(true)
            actionBar.u("")
        }
        preferences = AppPreferences.getInstanceWithContext(this)

        val onTime: Int? = preferences.getInt("flash_on_time")
        val offTime: Int? = preferences.getInt("flash_off_time")

        // Stored on/off times in milliseconds map to the named presets; for example, 60 on and 400
        // off shows the 60x400 label. Any other pair, or a missing value, shows the "other" label.
        val pattern = when {
            onTime == 300 && offTime == 300 -> getString(ResourceIds.pattern300x300)
            onTime == 60 && offTime == 400 -> getString(ResourceIds.pattern60x400)
            onTime == 400 && offTime == 100 -> getString(ResourceIds.pattern400x100)
            onTime == 150 && offTime == 150 -> getString(ResourceIds.pattern150x150)
            else -> getString(ResourceIds.patternOther)
        }
        binding!!.labelSix.setText(pattern)

        val selectedModes = ArrayList<String>()
        if (preferences.getBoolean("flash_switch_mode_normal", false)) {
            selectedModes.add(getString(ResourceIds.modeNormal))
        }
        if (preferences.getBoolean("flash_switch_mode_vibrate", false)) {
            selectedModes.add(getString(ResourceIds.modeVibrate))
        }
        if (preferences.getBoolean("flash_switch_mode_silent", false)) {
            selectedModes.add(getString(ResourceIds.modeSilent))
        }
        // The three mode flags are read in a fixed order, normal, vibrate, silent; with none
        // selected the label is empty.
        binding!!.labelTwo.text = TextUtils.join(", ", selectedModes)

        binding!!.labelEight.text = formatCountSummary(
            preferences.getInt("flash_count_sms"),
            preferences.getInt("flash_count_notification")
        )

        binding!!.labelThree.text = getString(
            ResourceIds.batteryLevelFormat,
            preferences.getInt("flash_battery_level")
        )

        // Switch states are restored before the change listeners are attached further down, so
        // restoring them never runs onCheckedChanged, which could open permission dialogs or write
        // preferences.
        binding!!.switchOne.isChecked = preferences.getBoolean("flash_alert_switch", false)
        binding!!.switchTwo.isChecked = preferences.getBoolean("flash_alert_switch_call", false)
        binding!!.switchFour.isChecked = preferences.getBoolean("flash_alert_switch_sms", false)
        binding!!.switchThree.isChecked =
            preferences.getBoolean("flash_notification_app_switch", false)
        binding!!.switchSix.isChecked =
            preferences.getBoolean("disable_flash_when_screen_on", false)
        binding!!.switchSeven.isChecked =
            preferences.getBoolean("disable_flash_by_shake", false)
        binding!!.switchFive.isChecked =
            preferences.getBoolean("disable_flash_by_power_button", false)

        // With the master switch off, the call, SMS and notification rows start disabled so their
        // sources cannot be changed.
        if (!preferences.getBoolean("flash_alert_switch", false)) {
            UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashCall, false)
            UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashSms, false)
            UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashNotification, false)
        }

        binding!!.llFlashCall.setOnClickListener(this)
        binding!!.llFlashSms.setOnClickListener(this)
        binding!!.llFlashNotification.setOnClickListener(this)
        findViewById<View>(IdRes.flashAlertRow).setOnClickListener(this)
        findViewById<View>(IdRes.flashPatternRow).setOnClickListener(this)
        findViewById<View>(IdRes.flashCountRow).setOnClickListener(this)
        findViewById<View>(IdRes.flashModeRow).setOnClickListener(this)
        findViewById<View>(IdRes.disableWhenScreenOnRow).setOnClickListener(this)
        findViewById<View>(IdRes.flashBatteryRow).setOnClickListener(this)
        findViewById<View>(IdRes.disableByShakeRow).setOnClickListener(this)
        findViewById<View>(IdRes.disableByPowerButtonRow).setOnClickListener(this)

        binding!!.switchOne.setOnCheckedChangeListener(this)
        binding!!.switchTwo.setOnCheckedChangeListener(this)
        binding!!.switchFour.setOnCheckedChangeListener(this)
        binding!!.switchThree.setOnCheckedChangeListener(this)
        binding!!.switchSix.setOnCheckedChangeListener(this)
        binding!!.switchSeven.setOnCheckedChangeListener(this)
        binding!!.switchFive.setOnCheckedChangeListener(this)

        // For non-purchased users an interstitial is shown, and the next one is loaded for later
        // use.
        if (!AppPreferences.getInstanceWithContext(this).getBoolean("isPurchased", false)) {
            showInterstitialAd(this)
            loadInterstitialAd(this) { }
        }

        val isPurchased =
            AppPreferences.getInstanceWithContext(this).getBoolean("isPurchased", false)
        // Whether the banner loads or is hidden is decided only when the network is validated.
        if (UiHelper.isNetworkValidated(this)) {
            if (!isPurchased) {
                loadBannerAd(binding!!.adView)
            } else {
                binding!!.adView.visibility = View.GONE
            }
        }
    }

    // Turns the master switch off once no alert source is enabled
    private fun syncMasterSwitch() {

        val callEnabled = preferences.getBoolean("flash_alert_switch_call", false)
        val smsEnabled = preferences.getBoolean("flash_alert_switch_sms", false)
        val appEnabled = preferences.getBoolean("flash_notification_app_switch", false)

        // Setting switchOne to false runs onCheckedChanged for the master switch, which stores
        // false and disables the three source rows when notification access is granted. This only
        // ever turns the master off, never on.
        if (!callEnabled && !smsEnabled && !appEnabled) {
            binding!!.switchOne.isChecked = false
        }

    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {

        val id = compoundButton.id

        if (id == IdRes.flashAlertSwitch) {

            // Without notification access the stored master value is left unchanged; the switch is
            // forced back off and the source rows are disabled.
            if (!UiHelper.isNotificationAccessGranted(this)) {
                flashDialog = UiHelper.buildNotificationAccessDialog(this)
                flashDialog?.show()
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashCall, false)
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashSms, false)
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashNotification, false)
                binding!!.switchOne.isChecked = false
            } else {
                preferences.setBoolean("flash_alert_switch", isChecked)
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashCall, isChecked)
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashSms, isChecked)
                UiHelper.setViewTreeEnabledRecursive(binding!!.llFlashNotification, isChecked)
            }

        } else if (id == IdRes.flashCallSwitch) {
            // The permission check only applies when turning on, so turning off is always stored.
            // Forcing switchTwo back to false runs this branch again with false, which stores
            // false and then syncs the master switch.
            if (isChecked && !PermissionDialogs.areAllPermissionsGranted(
                    this,
                    arrayOf(PermissionDialogs.readPhoneStatePermission[0])
                )
            ) {
                binding!!.switchTwo.isChecked = false
                PermissionDialogs.requestPermissionsWithRationale(this, 302)
            } else {
                preferences.setBoolean("flash_alert_switch_call", isChecked)
            }
            syncMasterSwitch()
        } else if (id == IdRes.flashNotificationSwitch) {

            // The SMS and app sources both depend on the notification listener; they differ only
            // in the request code passed to the settings prompt.
            if (isChecked && !UiHelper.isNotificationListenerEnabled(this)) {
                binding!!.switchThree.isChecked = false
                PermissionDialogs.showSettingsPrompt(this, 501)
            } else {
                preferences.setBoolean("flash_notification_app_switch", isChecked)
            }
            syncMasterSwitch()
        } else if (id == IdRes.flashSmsSwitch) {

            if (isChecked && !UiHelper.isNotificationListenerEnabled(this)) {
                binding!!.switchFour.isChecked = false
                PermissionDialogs.showSettingsPrompt(this, 303)
            } else {
                preferences.setBoolean("flash_alert_switch_sms", isChecked)
            }
            syncMasterSwitch()
        } else if (id == IdRes.disableByPowerButtonSwitch) {
            preferences.setBoolean("disable_flash_by_power_button", isChecked)

        } else if (id == IdRes.disableWhenScreenOnSwitch) {
            preferences.setBoolean("disable_flash_when_screen_on", isChecked)

        } else if (id == IdRes.disableByShakeSwitch) {
            preferences.setBoolean("disable_flash_by_shake", isChecked)

        }
    }

    override fun onClick(view: View) {

        val id = view.id

        if (id == IdRes.flashBatteryRow) {
            FlashBatteryDialog().Q1(supportFragmentManager, "flashBatteryDialog")
        }
        else if (id == IdRes.flashAlertRow) {
            // Row taps go through performClick so the change takes the same onCheckedChanged path,
            // including its permission checks, as tapping the switch itself.
            binding!!.switchOne.performClick()
        }
        else if (id == IdRes.flashCallRow) {
            binding!!.switchTwo.performClick()
        }
        else if (id == IdRes.flashNotificationRow) {
            // Unlike the other rows, this one opens the per-app screen instead of toggling a
            // switch, and only once the listener is enabled.
            if (UiHelper.isNotificationListenerEnabled(this)) {
                startActivity(Intent(this, NotificationActivity::class.java))
            } else {
                PermissionDialogs.showSettingsPrompt(this, 501)
            }

        }
        else if (id == IdRes.flashSmsRow) {
            binding!!.switchFour.performClick()
        }
        else if (id == IdRes.disableByPowerButtonRow) {
            binding!!.switchFive.performClick()
        }
        else if (id == IdRes.disableWhenScreenOnRow) {
            binding!!.switchSix.performClick()
        }
        else if (id == IdRes.disableByShakeRow) {
            binding!!.switchSeven.performClick()
        }
        else if (id == IdRes.flashModeRow) {
            val args = Bundle()
            args.putString("mode_key_title", getString(ResourceIds.flashModeTitle))
            args.putString("mode_key_normal", "flash_switch_mode_normal")
            args.putString("mode_key_vibrate", "flash_switch_mode_vibrate")
            args.putString("mode_key_silent", "flash_switch_mode_silent")
            val dialog = ModeSelectDialog()
            dialog.v1(args)
            dialog.Q1(supportFragmentManager, "flashModeDialog")
        }
        else if (id == IdRes.flashPatternRow) {
            FlashPatternDialog().Q1(supportFragmentManager, "flashPatternDialog")
        }
        else if (id == IdRes.flashCountRow) {
            val selectedCountTextView = findViewById<TextView>(IdRes.flashCountText)
            val dialogView = layoutInflater.inflate(LayoutIds.dialogFlashCount, null)
            val smsCountPicker = dialogView.findViewById<NumberPicker>(IdRes.smsCountPicker)
            smsCountPicker.minValue = 1
            smsCountPicker.maxValue = 10
            smsCountPicker.value = preferences.getInt("flash_count_sms")
            val smsCountInputView = smsCountPicker.getChildAt(0) as EditText

            // Making the inner text field unfocusable blocks keyboard entry, so counts come only
            // from the wheel within 1..10. This relies on the first child of the NumberPicker
            // being an EditText.
            smsCountInputView.isFocusable = false

            val notificationCountPicker = dialogView.findViewById<NumberPicker>(IdRes.notificationCountPicker)
            notificationCountPicker.minValue = 1
            notificationCountPicker.maxValue = 10
            notificationCountPicker.value = preferences.getInt("flash_count_notification")
            val notificationInputView = notificationCountPicker.getChildAt(0) as EditText
            notificationInputView.isFocusable = false
            q2.b_2(this).r(dialogView)
                .l(ResourceIds.confirm) { dialogInterface, _ ->
                    saveFlashCounts(smsCountPicker, notificationCountPicker, selectedCountTextView, dialogInterface, 0)
                }.i(ResourceIds.cancel, null).s()
        }
    }

    fun saveFlashCounts(
        numberPicker: NumberPicker,
        numberPicker2: NumberPicker,
        textView: TextView,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        val smsCount = numberPicker.value
        val notificationCount = numberPicker2.value
        // Both counts are stored before the summary is refreshed, so the label matches what
        // onCreate would build on the next launch.
        preferences.setInt("flash_count_sms", smsCount)
        preferences.setInt("flash_count_notification", notificationCount)
        textView.text = formatCountSummary(smsCount, notificationCount)
    }

    /**
     * For example, counts 3 and 1 give "<SMS label>: <plural text for 3>, <notification label>:
     * <plural text for 1>".
     */
    private fun formatCountSummary(smsCount: Int, notificationCount: Int): String {
        return String.format(
            "%s: %s, %s: %s",
            getString(ResourceIds.smsCountLabel),
            UiHelper.getQuantityText(this, PluralIds.flashTimes, smsCount),
            getString(ResourceIds.notificationCountLabel),
            UiHelper.getQuantityText(this, PluralIds.flashTimes, notificationCount)
        )
    }

    /**
     * Sends the stop action to FlashLightService whenever this screen stops being visible, so
     * flashing does not carry on after the user leaves.
     */
    override fun onStop() {
        super.onStop()
        val intent = Intent(this, FlashLightService::class.java)
        intent.action = "action_stop_service_flash"
        ContextCompat.startForegroundService(this, intent)
    }

    /**
     * Called back by the pattern dialog with the label for the chosen pattern.
     */
    override fun showMessage(str: String) {
        binding!!.labelSix.text = str
    }

    /**
     * The toolbar up arrow behaves the same as back: it opens MainActivityKotlin and finishes this
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MainActivityKotlin::class.java)
        startActivity(intent)
        finish()
        return true
    }

    override fun onModesSelected(str: String) {
        binding!!.labelTwo.text = str
    }

    override fun setBatteryLevelSummary(str: String) {
        binding!!.labelThree.text = str
    }
}
