/*
 * Settings screen for announcing incoming callers. Each switch change reaches onCheckedChanged,
 * which stores a boolean in AppPreferences under a fixed key and enables or disables the rows that
 * depend on it. Row taps either toggle their switch through performClick, so the same handler
 * saves the change, or open a PermissionDialogs dialog that writes its own key and subtitle view.
 * onCreate registers the listeners before it restores the saved switch states, so restored true
 * values run through the same handlers, and it finishes by applying the master switch to the whole
 * section.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.core.AppPreferences;
import app.core.InterstitialAdsKt;
import app.core.PermissionDialogs;
import app.core.PermissionHelper;
import app.core.SystemUtils;

import app.binding.CallAnnouncerBinding;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import systembars.EdgeToEdge;

import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin;

public final class CallAnnouncerKotlinActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Inflated at the start of onCreate; every view reference in the class goes through it.
     */
    private CallAnnouncerBinding binding;
    /**
     * Assigned in onCreate before any listener is registered, so the handlers can always write to
     * it.
     */
    private AppPreferences appPreferences;
    /**
     * Holds the most recent notification-access dialog built when the master switch is turned on
     * without access.
     */
    private AlertDialog notificationListenerDialog;
    /**
     * Labels from the repeat_times_array resource, paired index by index with repeatTimeValues;
     * loaded in onCreate before they are used for the subtitle or the choice dialog.
     */
    private String[] repeatTimeOptions;
    /**
     * Values stored for each repeat option; the position of the chosen label in repeatTimeOptions
     * selects the value at the same position here.
     */
    private final int[] repeatTimeValues = {1, 2, 3, 4, 50};

    /**
     * Enables the whole call section, then disables again the rows whose controlling switch rules
     * them out. The order matters: the recursive enable on the container would otherwise turn
     * those rows back on. For example, with the master switch on and speak-name-only checked, the
     * text before and text after rows end up disabled.
     */
    private final void updateCallSectionVisibility(boolean isEnabled) {
        SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.llCallActivityContainer, isEnabled);
        if (isEnabled) {
            if (binding.switchCallSpeakNameOnly.isChecked()) {
                SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallTextBefore, false);
                SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallTextAfter, false);
            }
            if (!binding.switchCallAnnounceUnknownNumber.isChecked()) {
                SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallCustomizeUnknownNumber, false);
            }
            return;
        }
        SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.llCallActivityContainer, false);
    }

    /**
     * Dialog button handler. Opens the system screen where Do Not Disturb access is granted.
     */
    private static final void requestNotificationPolicyAccess(CallAnnouncerKotlinActivity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
    }

    /**
     * Pads the root view by the system bar insets so content under edge-to-edge drawing stays
     * clear of the status and navigation bars. It returns the insets unconsumed, so child views
     * still receive them.
     */
    private static final WindowInsetsCompat applyInsetsPaddingFirst(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return windowInsetsCompat;
    }

    private static final WindowInsetsCompat applyInsetsPaddingSecond(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return windowInsetsCompat;
    }

    /**
     * No-op completion callback for loadInterstitialAd; it returns Unit to satisfy the Kotlin
     * function type.
     */
    private static final Unit returnUnit() {
        return Unit.INSTANCE;
    }

    /**
     * The toolbar up arrow behaves like the back callback: it opens the main screen and closes
     * this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivityKotlin.class));
        finish();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        // Master switch: without notification access it shows the access dialog, disables the
        // section and unchecks the switch. On that path the stored preference is not written.
        if (id == R.id.switch_call_announce) {
            if (!SystemUtils.INSTANCE.isNotificationAccessGranted(this)) {
                notificationListenerDialog = SystemUtils.INSTANCE.buildNotificationAccessDialog(this);
                notificationListenerDialog.show();
                updateCallSectionVisibility(false);
                binding.switchCallAnnounce.setChecked(false);
                return;
            }
            // The choice is persisted only once access is confirmed.
            appPreferences.setBoolean("call_announce_switch", isChecked);
            updateCallSectionVisibility(isChecked);
        } else if (id == R.id.switch_call_speak_name_only) {
            // Speak-name-only greys out the custom text before and after rows, because those texts
            // are not used while it is on.
            appPreferences.setBoolean("call_speak_name_only", isChecked);
            SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallTextBefore, !isChecked);
            SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallTextAfter, !isChecked);
        } else if (id == R.id.switch_call_announce_unknown_number) {
            // The customize-unknown-number row is usable only while unknown numbers are announced.
            appPreferences.setBoolean("call_announce_unknown_number_switch", isChecked);
            SystemUtils.INSTANCE.setViewTreeEnabledRecursive(binding.rlCallCustomizeUnknownNumber, isChecked);
        } else if (id == R.id.switch_call_waiting) {
            appPreferences.setBoolean("call_waiting_switch", isChecked);
        } else if (id == R.id.switch_reduce_ring_volume) {
            // The policy-access check runs from SDK 24 on, where changing the ring volume under Do
            // Not Disturb needs it, and only when switching on. Switching off is always saved
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isChecked) {
                // "notification" is the Context.NOTIFICATION_SERVICE name.
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                    // setChecked called from this listener does not call it again, so false is
                    // stored here before the dialog is shown.
                    binding.switchReduceRingVolume.setChecked(false);
                    appPreferences.setBoolean("call_reduce_ring_volume", false);
                    // The dialog cannot be cancelled; its only button opens the Do Not Disturb
                    // access settings. The switch stays off, so it has to be turned on again after
                    // access is granted.
                    new AlertDialog.Builder(this).setCancelable(false).setMessage(getString(R.string.notification_policy_access_message)).setTitle("Permissions").setPositiveButton(R.string.permission_dialog_button, (dialog, which) -> requestNotificationPolicyAccess(this, dialog, which)).create().show();
                    return;
                }
            }
            appPreferences.setBoolean("call_reduce_ring_volume", isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows bound to a switch call performClick, which toggles the switch and sends the change
        // through onCheckedChanged to be saved. The other rows open dialogs, each given a
        // preference key and the subtitle view it updates.
        int id = v.getId();
        if (id == R.id.rl_initial_delay_call) {
            PermissionDialogs.INSTANCE.showSeekBarDialog(this, getString(R.string.initial_delay), binding.tvInitialDelaySubtitleCall, "call_initial_delay");
        } else if (id == R.id.rl_reduce_ring_volume) {
            binding.switchReduceRingVolume.performClick();
        } else if (id == R.id.rl_call_speak_name_only) {
            binding.switchCallSpeakNameOnly.performClick();
        } else if (id == R.id.rl_call_announce_unknown_number) {
            binding.switchCallAnnounceUnknownNumber.performClick();
        } else if (id == R.id.rl_call_customize_unknown_number) {
            // Takes two keys: a boolean for speaking the number itself and a string for the name
            // used instead. onCreate reads the same pair to build the subtitle.
            PermissionDialogs.INSTANCE.showRadioInputDialog(this, binding.tvCallCustomizeUnknownSubtitle, "call_speak_number_of_unknown_number_switch", "call_name_for_unknown_number");
        } else if (id == R.id.rl_call_delay_between) {
            PermissionDialogs.INSTANCE.showSeekBarDialog(this, getString(R.string.delay_between), binding.tvCallDelayBetweenSubtitle, "call_delay_between");
        } else if (id == R.id.rl_call_repeat) {
            PermissionDialogs.INSTANCE.showSingleChoiceDialog(this, repeatTimeOptions, repeatTimeValues, getString(R.string.repeat_times), binding.tvCallRepeatSubtitle, "call_announce_repeat_times");
        } else if (id == R.id.rl_call_text_after) {
            PermissionDialogs.INSTANCE.showTextInputDialog(this, getString(R.string.text_after), binding.tvCallTextAfterSubtitle, "call_text_after");
        } else if (id == R.id.rl_call_text_before) {
            PermissionDialogs.INSTANCE.showTextInputDialog(this, getString(R.string.text_before), binding.tvCallTextBeforeSubtitle, "call_text_before");
        } else if (id == R.id.rl_call_waiting) {
            binding.switchCallWaiting.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CallAnnouncerBinding.inflate(getLayoutInflater());
        // Edge-to-edge is enabled before setContentView, and the inset listener below then pads
        // the root view.
        EdgeToEdge.enable(this);
        setContentView(binding.getRoot());

        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
        // Dark status bar icons on the white status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            // Before SDK 30 the light-status-bar flag is ORed into the current flags so the other
            // system UI flags stay as they are.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, windowInsetsCompat) -> applyInsetsPaddingFirst(view, windowInsetsCompat));
        appPreferences = AppPreferences.Companion.getInstanceWithContext(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, windowInsetsCompat) -> applyInsetsPaddingSecond(view, windowInsetsCompat));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CallAnnouncerKotlinActivity.this.startActivity(new Intent(CallAnnouncerKotlinActivity.this, MainActivityKotlin.class));
                CallAnnouncerKotlinActivity.this.finish();
            }
        });
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.call_announcer));
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
        }
        // Ads are shown only when the isPurchased flag is false.
        if (!AppPreferences.Companion.getInstanceWithContext(this).getBoolean("isPurchased", false)) {
            InterstitialAdsKt.showInterstitialAd(this);
            InterstitialAdsKt.loadInterstitialAd(this, () -> returnUnit());
        }
        RelativeLayout[] rows = {binding.rlInitialDelayCall, binding.rlCallRepeat, binding.rlCallDelayBetween, binding.rlReduceRingVolume, binding.rlCallAnnounceUnknownNumber, binding.rlCallCustomizeUnknownNumber, binding.rlCallWaiting, binding.rlCallSpeakNameOnly, binding.rlCallTextBefore, binding.rlCallTextAfter};
        for (RelativeLayout row : CollectionsKt.listOf(rows)) {
            row.setOnClickListener(this);
        }
        // Listeners are attached before the saved states are restored. CompoundButton calls its
        // listener only on an actual change, so only saved true values re-enter onCheckedChanged
        // and re-apply their side effects.
        SwitchCompat[] switches = {binding.switchCallAnnounce, binding.switchReduceRingVolume, binding.switchCallAnnounceUnknownNumber, binding.switchCallWaiting, binding.switchCallSpeakNameOnly};
        for (SwitchCompat switchCompat : CollectionsKt.listOf(switches)) {
            switchCompat.setOnCheckedChangeListener(this);
        }
        repeatTimeOptions = getResources().getStringArray(R.array.repeat_times_array);
        // Without the required permissions, the switches keep their unchecked layout state and the
        // saved values are not shown.
        if (PermissionHelper.hasPermissions(this)) {
            binding.switchCallAnnounce.setChecked(appPreferences.getBoolean("call_announce_switch", false));
            binding.switchReduceRingVolume.setChecked(appPreferences.getBoolean("call_reduce_ring_volume", false));
            binding.switchCallSpeakNameOnly.setChecked(appPreferences.getBoolean("call_speak_name_only", false));
            binding.switchCallWaiting.setChecked(appPreferences.getBoolean("call_waiting_switch", false));
            binding.switchCallAnnounceUnknownNumber.setChecked(appPreferences.getBoolean("call_announce_unknown_number_switch", false));
        }
        binding.tvCallTextBeforeSubtitle.setText(appPreferences.getString("call_text_before"));
        binding.tvCallTextAfterSubtitle.setText(appPreferences.getString("call_text_after"));
        // Delay subtitles use the delay plurals resource, so the wording follows the stored count.
        String initialDelayText = SystemUtils.INSTANCE.getQuantityText(this, R.plurals.delay, appPreferences.getInt("call_initial_delay"));
        String delayBetweenText = SystemUtils.INSTANCE.getQuantityText(this, R.plurals.delay, appPreferences.getInt("call_delay_between"));
        binding.tvInitialDelaySubtitleCall.setText(initialDelayText);
        // The stored repeat value is looked up in repeatTimeValues, and the label at the same
        // position becomes the subtitle.
        binding.tvCallRepeatSubtitle.setText(SystemUtils.INSTANCE.getStoredValueOrDefault(repeatTimeOptions, repeatTimeValues, "call_announce_repeat_times"));
        binding.tvCallDelayBetweenSubtitle.setText(delayBetweenText);
        String unknownNumberText = getString(R.string.speak_number);
        // The subtitle shows the speak-number text when that flag is set, and otherwise the stored
        // substitute name.
        if (!appPreferences.getBoolean("call_speak_number_of_unknown_number_switch", false)) {
            unknownNumberText = appPreferences.getString("call_name_for_unknown_number");
        }
        binding.tvCallCustomizeUnknownSubtitle.setText(unknownNumberText);
        // Runs after the switches are restored, so the dependent rows match the final states even
        // when no listener fired.
        updateCallSectionVisibility(binding.switchCallAnnounce.isChecked());
        boolean z = AppPreferences.Companion.getInstanceWithContext(this).getBoolean("isPurchased", false);
        // Without a validated network the ad view is left untouched. With one, non-purchasers get
        // a banner and purchasers have the view removed from the layout.
        if (SystemUtils.INSTANCE.isNetworkValidated(this)) {
            if (!z) {
                InterstitialAdsKt.loadBannerAd(binding.adView);
                return;
            }
            binding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Reports RESULT_OK to the caller when the screen is destroyed.
        setResult(RESULT_OK);
        super.onDestroy();
    }
}
