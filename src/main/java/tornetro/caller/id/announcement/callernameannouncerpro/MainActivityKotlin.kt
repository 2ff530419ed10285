/*
 * Runs the app's home screen. Four switches turn the call, SMS, flash and caller-info features on
 * or off, cards and rows open or toggle those features, and menu items and a first-run bottom
 * sheet lead to other screens. onCreate wires everything in a fixed order, and the switch
 * listeners are attached before restoreSwitchStates, so restored values pass through the same
 * handlers. Each switch handler first checks, through isNotificationListenerEnabled, that this
 * package is an enabled notification listener. If it is not, the handler shows the access dialog
 * from SystemUtils and forces the switch off; otherwise it saves the state in AppPreferences.
 */
package tornetro.caller.id.announcement.callernameannouncerpro

import app.core.AppHelper
import app.core.AppPreferences
import app.core.InterstitialAdsKt
import app.core.PermissionHelper
import app.core.SystemUtils

import app.binding.ContentBinding

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.BatteryChargerAnnouncerKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.CallAnnouncerKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.FlashLightAlertKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.SMSAnnouncerKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.AboutKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FAQsKotlinActivity
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FeedbackActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import systembars.EdgeToEdge

class MainActivityKotlin : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or menu callback can use it.
     */
    private lateinit var binding: ContentBinding
    /**
     * Set in onCreate; reads followed by !! throw if it is still null.
     */
    private var prefs: AppPreferences? = null
    /**
     * Rebuilt by SystemUtils each time a switch is refused, so each refusal shows a new dialog
     * instance.
     */
    private lateinit var enableNotificationListenerAlertDialog: AlertDialog
    /**
     * Settings.Secure key whose value lists the enabled notification listener components, joined
     * by colons.
     */
    private val enabledListenersKey = "enabled_notification_listeners"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. Every feature card opens its screen through this launcher, and each
     * result goes to onPurchaseResult.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            onPurchaseResult(r)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Local variable captured by the back callback below, so it lasts as long as that callback
        // and is reset whenever onCreate runs again.
        var doubleBackToExitPressedOnce = false
        EdgeToEdge.enable(this)

        binding = ContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A white status bar needs dark icons, which the branch below asks for in both the newer
        // and the older API.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, // 8 - status bar icons ko dark karega
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS  // 8 - flag
            )
        } else {
            // Below Android 11 support
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Pads the root view so content sits clear of the system bars once EdgeToEdge has drawn
        // the window behind them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            applyWindowInsets(v, insets)
        }

        prefs = AppPreferences.getInstanceWithContext(this)
        binding.content.btnRateApp.setOnClickListener { openRateAppPage(it) }
        setSupportActionBar(binding.content.toolbar)
        loadBannerAdIfNotPurchased()
        setupSwitchListeners()
        // The bottom sheet is shown before the switches are restored; both only read preferences,
        // so their order does not change what the sheet shows.
        showFirstTimeBottomSheet()
        restoreSwitchStates()

        // First back press arms the flag and shows a toast; a second press within 2000 ms finishes
        // the activity, and a later press starts the cycle again.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    finish() // second tap -> exit
                    return
                }

                doubleBackToExitPressedOnce = true

                Toast.makeText(this@MainActivityKotlin, "Tab again to exit", Toast.LENGTH_SHORT)
                    .show()

                // Clears the flag after the window ends, so a press at 2.5 s counts as a first
                // press again.
                Handler(Looper.getMainLooper()).postDelayed({
                    doubleBackToExitPressedOnce = false
                }, 2000) // 2 seconds window
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)

        // Shows the subscription entry only while "isPurchased" is false or missing.
        menu?.findItem(R.id.action_subscription)?.isVisible = !prefs?.getBoolean("isPurchased", false)!!
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_subscription -> startActivity(Intent(this, SubscriptionActivity::class.java))
            R.id.action_about -> startActivity(Intent(this, AboutKotlinActivity::class.java))
            R.id.action_faqs -> startActivity(Intent(this, FAQsKotlinActivity::class.java))
            R.id.action_feedback -> startActivity(Intent(this, FeedbackActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * One switch drives three preference keys, which are always written with the same value.
     */
    private fun onFlashSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isNotificationListenerEnabled()) {
            enableNotificationListenerAlertDialog = createNotificationListenerAlertDialog()
            enableNotificationListenerAlertDialog.show()
            binding.content.switchFlashAlert.isChecked = false
        } else {
            prefs?.setBoolean("flash_alert_switch", isChecked)
            prefs?.setBoolean("flash_alert_switch_call", isChecked)
            prefs?.setBoolean("flash_switch_mode_normal", isChecked)
        }
    }

    /**
     * The v parameter of this and the other open and click helpers is passed by the click
     * listeners but not read.
     */
    private fun openCallAnnouncerScreen(v: View) {
        settingsLauncher.launch(Intent(this, CallAnnouncerKotlinActivity::class.java))
    }

    /**
     * performClick toggles the switch, which fires its checked-change listener, so a row tap goes
     * through the same permission gate as a direct tap.
     */
    private fun clickCallerInfoRow(v: View) {
        binding.content.switchCallerInfo.performClick()
    }

    /**
     * Forwards the row tap to the card, which opens the matching screen through settingsLauncher.
     */
    private fun clickCallAnnouncerRow(v: View) {
        binding.content.cardCallAnnouncer.performClick()
    }

    private fun clickSmsAnnouncerRow(v: View) {
        binding.content.cardSmsAnnouncer.performClick()
    }

    private fun clickFlashLightAlertRow(v: View) {
        binding.content.cardFlashLightAlert.performClick()
    }


    private fun onCallerInfoSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val isListenerEnabled = isNotificationListenerEnabled()
        if (!isListenerEnabled) {
            enableNotificationListenerAlertDialog = createNotificationListenerAlertDialog()
            enableNotificationListenerAlertDialog.show()
            binding.content.switchCallerInfo.isChecked = false
        } else {
            prefs?.setBoolean("caller_info", isChecked)
            // Assigns the value the switch already has, so no further change event fires.
            binding.content.switchCallerInfo.isChecked = isChecked
        }
    }

    private fun onCallAnnounceSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isNotificationListenerEnabled()) {
            enableNotificationListenerAlertDialog = createNotificationListenerAlertDialog()
            enableNotificationListenerAlertDialog.show()
            binding.content.switchCallAnnounce.isChecked = false
        } else {
            prefs?.setBoolean("call_announce_switch", isChecked)
        }
    }

    private fun onSmsAnnounceSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isNotificationListenerEnabled()) {
            enableNotificationListenerAlertDialog = createNotificationListenerAlertDialog()
            enableNotificationListenerAlertDialog.show()
            binding.content.switchSmsAnnounce.isChecked = false
        } else {
            prefs?.setBoolean("sms_announce_switch", isChecked)
        }
    }

    private fun openSmsAnnouncerScreen(v: View) {
        settingsLauncher.launch(Intent(this, SMSAnnouncerKotlinActivity::class.java))
    }

    private fun openBatteryChargerScreen(v: View) {
        settingsLauncher.launch(Intent(this, BatteryChargerAnnouncerKotlinActivity::class.java))
    }

    private fun openAnnounceScreen(v: View) {
        settingsLauncher.launch(Intent(this, AnnounceKotlinActivity::class.java))
    }

    private fun openFlashLightAlertScreen(v: View) {
        settingsLauncher.launch(Intent(this, FlashLightAlertKotlinActivity::class.java))
    }

    private fun openManageContactsScreen(v: View) {
        settingsLauncher.launch(Intent(this, ManageContactsKotlinActivity::class.java))
    }

    /**
     * Returns early without touching the switches when notification access or the permissions from
     * PermissionHelper are missing. The switches then keep their layout defaults even if
     * preferences hold true.
     */
    private fun restoreSwitchStates() {
        if (!SystemUtils.isNotificationAccessGranted(this) || !PermissionHelper.hasPermissions(this)) return

        // Listeners are already attached, so each changed value runs its handler, which writes the
        // same value back.
        binding.content.switchCallAnnounce.isChecked = prefs?.getBoolean("call_announce_switch", false) == true
        binding.content.switchSmsAnnounce.isChecked = prefs?.getBoolean("sms_announce_switch", false) == true
        binding.content.switchFlashAlert.isChecked = prefs?.getBoolean("flash_alert_switch", false) == true
        binding.content.switchCallerInfo.isChecked = prefs?.getBoolean("caller_info", false) == true
    }

    private fun onPurchaseResult(r: ActivityResult) {
        // Acts only when the returned screen finishes with RESULT_OK and some data; a cancelled or
        // data-less result does nothing.
        if (r.resultCode == RESULT_OK && r.data != null) {
            val isPurchased = prefs?.getBoolean("isPurchased", false)!!
            if (!isPurchased) {
                startActivity(Intent(this, SubscriptionActivity::class.java))
            }
        }
    }

    private fun openRateAppPage(v: View?) {
        AppHelper.Companion.rateApp(this)
    }

    private fun createNotificationListenerAlertDialog(): AlertDialog {
        return SystemUtils.buildNotificationAccessDialog(this)
    }

    /**
     * Returns the insets unchanged, so child views still receive them after the padding is
     * applied.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBarInsets.left,
            systemBarInsets.top,
            systemBarInsets.right,
            systemBarInsets.bottom
        )
        return insets
    }

    /**
     * Receives clicks from the bottom sheet's two link buttons, which both open the privacy
     * policy; any other view id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_sheet_first_link, R.id.btn_sheet_second_link -> AppHelper.Companion.openPrivacyPolicy(this)
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 502) {
            // Reads the listener access that the settings screen grants. Checking the switch below
            // also runs onCallAnnounceSwitchChanged.
            val enabled = isNotificationListenerEnabled()
            if (enabled) {
                // The preference is saved before the switch is checked, so the handler that runs
                // on the change writes the same value.
                prefs?.setBoolean("call_announce_switch", true)
                binding.content.switchCallAnnounce.isChecked = true
            } else {
                // Access still missing after returning from settings leaves the switch and
                // preference unchanged.
                SystemUtils.showLongToast(this, getString(R.string.notification_access_not_granted))
            }
        }
    }

    /**
     * Matches by package name only, so any component of this package in the list counts. For
     * example, the value "a.b/a.b.S:c.d/c.d.T" with packageName "c.d" splits into two names; the
     * second unflattens to package "c.d" and the method returns true.
     */
    private fun isNotificationListenerEnabled(): Boolean {
        val pkgName = packageName
        val flat = Settings.Secure.getString(
            contentResolver,
            enabledListenersKey
        )
        // A null value means no listener list is stored, and the method returns false.
        if (flat != null) {
            val names = flat.split(":")
            for (name in names) {
                // Entries that cannot be parsed come back null and are skipped.
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null && TextUtils.equals(pkgName, cn.packageName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checked-change listeners react to programmatic isChecked changes as well as taps. Card
     * listeners open screens, and row listeners forward to a switch or a card.
     */
    private fun setupSwitchListeners() {
        binding.content.switchCallerInfo.setOnCheckedChangeListener { buttonView, isChecked ->
            onCallerInfoSwitchChanged(buttonView, isChecked)
        }

        binding.content.switchCallAnnounce.setOnCheckedChangeListener { buttonView, isChecked ->
            onCallAnnounceSwitchChanged(buttonView, isChecked)
        }
        binding.content.switchSmsAnnounce.setOnCheckedChangeListener { buttonView, isChecked ->
            onSmsAnnounceSwitchChanged(buttonView, isChecked)
        }
        binding.content.switchFlashAlert.setOnCheckedChangeListener { buttonView, isChecked ->
            onFlashSwitchChanged(buttonView, isChecked)
        }

        binding.content.cardCallAnnouncer.setOnClickListener { openCallAnnouncerScreen(it) }

        binding.content.cardSmsAnnouncer.setOnClickListener { openSmsAnnouncerScreen(it) }

        binding.content.cardBatteryCharger.setOnClickListener { openBatteryChargerScreen(it) }

        binding.content.cardAnnounce.setOnClickListener { openAnnounceScreen(it) }

        binding.content.cardFlashLightAlert.setOnClickListener { openFlashLightAlertScreen(it) }

        binding.content.cardManageContacts.setOnClickListener { openManageContactsScreen(it) }

        binding.content.rowCallerInfo.setOnClickListener { clickCallerInfoRow(it) }

        binding.content.rowCallAnnouncer.setOnClickListener { clickCallAnnouncerRow(it) }

        binding.content.rowSmsAnnouncer.setOnClickListener { clickSmsAnnouncerRow(it) }

        binding.content.rowFlashLightAlert.setOnClickListener { clickFlashLightAlertRow(it) }
    }

    /**
     * Does nothing when the network is not validated, so the ad view is then neither loaded nor
     * hidden.
     */
    private fun loadBannerAdIfNotPurchased() {
        if (SystemUtils.isNetworkValidated(this)) {
            val isPurchased = prefs?.getBoolean("isPurchased", false)!!
            if (!isPurchased) {
                InterstitialAdsKt.loadBannerAd(binding.content.adView)
            } else {
                binding.content.adView.visibility = View.GONE
            }
        }
    }

    private fun showFirstTimeBottomSheet() {
        // A false or missing "first_time" means the sheet has not been accepted yet, so it is
        // shown on every onCreate until then.
        val isFirstTime = prefs?.getBoolean("first_time", false)!!
        if (!isFirstTime) {
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(R.layout.bottom_sheet_first_time)
            dialog.findViewById<Button>(R.id.btn_continue)?.setOnClickListener {
                onBottomSheetAcceptClick(dialog, it)
            }
            dialog.findViewById<LinearLayout>(R.id.layout_upgrade)?.setOnClickListener {
                onBottomSheetUpgradeClick(dialog, it)
            }
            // Both link buttons use this activity as their listener, so their taps arrive in
            // onClick.
            dialog.findViewById<Button>(R.id.btn_sheet_second_link)?.setOnClickListener(this)
            dialog.findViewById<Button>(R.id.btn_sheet_first_link)?.setOnClickListener(this)
            dialog.show()
        }
    }

    private fun onBottomSheetAcceptClick(dialog: BottomSheetDialog, v: View) {
        // Only this button records acceptance; the upgrade path dismisses the sheet without it, so
        // the sheet returns on the next launch.
        prefs?.setBoolean("first_time", true)
        dialog.dismiss()
    }

    private fun onBottomSheetUpgradeClick(dialog: BottomSheetDialog, v: View) {
        // Opens SubscriptionActivity first and then dismisses the sheet; dismissing does not
        // cancel the launch.
        startActivity(Intent(this, SubscriptionActivity::class.java))
        dialog.dismiss()
    }
}
