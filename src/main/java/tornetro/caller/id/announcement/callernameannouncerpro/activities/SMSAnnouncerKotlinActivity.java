/*
 * Backs a settings screen for spoken SMS announcements. onCreate restores each switch and subtitle
 * from AppPreferences, and only then attaches listeners. Row taps either toggle the row's switch
 * or open a PermissionDialogs editor bound to a preference key. Switch changes write their boolean
 * and enable or disable the rows that depend on them, through updateSmsLayoutVisibility.
 * READ_CONTACTS requests and their answers share request code 200. Back and Up both start
 * MainActivityKotlin and finish this screen.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import app.binding.ActivitySmsBinding;

import app.core.InterstitialAdsKt;
import app.core.PermissionDialogs;
import app.core.SystemUtils;
import app.core.AppPreferences;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import systembars.EdgeToEdge;

import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin;

import com.google.android.gms.ads.AdView;

/**
 * The activity is its own listener for both row clicks and switch changes, so each callback
 * branches on the view id and ignores ids it does not list.
 */
public final class SMSAnnouncerKotlinActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Labels for the repeat-count choice. They are loaded from R.array.repeat_times_array in
     * onCreate before any row listener is attached, so the repeat row can never read them while
     * they are still null.
     */
    private String[] repeatTimesLabels;

    /**
     * Assigned in onCreate right after inflation. Every read through this field checks for null
     * and throws UninitializedPropertyAccessException, so any callback that runs before onCreate
     * fails loudly instead of dereferencing null.
     */
    private ActivitySmsBinding binding;
    /**
     * Set in onCreate before the switches are restored. Each read is guarded the same way as the
     * binding, and every preference key this screen writes goes through this instance.
     */
    private AppPreferences appPreferences;
    /**
     * Holds the notification-access dialog most recently built in onCheckedChanged. Each time
     * announcing is turned on without access, a new dialog replaces the one held here.
     */
    private AlertDialog enableNotificationListenerAlertDialog;

    /**
     * Numeric repeat counts for the repeat-times choice. Both this array and the labels go to
     * showSingleChoiceDialog and getStoredValueOrDefault under the key sms_announce_repeat_times.
     */
    private final int[] repeatTimesValues;

    {
        // The instance initializer fills the final array once per activity instance, before the
        // constructor body and before onCreate can run.
        repeatTimesValues = new int[]{1, 2, 3, 4, 5};
    }

    /**
     * Pads the view by the combined system-bar insets on every side, so content is not laid out
     * under the status or navigation bar. It returns the insets unchanged, so they are not
     * consumed on the way down the tree.
     */
    @NonNull
    private static WindowInsetsCompat applyInsetsPadding(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Does the same as applyInsetsPadding. onCreate registers it second on the same root view, and
     * because a view holds one such listener, this is the one that stays in effect.
     */
    @NonNull
    private static WindowInsetsCompat applyInsetsPaddingListener(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Passed by method reference as the callback for loadInterstitialAd. It only returns Unit, so
     * nothing happens when that callback fires.
     */
    private static final Unit getDefaultCallback() {
        return Unit.INSTANCE;
    }

    // Enables or disables the SMS settings; rows that depend on other switches stay disabled as those switches require.
    private void updateSmsLayoutVisibility(boolean visible) {
        SystemUtils systemUtils = SystemUtils.INSTANCE;
        ActivitySmsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        LinearLayout llSmsActivityContainer = binding.llSmsActivityContainer;
        Intrinsics.checkNotNullExpressionValue(llSmsActivityContainer, "llSmsActivityContainer");
        // The whole container is switched first; the dependent rows are then turned back off. The
        // order matters, because a later container call would re-enable them. Example: with
        // visible true, speak-name-only on and unknown-number off, the container ends enabled,
        // while text-before, text-after and customize-unknown end disabled.
        systemUtils.setViewTreeEnabled(llSmsActivityContainer, visible);

        if (visible) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // This mirrors the rule in onCheckedChanged: when only the name is spoken, the before
            // and after text rows cannot be edited.
            if (binding.smsSpeakNameOnlySwitch.isChecked()) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout rlSmsTextBefore = binding.rlSmsTextBefore;
                Intrinsics.checkNotNullExpressionValue(rlSmsTextBefore, "rlSmsTextBefore");
                systemUtils.setViewTreeEnabled(rlSmsTextBefore, false);

                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout rlSmsTextAfter = binding.rlSmsTextAfter;
                Intrinsics.checkNotNullExpressionValue(rlSmsTextAfter, "rlSmsTextAfter");
                systemUtils.setViewTreeEnabled(rlSmsTextAfter, false);
            }

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // The unknown-number customization row is usable only while announcing unknown numbers
            // is on.
            if (!binding.smsUnknownNumberSwitch.isChecked()) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RelativeLayout rlSmsCustomizeUnknownNumber = binding.rlSmsCustomizeUnknownNumber;
                Intrinsics.checkNotNullExpressionValue(rlSmsCustomizeUnknownNumber, "rlSmsCustomizeUnknownNumber");
                systemUtils.setViewTreeEnabled(rlSmsCustomizeUnknownNumber, false);
            }
        } else {
            // No dependent row is re-enabled on this path, so the whole container stays disabled.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            LinearLayout llSmsActivityContainer2 = binding.llSmsActivityContainer;
            Intrinsics.checkNotNullExpressionValue(llSmsActivityContainer2, "llSmsActivityContainer");
            systemUtils.setViewTreeEnabled(llSmsActivityContainer2, false);
        }
    }

    /**
     * Up from the toolbar starts the main screen and finishes this one instead of popping the back
     * stack. Returning true marks the navigation as handled. The back-press callback in onCreate
     * does the same.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, MainActivityKotlin.class);
        startActivity(intent);
        finish();
        return true;
    }

    /**
     * Handles only request code 200, the code this class passes to both
     * requestPermissionsWithRationale and showPermissionRationale. Other codes are ignored after
     * the call to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
        // The READ_CONTACTS check runs for every result, before the request code is tested, and is
        // then used only inside the code-200 branch.
        boolean arePermissionsGranted = permissionDialogs.areAllPermissionsGranted(this, "android.permission.READ_CONTACTS");
        if (requestCode == 200) {
            if (arePermissionsGranted) {
                ActivitySmsBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // Listeners are attached by now, so this setChecked goes through onCheckedChanged.
                // That still applies the notification-access check before the preference is
                // stored.
                binding.smsAnnounceSwitch.setChecked(true);
            } else {
                // The localized permission name is formatted into the rationale text, and the
                // rationale is shown again with code 200. A repeated denial that comes back
                // through this path loops here again.
                String permissionName = getString(R.string.contacts_permission);
                String message = getString(R.string.permission_rationale_message, permissionName);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                permissionDialogs.showPermissionRationale(this, message, 200);
            }
        }
    }

    /**
     * Each branch writes its switch's state to its own preference key, and some branches then
     * adjust dependent rows. Because listeners are attached only after onCreate has restored the
     * stored states, this runs only for changes made after setup.
     */
    @Override
    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");

        ActivitySmsBinding binding;
        int checkedId = compoundButton.getId();
        // Reading message content has no dependent rows, so only the preference is written.
        if (checkedId == R.id.sms_read_content_switch) {
            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            appPreferences.setBoolean("sms_read_content", isChecked);
            return;
        }
        if (checkedId == R.id.sms_announce_switch) {
            SystemUtils systemUtils = SystemUtils.INSTANCE;
            // Turning announcing on needs notification access. Without it, the dialog is shown, the
            // settings are disabled and the switch is turned back off; the preference is not
            // written on this path. Turning off is always stored.
            if (isChecked && !systemUtils.isNotificationAccessGranted(this)) {
                // A fresh dialog is built on every refused attempt and kept in the field before it
                // is shown.
                AlertDialog alertDialog = systemUtils.buildNotificationAccessDialog(this);
                this.enableNotificationListenerAlertDialog = alertDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enableNotificationListenerAlertDialog");
                    alertDialog = null;
                }
                alertDialog.show();
                updateSmsLayoutVisibility(false);
                ActivitySmsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                // setChecked called from this listener does not call it again.
                binding2.smsAnnounceSwitch.setChecked(false);
                return;
            }

            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            // The state is stored first, and then the dependent rows are enabled or disabled to
            // match. Turning off always takes this path, because the access check above applies
            // only to turning on.
            appPreferences.setBoolean("sms_announce_switch", isChecked);
            updateSmsLayoutVisibility(isChecked);
            return;
        }
        // Speak-name-only stores its value and then switches the text-before and text-after rows
        // to the opposite state.
        if (checkedId == R.id.sms_speak_name_only_switch) {
            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            appPreferences.setBoolean("sms_speak_name_only", isChecked);
            SystemUtils systemUtils = SystemUtils.INSTANCE;
            ActivitySmsBinding activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            RelativeLayout rlSmsTextBefore = activitySmsBinding.rlSmsTextBefore;
            Intrinsics.checkNotNullExpressionValue(rlSmsTextBefore, "rlSmsTextBefore");
            // Example: checking the switch gives isChecked true, so both text rows are set enabled
            // to false and their settings cannot be edited while only the name is spoken.
            systemUtils.setViewTreeEnabled(rlSmsTextBefore, !isChecked);

            activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            binding = activitySmsBinding;
            RelativeLayout rlSmsTextAfter = binding.rlSmsTextAfter;
            Intrinsics.checkNotNullExpressionValue(rlSmsTextAfter, "rlSmsTextAfter");
            systemUtils.setViewTreeEnabled(rlSmsTextAfter, !isChecked);
        } else if (checkedId == R.id.sms_unknown_number_switch) {
            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            appPreferences.setBoolean("sms_announce_unknown_number_switch", isChecked);
            SystemUtils systemUtils = SystemUtils.INSTANCE;

            ActivitySmsBinding activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            binding = activitySmsBinding;

            RelativeLayout rlSmsCustomizeUnknownNumber = binding.rlSmsCustomizeUnknownNumber;
            Intrinsics.checkNotNullExpressionValue(rlSmsCustomizeUnknownNumber, "rlSmsCustomizeUnknownNumber");
            systemUtils.setViewTreeEnabled(rlSmsCustomizeUnknownNumber, isChecked);
        }
    }

    /**
     * Row taps either forward to a switch or open an editor dialog. Each editor receives the
     * preference key that onCreate reads to fill the same row's subtitle.
     */
    @Override
    public void onClick(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActivitySmsBinding activitySmsBinding;
        int id = view.getId();
        // Opens a seek-bar dialog for the initial delay. The key sms_initial_delay is the one
        // onCreate reads and formats with R.plurals.delay.
        if (id == R.id.rl_initial_delay) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;

            String text = getString(R.string.initial_delay);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");

            ActivitySmsBinding activitySmsBinding2 = this.binding;
            if (activitySmsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding2 = null;
            }

            TextView tvInitialDelaySubtitle = activitySmsBinding2.tvInitialDelaySubtitleSms;
            Intrinsics.checkNotNullExpressionValue(tvInitialDelaySubtitle, "tvInitialDelaySubtitleSms");
            permissionDialogs.showSeekBarDialog(this, text, tvInitialDelaySubtitle, "sms_initial_delay");
            return;
        }

        if (id == R.id.rl_read_content) {
            activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            // performClick toggles the switch and fires onCheckedChanged, so tapping the row has
            // the same effect as tapping the switch. The same holds for the next two rows.
            activitySmsBinding.smsReadContentSwitch.performClick();
            return;
        }
        if (id == R.id.rl_speak_name_only) {
            activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            activitySmsBinding.smsSpeakNameOnlySwitch.performClick();
            return;
        }
        if (id == R.id.rl_unknown_number) {
            activitySmsBinding = this.binding;
            if (activitySmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding = null;
            }
            activitySmsBinding.smsUnknownNumberSwitch.performClick();
            return;
        }
        // The unknown-number editor works with two keys: a boolean for speaking the number, and
        // the stored name. onCreate combines the same two keys to choose the subtitle text.
        if (id == R.id.rl_sms_customize_unknown_number) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
            ActivitySmsBinding activitySmsBinding3 = this.binding;
            if (activitySmsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding3 = null;
            }
            TextView tvSmsCustomizeUnknownSubtitle = activitySmsBinding3.tvSmsCustomizeUnknownSubtitle;
            Intrinsics.checkNotNullExpressionValue(tvSmsCustomizeUnknownSubtitle, "tvSmsCustomizeUnknownSubtitle");
            permissionDialogs.showRadioInputDialog(this, tvSmsCustomizeUnknownSubtitle, "sms_speak_number_of_unknown_number_switch", "sms_name_for_unknown_number");
            return;
        }
        // Opens the same kind of seek-bar dialog as the initial delay, under sms_delay_between,
        // which onCreate also formats with R.plurals.delay.
        if (id == R.id.rl_delay_between) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
            String text = getString(R.string.delay_between);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            ActivitySmsBinding activitySmsBinding4 = this.binding;
            if (activitySmsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding4 = null;
            }
            TextView tvSmsDelayBetweenSubtitle = activitySmsBinding4.tvSmsDelayBetweenSubtitle;
            Intrinsics.checkNotNullExpressionValue(tvSmsDelayBetweenSubtitle, "tvSmsDelayBetweenSubtitle");
            permissionDialogs.showSeekBarDialog(this, text, tvSmsDelayBetweenSubtitle, "sms_delay_between");
            return;
        }
        // The label and value arrays are passed together with the subtitle view. The same arrays
        // and key are used in onCreate to show the current choice.
        if (id == R.id.rl_repeat_times) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
            String[] labels = this.repeatTimesLabels;
            if (labels == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repeatTimesLabels");
                labels = null;
            }
            int[] values = this.repeatTimesValues;
            String title = getString(R.string.repeat_times);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

            ActivitySmsBinding activitySmsBinding5 = this.binding;
            if (activitySmsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding5 = null;
            }

            TextView tvSmsRepeatSubtitle = activitySmsBinding5.tvSmsRepeatSubtitle;
            Intrinsics.checkNotNullExpressionValue(tvSmsRepeatSubtitle, "tvSmsRepeatSubtitle");
            permissionDialogs.showSingleChoiceDialog(this, labels, values, title, tvSmsRepeatSubtitle, "sms_announce_repeat_times");
            return;
        }
        // Opens a free-text editor under sms_text_after. onCreate shows that stored string as the
        // row's subtitle.
        if (id == R.id.rl_sms_text_after) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
            String text = getString(R.string.text_after);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            ActivitySmsBinding activitySmsBinding6 = this.binding;
            if (activitySmsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding6 = null;
            }
            TextView tvSmsTextAfterSubtitle = activitySmsBinding6.tvSmsTextAfterSubtitle;
            Intrinsics.checkNotNullExpressionValue(tvSmsTextAfterSubtitle, "tvSmsTextAfterSubtitle");
            permissionDialogs.showTextInputDialog(this, text, tvSmsTextAfterSubtitle, "sms_text_after");
            return;
        }
        // Opens a free-text editor under sms_text_before, which is likewise shown as the row's
        // subtitle in onCreate.
        if (id == R.id.rl_sms_text_before) {
            PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
            String text = getString(R.string.text_before);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            ActivitySmsBinding activitySmsBinding7 = this.binding;
            if (activitySmsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySmsBinding7 = null;
            }
            TextView tvSmsTextBeforeSubtitle = activitySmsBinding7.tvSmsTextBeforeSubtitle;
            Intrinsics.checkNotNullExpressionValue(tvSmsTextBeforeSubtitle, "tvSmsTextBeforeSubtitle");
            permissionDialogs.showTextInputDialog(this, text, tvSmsTextBeforeSubtitle, "sms_text_before");
        }
    }

    /**
     * Setup order matters here. Preferences must be loaded before the switches are restored, and
     * the switches must be restored before updateSmsLayoutVisibility reads them. Listeners are
     * attached last, so restoring states neither writes preferences back nor triggers the
     * notification-access dialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EdgeToEdge.enable runs before the content view is set. The insets listener below keeps
        // the content out from under the system bars.
        EdgeToEdge.enable(this);

        ActivitySmsBinding activitySmsBinding = ActivitySmsBinding.inflate(getLayoutInflater());
        this.binding = activitySmsBinding;
        if (activitySmsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySmsBinding = null;
        }

        setContentView(activitySmsBinding.getRoot());
        // The insets listeners are attached to the view with id main in the inflated layout, not
        // directly to the binding's root reference.
        View rootView = findViewById(R.id.main);


        // This registration is replaced by the one after the status-bar setup, so it has no effect
        // after onCreate finishes.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,
                (view, windowInsetsCompat) -> applyInsetsPadding(view, windowInsetsCompat));

        // A white status bar needs dark icons, so the light-status-bar appearance is requested
        // next.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));

        // From API level R on, the flag is set through WindowInsetsController. Earlier versions OR
        // the light-status-bar flag into the decor view's existing system UI flags, so the other
        // flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsetsCompat) ->
                applyInsetsPaddingListener(view, windowInsetsCompat)
        );
        // Created enabled and tied to this activity's lifecycle through addCallback. Back
        // therefore always leads to the main screen and finishes this one, matching
        // onSupportNavigateUp.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(
                        SMSAnnouncerKotlinActivity.this,
                        MainActivityKotlin.class
                );
                startActivity(intent);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this,  callback);


        ActivitySmsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The title goes into the toolbar's own TextView. The action bar title is cleared below so
        // the text does not appear twice.
        binding.includedToolbar.toolbarTitle.setText(getString(R.string.sms_announcer));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar =  getSupportActionBar();
        if (actionBar != null) {
            // Showing home-as-up puts the arrow on the toolbar, and a tap on it arrives in
            // onSupportNavigateUp.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
        }

        // Must be assigned before any getBoolean, getInt or getString below, and before any
        // listener that writes preferences can fire.
        this.appPreferences = AppPreferences.Companion.getInstanceWithContext(this);

        ActivitySmsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        SwitchCompat announceSwitch = binding2.smsAnnounceSwitch;
        AppPreferences appPreferences = this.appPreferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences = null;
        }

        // The restored announce state is applied without the notification-access check, because
        // the checked-change listener is not attached yet.
        announceSwitch.setChecked(appPreferences.getBoolean("sms_announce_switch", false));
        ActivitySmsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        SwitchCompat unknownNumberSwitch = binding3.smsUnknownNumberSwitch;
        AppPreferences appPreferences2 = this.appPreferences;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences2 = null;
        }

        unknownNumberSwitch.setChecked(appPreferences2.getBoolean("sms_announce_unknown_number_switch", false));
        ActivitySmsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        SwitchCompat readContentSwitch = binding4.smsReadContentSwitch;
        AppPreferences appPreferences3 = this.appPreferences;
        if (appPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences3 = null;
        }

        readContentSwitch.setChecked(appPreferences3.getBoolean("sms_read_content", false));
        ActivitySmsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        SwitchCompat speakNameOnlySwitch = binding5.smsSpeakNameOnlySwitch;
        AppPreferences appPreferences4 = this.appPreferences;
        if (appPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences4 = null;
        }
        speakNameOnlySwitch.setChecked(appPreferences4.getBoolean("sms_speak_name_only", false));
        // Loaded before the repeat subtitle is built below and before the repeat row gets its
        // click listener.
        this.repeatTimesLabels = getResources().getStringArray(R.array.repeat_times_array);
        SystemUtils systemUtils = SystemUtils.INSTANCE;
        int initialDelayPlurals = R.plurals.delay;
        AppPreferences appPreferences5 = this.appPreferences;
        if (appPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences5 = null;
        }
        // Each stored delay number is turned into text through the R.plurals.delay resource, so
        // the wording follows the plural rules for that number.
        String formattedInitialDelay = systemUtils.getQuantityText(this, initialDelayPlurals,
                appPreferences5.getInt("sms_initial_delay"));
        int delayBetweenPlurals = R.plurals.delay;
        AppPreferences appPreferences6 = this.appPreferences;
        if (appPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences6 = null;
        }
        String formattedDelayBetween = systemUtils.getQuantityText(this, delayBetweenPlurals,
                appPreferences6.getInt("sms_delay_between"));

        ActivitySmsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.tvInitialDelaySubtitleSms.setText(formattedInitialDelay);
        ActivitySmsBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        TextView tvSmsRepeatSubtitle = binding7.tvSmsRepeatSubtitle;
        String[] labels = this.repeatTimesLabels;
        if (labels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeatTimesLabels");
            labels = null;
        }
        // The stored repeat count is turned into display text from the paired label and value
        // arrays.
        tvSmsRepeatSubtitle.setText(systemUtils.getStoredValueOrDefault(labels, this.repeatTimesValues, "sms_announce_repeat_times"));
        ActivitySmsBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.tvSmsDelayBetweenSubtitle.setText(formattedDelayBetween);
        ActivitySmsBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        TextView tvSmsTextBeforeSubtitle = binding9.tvSmsTextBeforeSubtitle;
        AppPreferences appPreferences7 = this.appPreferences;
        if (appPreferences7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences7 = null;
        }
        // The stored before and after texts are shown as they are as subtitles.
        tvSmsTextBeforeSubtitle.setText(appPreferences7.getString("sms_text_before"));
        ActivitySmsBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        TextView tvSmsTextAfterSubtitle = binding10.tvSmsTextAfterSubtitle;
        AppPreferences appPreferences8 = this.appPreferences;
        if (appPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences8 = null;
        }
        tvSmsTextAfterSubtitle.setText(appPreferences8.getString("sms_text_after"));
        // Example: with the speak-number flag true, the subtitle shows the unknown_number string.
        // With the flag false and a stored name, it shows that name. With the flag false and no
        // stored name, it falls back to the unknown_number string.
        String unknownNumberName = getString(R.string.unknown_number);
        Intrinsics.checkNotNullExpressionValue(unknownNumberName, "getString(...)");
        AppPreferences appPreferences9 = this.appPreferences;
        if (appPreferences9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences9 = null;
        }
        if (!appPreferences9.getBoolean("sms_speak_number_of_unknown_number_switch", false)) {
            AppPreferences appPreferences10 = this.appPreferences;
            if (appPreferences10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences10 = null;
            }
            String storedName = appPreferences10.getString("sms_name_for_unknown_number");
            if (storedName != null) {
                unknownNumberName = storedName;
            }
        }
        ActivitySmsBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        binding11.tvSmsCustomizeUnknownSubtitle.setText(unknownNumberName);
        ActivitySmsBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        // This call runs only after all four switches are restored, because it reads the
        // speak-name-only and unknown-number switches to decide which rows stay disabled.
        updateSmsLayoutVisibility(binding12.smsAnnounceSwitch.isChecked());

        ActivitySmsBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        RelativeLayout rlInitialDelay = binding13.rlInitialDelay;
        ActivitySmsBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        RelativeLayout rlReadContent = binding14.rlReadContent;
        ActivitySmsBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding15 = null;
        }

        RelativeLayout rlSpeakNameOnly = binding15.rlSpeakNameOnly;
        ActivitySmsBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding16 = null;
        }
        RelativeLayout rlUnknownNumber = binding16.rlUnknownNumber;
        ActivitySmsBinding binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding17 = null;
        }
        RelativeLayout rlSmsCustomizeUnknownNumber = binding17.rlSmsCustomizeUnknownNumber;
        ActivitySmsBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding18 = null;
        }
        RelativeLayout rlDelayBetween = binding18.rlDelayBetween;
        ActivitySmsBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding19 = null;
        }
        RelativeLayout rlRepeatTimes = binding19.rlRepeatTimes;
        ActivitySmsBinding binding20 = this.binding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding20 = null;
        }
        RelativeLayout rlSmsTextBefore = binding20.rlSmsTextBefore;
        ActivitySmsBinding binding21 = this.binding;
        if (binding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding21 = null;
        }
        RelativeLayout rlSmsTextAfter = binding21.rlSmsTextAfter;
        // All nine settings rows share this activity as their click listener. onClick branches on
        // their ids.
        for (RelativeLayout relativeLayout : ArraysKt.<RelativeLayout>asList(new RelativeLayout[]{rlInitialDelay, rlReadContent, rlSpeakNameOnly, rlUnknownNumber, rlSmsCustomizeUnknownNumber, rlDelayBetween, rlRepeatTimes, rlSmsTextBefore, rlSmsTextAfter})) {
            relativeLayout.setOnClickListener(this);
        }
        ActivitySmsBinding binding22 = this.binding;
        if (binding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding22 = null;
        }
        SwitchCompat smsAnnounceSwitch = binding22.smsAnnounceSwitch;
        ActivitySmsBinding binding23 = this.binding;
        if (binding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding23 = null;
        }
        SwitchCompat smsUnknownNumberSwitch = binding23.smsUnknownNumberSwitch;
        ActivitySmsBinding binding24 = this.binding;
        if (binding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding24 = null;
        }

        SwitchCompat smsSpeakNameOnlySwitch = binding24.smsSpeakNameOnlySwitch;
        ActivitySmsBinding binding25 = this.binding;
        if (binding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding25 = null;
        }

        SwitchCompat smsReadContentSwitch = binding25.smsReadContentSwitch;
        // Attached only after every switch holds its restored state, so setup does not trigger
        // onCheckedChanged.
        for (SwitchCompat switchView : ArraysKt.<SwitchCompat>asList(new SwitchCompat[]{smsAnnounceSwitch, smsUnknownNumberSwitch, smsSpeakNameOnlySwitch, smsReadContentSwitch})) {
            switchView.setOnCheckedChangeListener(this);
        }
        PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
        // If contacts access is missing, the request goes out with code 200, and the answer
        // arrives in onRequestPermissionsResult or onActivityResult.
        if (!permissionDialogs.areAllPermissionsGranted(this, "android.permission.READ_CONTACTS")) {
            permissionDialogs.requestPermissionsWithRationale(this, 200);
        }
        AppPreferences.Companion preferencesCompanion = AppPreferences.Companion;
        // Interstitial ads run only when the isPurchased flag is false. The flag is read again
        // below for the banner.
        if (!preferencesCompanion.getInstanceWithContext(this).getBoolean("isPurchased", false)) {
            InterstitialAdsKt.showInterstitialAd(this);
            InterstitialAdsKt.loadInterstitialAd(this, SMSAnnouncerKotlinActivity::getDefaultCallback);
        }
        boolean isPurchased = preferencesCompanion.getInstanceWithContext(this).getBoolean("isPurchased", false);


        // The banner is decided only when the network is validated. Without a validated network,
        // the ad view is neither loaded nor hidden.
        boolean connectivityValidated = systemUtils.isNetworkValidated(this);
        if (connectivityValidated) {
            if (!isPurchased) {
                ActivitySmsBinding binding26 = this.binding;
                if (binding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding26 = null;
                }
                AdView adView = binding26.adView;
                Intrinsics.checkNotNullExpressionValue(adView, "adView");
                InterstitialAdsKt.loadBannerAd(adView);
            } else {
                ActivitySmsBinding binding27 = this.binding;
                if (binding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding27 = null;
                }
                binding27.adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Answers the READ_CONTACTS request made with code 200. Results for any other code are passed
     * to super and otherwise ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is enough for the single READ_CONTACTS
        // permission requested under code 200. An interrupted request has no results and counts
        // as a denial.
        if (requestCode == 200) {
            boolean allGranted = grantResults.length > 0 && PermissionDialogs.INSTANCE.allGranted(grantResults[0]);
            ActivitySmsBinding binding = null;
            // On a grant, the announce switch is checked, which runs onCheckedChanged and its
            // notification-access check.
            if (allGranted) {
                ActivitySmsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = binding2;
                }
                binding.smsAnnounceSwitch.setChecked(true);
                return;
            }

            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            // On a denial, announcing is stored as off and the screen closes. The switch itself is
            // not changed, since the activity is finishing.
            appPreferences.setBoolean("sms_announce_switch", false);
            finish();
        }
    }
}
