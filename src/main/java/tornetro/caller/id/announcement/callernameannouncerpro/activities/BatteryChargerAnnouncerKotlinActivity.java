/*
 * Runs the battery and charger announcement settings screen: it loads stored preferences into
 * labels and switches, writes each switch change back, and starts or stops BatteryService from the
 * master switch. onCreate builds the view binding and the AppPreferences instance that the
 * handlers read, so they all assume it has finished. Taps on a row are forwarded to its switch
 * with performClick, so a row tap and a switch tap both reach onCheckedChanged. A chosen alarm
 * tone goes from the system picker through the activity result launcher into onRingtonePicked,
 * which saves it. A preview button plays that tone with a single MediaPlayer kept in a field, and
 * a bottom sheet edits the battery threshold with ThresholdSeekBarListener snapping the slider to
 * steps of five.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities;

import app.binding.SettingsBinding;

import app.core.AppPreferences;
import app.core.InterstitialAdsKt;
import app.core.SystemUtils;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryService;

import java.io.IOException;

import systembars.EdgeToEdge;

/**
 * The activity is its own listener for the five switches and the clickable rows, and it tells them
 * apart by view id; an id it does not match does nothing.
 */
public final class BatteryChargerAnnouncerKotlinActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Set in onCreate. Every read checks it for null and calls
     * throwUninitializedPropertyAccessException, which throws, so the null assignments after those
     * calls never run.
     */
    private SettingsBinding binding;
    /**
     * Obtained in onCreate from AppPreferences.Companion.getInstanceWithContext. It holds the
     * threshold, the saved tone URI and name, and the five switch flags read and written here.
     */
    private AppPreferences appPreferences;
    /**
     * Non-null while the preview button is in its playing state. toggleRingtonePreview creates it,
     * and toggleRingtonePreview, its IOException handler and onDestroy stop or release it and set
     * it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Source of the last preview: the saved tone when one is stored, otherwise the default alarm
     * URI captured in setupRingtoneSection. It can be null.
     */
    private Uri selectedRingtoneUri;
    /**
     * Registered in a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. Every picker result comes back through it to
     * onRingtonePicked.
     */
    private final ActivityResultLauncher<Intent> ringtonePickerLauncher = registerForActivityResult(new StartActivityForResult(), result -> onRingtonePicked(this, result));

    /**
     * Saves the slider position as battery_threshold, rebuilds label8 by reading that value back
     * from preferences, and closes the sheet. For example, a slider left at 15 stores 15, and
     * label8 shows the battery_threshold string formatted with 15. Moving the slider alone never
     * changes label8; only this save does.
     */
    private static final void onSaveThresholdClick(BatteryChargerAnnouncerKotlinActivity batteryChargerAnnouncerKotlinActivity, SeekBar seekBar, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkNotNullParameter(batteryChargerAnnouncerKotlinActivity, "batteryChargerAnnouncerKotlinActivity");
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
        AppPreferences appPreferences = batteryChargerAnnouncerKotlinActivity.appPreferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences = null;
        }
        // The saved progress is a multiple of 5 once the user has moved the slider. If the slider
        // was never touched, it is whatever value was already stored.
        appPreferences.setInt("battery_threshold", seekBar.getProgress());
        SettingsBinding settingsBinding = batteryChargerAnnouncerKotlinActivity.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        TextView textView = settingsBinding.label8;
        Object[] formatArgs = new Object[1];
        AppPreferences appPreferences2 = batteryChargerAnnouncerKotlinActivity.appPreferences;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences2 = null;
        }
        formatArgs[0] = Integer.valueOf(appPreferences2.getInt("battery_threshold"));
        textView.setText(batteryChargerAnnouncerKotlinActivity.getString(R.string.battery_threshold, formatArgs));
        bottomSheetDialog.dismiss();
    }

    /**
     * Closes the sheet without writing anything, so any slider moves in it are dropped and label8
     * keeps the stored threshold.
     */
    private static final void onCancelThresholdClick(BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
        bottomSheetDialog.dismiss();
    }

    /**
     * Pads the root view by the system bar insets so content clears the status and navigation
     * bars. It returns the insets unconsumed so child views still receive them.
     */
    private static final WindowInsetsCompat applyInsetsPadding(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets insetsValues = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insetsValues, "getInsets(...)");
        v.setPadding(insetsValues.left, insetsValues.top, insetsValues.right, insetsValues.bottom);
        return insets;
    }

    /**
     * Applies the same padding as applyInsetsPadding. This is the listener that stays on R.id.main
     * once onCreate finishes.
     */
    private static final WindowInsetsCompat reapplyInsetsPadding(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets insetsValues = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insetsValues, "getInsets(...)");
        v.setPadding(insetsValues.left, insetsValues.top, insetsValues.right, insetsValues.bottom);
        return insets;
    }

    /**
     * No-op completion callback handed to loadInterstitialAd. It returns Unit because the callee
     * takes a Kotlin function.
     */
    private static final Unit onInterstitialAdDone() {
        return Unit.INSTANCE;
    }

    /**
     * On success it stores the picked URI string under SELECTED_RINGTONE and the tone's title
     * under SELECTED_RINGTONE_NAME. It then shows that name in label13 by reading it back. A null
     * result intent or a missing PICKED_URI extra leaves both preferences and label13 as they
     * were. checkNotNull on the title throws when the title is null, and by then the URI has
     * already been saved.
     */
    private static final void onRingtonePicked(BatteryChargerAnnouncerKotlinActivity batteryChargerAnnouncerKotlinActivity, ActivityResult activityResult) {
        Uri uri;
        Intrinsics.checkNotNullParameter(batteryChargerAnnouncerKotlinActivity, "batteryChargerAnnouncerKotlinActivity");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // A cancelled picker leaves the stored ringtone unchanged.
        if (activityResult.getResultCode() == RESULT_OK) {
            // The result intent can be null even with RESULT_OK, so it is checked before the extra
            // is read.
            Intent data = activityResult.getData();
            AppPreferences appPreferences = null;
            if (data != null) {
                uri = data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            } else {
                uri = null;
            }
            if (uri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(batteryChargerAnnouncerKotlinActivity, uri);
                String title = ringtone.getTitle(batteryChargerAnnouncerKotlinActivity);
                AppPreferences appPreferences2 = batteryChargerAnnouncerKotlinActivity.appPreferences;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                    appPreferences2 = null;
                }
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                appPreferences2.setString("SELECTED_RINGTONE", uriString);
                AppPreferences appPreferences3 = batteryChargerAnnouncerKotlinActivity.appPreferences;
                if (appPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                    appPreferences3 = null;
                }
                Intrinsics.checkNotNull(title);
                appPreferences3.setString("SELECTED_RINGTONE_NAME", title);
                SettingsBinding settingsBinding = batteryChargerAnnouncerKotlinActivity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding = null;
                }
                TextView textView = settingsBinding.label13;
                Object[] formatArgs = new Object[1];
                AppPreferences appPreferences4 = batteryChargerAnnouncerKotlinActivity.appPreferences;
                if (appPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                } else {
                    appPreferences = appPreferences4;
                }
                formatArgs[0] = appPreferences.getString("SELECTED_RINGTONE_NAME");
                textView.setText(batteryChargerAnnouncerKotlinActivity.getString(R.string.selected_ringtone, formatArgs));
            }
        }
    }

    /**
     * Turns the settings inside llActivityContainer on or off together, following the master
     * switch5. onCreate calls it with the restored state, and onCheckedChanged calls it with each
     * new state.
     */
    private final void setContainerEnabled(boolean isEnabled) {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        LinearLayout linearLayout = settingsBinding.llActivityContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llActivityContainer");
        SystemUtils.INSTANCE.setViewTreeEnabled(linearLayout, isEnabled);
    }

    /**
     * Fills label13 with the tone in use and wires the tone row and the preview button. When
     * SELECTED_RINGTONE is empty, label13 names the system default alarm, or shows "Unknown" when
     * there is none; otherwise it shows the saved SELECTED_RINGTONE_NAME. The default alarm URI is
     * read once here and captured by the preview listener, so a later change to the system default
     * is not picked up until this runs again.
     */
    private final void setupRingtoneSection() {
        // This may return null when no default alarm sound is set.
        Uri actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
        AppPreferences appPreferences = this.appPreferences;
        SettingsBinding settingsBinding = null;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences = null;
        }
        if (appPreferences.getString("SELECTED_RINGTONE").length() == 0) {
            if (actualDefaultRingtoneUri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(this, actualDefaultRingtoneUri);
                Intrinsics.checkNotNullExpressionValue(ringtone, "getRingtone(...)");
                String title = ringtone.getTitle(this);
                SettingsBinding settingsBinding2 = this.binding;
                if (settingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding2 = null;
                }
                settingsBinding2.label13.setText(getString(R.string.default_ringtone, title));
            } else {
                SettingsBinding settingsBinding3 = this.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding3 = null;
                }
                settingsBinding3.label13.setText(getString(R.string.default_ringtone, "Unknown"));
            }
        } else {
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding4 = null;
            }
            TextView textView = settingsBinding4.label13;
            Object[] formatArgs = new Object[1];
            AppPreferences appPreferences2 = this.appPreferences;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences2 = null;
            }
            formatArgs[0] = appPreferences2.getString("SELECTED_RINGTONE_NAME");
            textView.setText(getString(R.string.selected_ringtone, formatArgs));
        }
        SettingsBinding settingsBinding5 = this.binding;
        if (settingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding5 = null;
        }
        // Tapping row7 opens the system picker. Its result reaches onRingtonePicked, which updates
        // label13 without rewiring these listeners.
        settingsBinding5.row7.setOnClickListener(view -> openRingtonePicker(this, view));
        SettingsBinding settingsBinding6 = this.binding;
        if (settingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            settingsBinding = settingsBinding6;
        }
        // The captured default URI is only a fallback; toggleRingtonePreview uses a saved tone
        // ahead of it.
        settingsBinding.actionButton.setOnClickListener(view -> toggleRingtonePreview(this, actualDefaultRingtoneUri, view));
    }

    /**
     * Builds the standard ringtone picker intent limited to alarm sounds, with a fixed dialog
     * title. It preselects the current system default alarm rather than the tone saved in
     * preferences, then launches through ringtonePickerLauncher.
     */
    private static final void openRingtonePicker(BatteryChargerAnnouncerKotlinActivity batteryChargerAnnouncerKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(batteryChargerAnnouncerKotlinActivity, "batteryChargerAnnouncerKotlinActivity");
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        intent.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_ALARM);
        intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Tone");
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtoneManager.getActualDefaultRingtoneUri(batteryChargerAnnouncerKotlinActivity.getApplicationContext(), RingtoneManager.TYPE_ALARM));
        batteryChargerAnnouncerKotlinActivity.ringtonePickerLauncher.launch(intent);
    }

    // Starts the preview when no player exists, otherwise stops and releases it.
    private static final void toggleRingtonePreview(BatteryChargerAnnouncerKotlinActivity batteryChargerAnnouncerKotlinActivity, Uri uri, View view) {
        Intrinsics.checkNotNullParameter(batteryChargerAnnouncerKotlinActivity, "batteryChargerAnnouncerKotlinActivity");
        AppPreferences appPreferences = batteryChargerAnnouncerKotlinActivity.appPreferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences = null;
        }
        // A non-empty SELECTED_RINGTONE replaces the uri argument, so a saved choice always takes
        // the place of the captured default alarm.
        CharSequence savedRingtone = appPreferences.getString("SELECTED_RINGTONE");
        if (savedRingtone != null && savedRingtone.length() != 0) {
            AppPreferences appPreferences2 = batteryChargerAnnouncerKotlinActivity.appPreferences;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences2 = null;
            }
            uri = Uri.parse(appPreferences2.getString("SELECTED_RINGTONE"));
        }
        batteryChargerAnnouncerKotlinActivity.selectedRingtoneUri = uri;
        try {
            // First tap: no player exists, so one is created, the icon switches to playing, and
            // the block below loads and starts the tone. Second tap: the player is stopped,
            // released and cleared, and the block below is skipped because the field is now null.
            // No completion listener is set, so after a tone ends on its own the field stays
            // non-null, and the next tap only resets the icon and releases the player.
            if (batteryChargerAnnouncerKotlinActivity.mediaPlayer == null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                SettingsBinding settingsBinding = batteryChargerAnnouncerKotlinActivity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding = null;
                }
                settingsBinding.actionButton.setIcon(batteryChargerAnnouncerKotlinActivity.getDrawable(R.drawable.ic_preview_playing));
                batteryChargerAnnouncerKotlinActivity.mediaPlayer = mediaPlayer;
            } else {
                SettingsBinding settingsBinding2 = batteryChargerAnnouncerKotlinActivity.binding;
                if (settingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding2 = null;
                }
                settingsBinding2.actionButton.setIcon(batteryChargerAnnouncerKotlinActivity.getDrawable(R.drawable.ic_preview_stopped));
                MediaPlayer mediaPlayer2 = batteryChargerAnnouncerKotlinActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                }
                MediaPlayer mediaPlayer3 = batteryChargerAnnouncerKotlinActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
                batteryChargerAnnouncerKotlinActivity.mediaPlayer = null;
            }
            Uri ringtoneUri = batteryChargerAnnouncerKotlinActivity.selectedRingtoneUri;
            // This block only does work right after the create branch. When the URI is null, a
            // player is created and the icon shows playing, but nothing is loaded; the next tap
            // just releases it.
            if (ringtoneUri != null) {
                MediaPlayer player = batteryChargerAnnouncerKotlinActivity.mediaPlayer;
                if (player != null) {
                    // setDataSource and setAudioStreamType must come before prepare. prepare is
                    // synchronous and blocks this thread until the source is ready, and an
                    // unreadable URI makes these calls throw IOException.
                    player.setDataSource(batteryChargerAnnouncerKotlinActivity, ringtoneUri);
                    // The preview plays once, with no looping.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setLooping(false);
                    player.prepare();
                    player.start();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A tone that cannot be played leaves the "not previewing" state, so the next tap
            // tries again.
            batteryChargerAnnouncerKotlinActivity.mediaPlayer.release();
            batteryChargerAnnouncerKotlinActivity.mediaPlayer = null;
            batteryChargerAnnouncerKotlinActivity.binding.actionButton.setIcon(batteryChargerAnnouncerKotlinActivity.getDrawable(R.drawable.ic_preview_stopped));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes with RESULT_OK, the same result as the back callback registered in onCreate, so
        // a caller sees one outcome whichever way the screen is left.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves each switch's new state under its own preference key. Only switch5 has side
        // effects: turning it on starts BatteryService as a foreground service and enables the
        // container, and turning it off stops the service and disables the container. Ids other
        // than the five switches change nothing.
        AppPreferences appPreferences;
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        int id = buttonView.getId();
        AppPreferences appPreferences2 = null;
        if (id == R.id.switch5) {
            Intent intent = new Intent(this, BatteryService.class);
            if (isChecked) {
                // ContextCompat uses startForegroundService on API 26 and later and plain
                // startService below that. A service started this way has to call startForeground
                // within the system's time limit.
                ContextCompat.startForegroundService(this, intent);
            } else {
                stopService(intent);
            }
            AppPreferences appPreferences3 = this.appPreferences;
            if (appPreferences3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            } else {
                appPreferences2 = appPreferences3;
            }
            appPreferences2.setBoolean("battery_charger_announce_switch", isChecked);
            setContainerEnabled(isChecked);
            return;
        }
        if (id == R.id.switch3) {
            AppPreferences appPreferences4 = this.appPreferences;
            if (appPreferences4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            } else {
                appPreferences2 = appPreferences4;
            }
            appPreferences2.setBoolean("charger_plug_in_out_announce_switch", isChecked);
            return;
        }
        if (id == R.id.switch4) {
            AppPreferences appPreferences5 = this.appPreferences;
            if (appPreferences5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            } else {
                appPreferences2 = appPreferences5;
            }
            appPreferences2.setBoolean("full_charger_announce_switch", isChecked);
            return;
        }
        if (id == R.id.switch1) {
            AppPreferences appPreferences6 = this.appPreferences;
            if (appPreferences6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            } else {
                appPreferences2 = appPreferences6;
            }
            appPreferences2.setBoolean("at_battery_announce_switch", isChecked);
            return;
        }
        if (id == R.id.switch2) {
            appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            } else {
                appPreferences2 = appPreferences;
            }
            appPreferences2.setBoolean("low_battery_announce_switch", isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        SettingsBinding settingsBinding = null;
        if (id == R.id.row3) {
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding = settingsBinding2;
            }
            settingsBinding.switch3.performClick();
            return;
        }
        if (id == R.id.container4) {
            SettingsBinding settingsBinding3 = this.binding;
            if (settingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding = settingsBinding3;
            }
            settingsBinding.switch4.performClick();
            return;
        }
        if (id == R.id.container2) {
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding = settingsBinding4;
            }
            settingsBinding.switch2.performClick();
            return;
        }
        if (id == R.id.row1) {
            SettingsBinding settingsBinding5 = this.binding;
            if (settingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding = settingsBinding5;
            }
            settingsBinding.switch1.performClick();
            return;
        }
        if (id == R.id.container3) {
            // The sheet is built fresh on every click, so its slider starts from the stored
            // threshold and never from an earlier unsaved edit.
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            // Inflated with no parent and then set as the dialog's content view.
            View viewInflate = LayoutInflater.from(this).inflate(R.layout.threshold_sheet, null);
            bottomSheetDialog.setContentView(viewInflate);
            View viewFindViewById = viewInflate.findViewById(R.id.threshold_seek_bar);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            final SeekBar seekBar = (SeekBar) viewFindViewById;
            View viewFindViewById2 = viewInflate.findViewById(R.id.threshold_text);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            TextView thresholdText = (TextView) viewFindViewById2;
            Object[] formatArgs = new Object[1];
            AppPreferences appPreferences = this.appPreferences;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences = null;
            }
            formatArgs[0] = Integer.valueOf(appPreferences.getInt("battery_threshold"));
            thresholdText.setText(getString(R.string.battery_threshold, formatArgs));
            View viewFindViewById3 = viewInflate.findViewById(R.id.save_button);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            Button saveButton = (Button) viewFindViewById3;
            View viewFindViewById4 = viewInflate.findViewById(R.id.cancel_button);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            Button cancelButton = (Button) viewFindViewById4;
            // The range is 5 to 25 on API 26 and later. setMin does not exist below that, so older
            // devices allow 0 to 25, and the listener turns any raw value under 5 into 0.
            seekBar.setMax(25);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.setMin(5);
            }
            AppPreferences appPreferences2 = this.appPreferences;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                appPreferences2 = null;
            }
            // The stored value is applied before the listener is attached, so it appears as stored
            // even if it is not a multiple of 5. Snapping starts with the first change after this.
            seekBar.setProgress(appPreferences2.getInt("battery_threshold"));
            // While the slider moves, the listener updates only this sheet's thresholdText. The
            // preference and label8 change only on save.
            seekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener(thresholdText, this));
            // The lambdas capture this sheet's own seekBar and dialog, so each sheet saves and
            // dismisses only itself.
            saveButton.setOnClickListener(view2 -> onSaveThresholdClick(this, seekBar, bottomSheetDialog, view2));
            cancelButton.setOnClickListener(view2 -> onCancelThresholdClick(bottomSheetDialog, view2));
            bottomSheetDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The binding must exist before setContentView and any label, and
        // appPreferences must exist before any stored value is read. The switches are restored
        // before their listeners are attached, so restoring a checked switch5 does not start
        // BatteryService again or rewrite preferences.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.binding = SettingsBinding.inflate(getLayoutInflater());
        SettingsBinding settingsBinding28 = this.binding;
        SettingsBinding settingsBinding29 = null;
        if (settingsBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding28 = null;
        }
        setContentView(settingsBinding28.getRoot());
        // A view holds only one such listener, so the one set further down on the same view
        // replaces this one.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, windowInsetsCompat) -> applyInsetsPadding(view, windowInsetsCompat));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // This flag and the one below both give dark status icons on the white bar set
                // above.
                insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            // Before API 30 the light status bar flag is OR-ed into the current flags, so any
            // other system UI flags already set are kept.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, windowInsetsCompat) -> reapplyInsetsPadding(view, windowInsetsCompat));
        // Back stays intercepted while the activity is alive, so leaving finishes with RESULT_OK
        // rather than the default RESULT_CANCELED.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BatteryChargerAnnouncerKotlinActivity.this.setResult(RESULT_OK);
                BatteryChargerAnnouncerKotlinActivity.this.finish();
            }
        });
        SettingsBinding settingsBinding30 = this.binding;
        if (settingsBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding30 = null;
        }
        settingsBinding30.includedBinding.toolbarTitle.setText(getString(R.string.battery_charger_announcer));
        SettingsBinding settingsBinding31 = this.binding;
        if (settingsBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding31 = null;
        }
        setSupportActionBar(settingsBinding31.includedBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            // The action bar title is blanked because the screen title is shown in the included
            // layout's toolbarTitle view.
            supportActionBar.setTitle("");
        }
        // Must be assigned here, before the first preference read below. None of the earlier steps
        // in onCreate use it.
        this.appPreferences = AppPreferences.Companion.getInstanceWithContext(this);
        SettingsBinding settingsBinding32 = this.binding;
        if (settingsBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding32 = null;
        }
        TextView thresholdLabel = settingsBinding32.label8;
        AppPreferences appPreferences = this.appPreferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences = null;
        }
        // Uses the same battery_threshold format as the sheet and its save path, so all three show
        // the stored number the same way.
        thresholdLabel.setText(getString(R.string.battery_threshold, Integer.valueOf(appPreferences.getInt("battery_threshold"))));
        SettingsBinding settingsBinding33 = this.binding;
        if (settingsBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding33 = null;
        }
        settingsBinding33.label9.setText(getString(R.string.announce_label));
        SettingsBinding settingsBinding34 = this.binding;
        if (settingsBinding34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding34 = null;
        }
        TextView repeatCountLabel = settingsBinding34.label3;
        AppPreferences appPreferences2 = this.appPreferences;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences2 = null;
        }
        // The repeat count is only shown here; no handler in this class writes
        // battery_repeat_count.
        repeatCountLabel.setText(getString(R.string.repeat_count, Integer.valueOf(appPreferences2.getInt("battery_repeat_count"))));
        SettingsBinding settingsBinding35 = this.binding;
        if (settingsBinding35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding35 = null;
        }
        // The full charge level is the fixed number 100, not read from preferences.
        settingsBinding35.label12.setText(getString(R.string.full_charge_level, Integer.valueOf(100)));
        SettingsBinding settingsBinding36 = this.binding;
        if (settingsBinding36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding36 = null;
        }
        TextView alarmDurationLabel = settingsBinding36.label1;
        AppPreferences appPreferences3 = this.appPreferences;
        if (appPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences3 = null;
        }
        // Like the repeat count, the alarm duration is only shown on this screen.
        alarmDurationLabel.setText(getString(R.string.alarm_duration, Integer.valueOf(appPreferences3.getInt("charger_alarm_duration"))));
        SettingsBinding settingsBinding37 = this.binding;
        if (settingsBinding37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding37 = null;
        }
        SwitchCompat announceSwitch = settingsBinding37.switch5;
        AppPreferences appPreferences4 = this.appPreferences;
        if (appPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences4 = null;
        }
        // Each switch reads false when its key has never been stored.
        announceSwitch.setChecked(appPreferences4.getBoolean("battery_charger_announce_switch", false));
        SettingsBinding settingsBinding38 = this.binding;
        if (settingsBinding38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding38 = null;
        }
        SwitchCompat plugInOutSwitch = settingsBinding38.switch3;
        AppPreferences appPreferences5 = this.appPreferences;
        if (appPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences5 = null;
        }
        plugInOutSwitch.setChecked(appPreferences5.getBoolean("charger_plug_in_out_announce_switch", false));
        SettingsBinding settingsBinding39 = this.binding;
        if (settingsBinding39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding39 = null;
        }
        SwitchCompat fullChargeSwitch = settingsBinding39.switch4;
        AppPreferences appPreferences6 = this.appPreferences;
        if (appPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences6 = null;
        }
        fullChargeSwitch.setChecked(appPreferences6.getBoolean("full_charger_announce_switch", false));
        SettingsBinding settingsBinding40 = this.binding;
        if (settingsBinding40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding40 = null;
        }
        SwitchCompat atBatterySwitch = settingsBinding40.switch1;
        AppPreferences appPreferences7 = this.appPreferences;
        if (appPreferences7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences7 = null;
        }
        atBatterySwitch.setChecked(appPreferences7.getBoolean("at_battery_announce_switch", false));
        SettingsBinding settingsBinding41 = this.binding;
        if (settingsBinding41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding41 = null;
        }
        SwitchCompat lowBatterySwitch = settingsBinding41.switch2;
        AppPreferences appPreferences8 = this.appPreferences;
        if (appPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            appPreferences8 = null;
        }
        lowBatterySwitch.setChecked(appPreferences8.getBoolean("low_battery_announce_switch", false));
        SettingsBinding settingsBinding42 = this.binding;
        if (settingsBinding42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding42 = null;
        }
        // Takes the restored switch5 state, so when the master switch is off the dependent
        // settings are disabled from the start.
        setContainerEnabled(settingsBinding42.switch5.isChecked());
        SettingsBinding settingsBinding43 = this.binding;
        if (settingsBinding43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding43 = null;
        }
        // Listeners are attached only now. Attaching them before the setChecked calls above would
        // run onCheckedChanged for every restored value.
        settingsBinding43.switch5.setOnCheckedChangeListener(this);
        SettingsBinding settingsBinding44 = this.binding;
        if (settingsBinding44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding44 = null;
        }
        settingsBinding44.switch4.setOnCheckedChangeListener(this);
        SettingsBinding settingsBinding45 = this.binding;
        if (settingsBinding45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding45 = null;
        }
        settingsBinding45.switch3.setOnCheckedChangeListener(this);
        SettingsBinding settingsBinding46 = this.binding;
        if (settingsBinding46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding46 = null;
        }
        settingsBinding46.switch1.setOnCheckedChangeListener(this);
        SettingsBinding settingsBinding47 = this.binding;
        if (settingsBinding47 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding47 = null;
        }
        settingsBinding47.switch2.setOnCheckedChangeListener(this);
        SettingsBinding settingsBinding48 = this.binding;
        if (settingsBinding48 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding48 = null;
        }
        // These rows go to onClick, which forwards them to switches or opens the threshold sheet.
        settingsBinding48.row1.setOnClickListener(this);
        SettingsBinding settingsBinding49 = this.binding;
        if (settingsBinding49 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding49 = null;
        }
        settingsBinding49.container4.setOnClickListener(this);
        SettingsBinding settingsBinding50 = this.binding;
        if (settingsBinding50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding50 = null;
        }
        settingsBinding50.container3.setOnClickListener(this);
        SettingsBinding settingsBinding51 = this.binding;
        if (settingsBinding51 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding51 = null;
        }
        settingsBinding51.container2.setOnClickListener(this);
        SettingsBinding settingsBinding52 = this.binding;
        if (settingsBinding52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding52 = null;
        }
        settingsBinding52.row3.setOnClickListener(this);
        // isPurchased defaults to false, so ads run unless a purchase flag has been stored.
        boolean z = AppPreferences.Companion.getInstanceWithContext(this).getBoolean("isPurchased", false);
        // Runs after binding and appPreferences are ready, because it reads both.
        setupRingtoneSection();
        if (!z) {
            // showInterstitialAd is called before loadInterstitialAd on every creation for
            // non-purchasers. The load's callback is onInterstitialAdDone, which does nothing.
            InterstitialAdsKt.showInterstitialAd(this);
            InterstitialAdsKt.loadInterstitialAd(this, () -> onInterstitialAdDone());
        }
        // The banner is handled only when SystemUtils reports a validated network. Without one,
        // adView is neither loaded nor hidden, for purchasers as well.
        if (SystemUtils.INSTANCE.isNetworkValidated(this)) {
            if (!z) {
                SettingsBinding settingsBinding53 = this.binding;
                if (settingsBinding53 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    settingsBinding29 = settingsBinding53;
                }
                AdView adView = settingsBinding29.adView;
                Intrinsics.checkNotNullExpressionValue(adView, "adView");
                InterstitialAdsKt.loadBannerAd(adView);
            } else {
                SettingsBinding settingsBinding54 = this.binding;
                if (settingsBinding54 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    settingsBinding29 = settingsBinding54;
                }
                // The banner takes no space for purchasers.
                settingsBinding29.adView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the preview player, stopping it first if it is still playing, so audio does not
        // continue after the screen is gone. It is cleared before the binding teardown and
        // super.onDestroy.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        settingsBinding.label13.setOnClickListener(null);
        super.onDestroy();
    }
}
