/*
 * Launch screen that either jumps straight to a feature screen named by a boolean shortcut extra
 * or asks for the terms to be accepted. A first-time user must tick the terms box and press
 * continue, which stores the firstTime flag. A user who already has the flag is moved on at once.
 * Moving on opens the permission screen unless every listed runtime permission and notification
 * listener access are in place, in which case the main screen opens. The splash finishes either
 * way.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import kotlin.Unit;

import app.binding.ActivitySplashScreenBinding;

import app.core.AppHelper;
import app.core.AppPreferences;
import app.core.InterstitialAdsKt;
import app.core.SystemUtils;

import app.billing.PurchaseChecker;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import systembars.EdgeToEdge;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.CallAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.FlashLightAlertKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.SMSAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.UserPermissionActivity;

/**
 * Splash screen shown at launch.
 */
public final class SplashScreenKotlinActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any listener is attached. The continue handler reads termsCheckBox
     * through it.
     */
    private ActivitySplashScreenBinding binding;

    private void continueToNext() { openNextActivity(); }

    /**
     * Returns true without a request when both READ_CONTACTS and CAMERA are granted. Otherwise it
     * requests AppHelper's permission list and returns false, and the outcome arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int readContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (readContacts == PackageManager.PERMISSION_GRANTED &&
            camera == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, AppHelper.Companion.getPermissions(), AppHelper.PERMISSION_REQUEST_CODE);
            return false;
        }
    }

    /**
     * Pads the view by the combined system bar insets so edge-to-edge content stays clear of the
     * status and navigation bars. The insets are returned as they are, so child views still
     * receive them.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Completion handler passed to the interstitial loader. It does nothing and returns Unit, the
     * value a Kotlin function type expects.
     */
    private static Unit createEmptyHandler() {
        return Unit.INSTANCE;
    }

    private static void onFirstButtonClick(SplashScreenKotlinActivity activity, View view) {
        AppHelper.Companion.openPrivacyPolicy(activity);
    }

    private static void onSecondButtonClick(SplashScreenKotlinActivity activity, View view) {
        AppHelper.Companion.openTermsConditions(activity);
    }

    private static void showTermsDialog(SplashScreenKotlinActivity activity, View view) {
        AlertDialog termsDialog = activity.buildTermsDialog();
        termsDialog.show();
    }

    /**
     * Nothing happens unless the terms box is ticked. The firstTime flag becomes true once the
     * terms are accepted, so the next launch shows the returning section and skips ahead.
     */
    private static void onContinueClick(SplashScreenKotlinActivity activity, SharedPreferences prefs, View view) {
        if (activity.binding.termsCheckBox.isChecked()) {
            // Writes only while the flag is still false. apply saves in the background.
            if (!prefs.getBoolean("firstTime", false)) {
                prefs.edit().putBoolean("firstTime", true).apply();
            }
            activity.continueToNext();
        }
    }

    private void openNextActivity() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions check the three-item list.
        String[] allPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.CAMERA}
                : new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CAMERA};
        boolean hasAll = SystemUtils.INSTANCE.hasAllPermissions(this, allPermissions);

        // Missing permissions are checked before notification listener access. Either gap sends
        // the user to the permission screen.
        if (!hasAll) {
            startActivity(new Intent(this, UserPermissionActivity.class));
        } else if (!UserPermissionActivity.notificationAccessHelper.isNotificationListenerEnabled(this)) {
            startActivity(new Intent(this, UserPermissionActivity.class));
        } else {
            startActivity(new Intent(this, MainActivityKotlin.class));
        }
        // Finishing takes the splash off the back stack, so Back does not return to it.
        finish();
    }

    /**
     * OK finishes the splash activity outright. CANCEL only closes the dialog and leaves the terms
     * screen showing.
     */
    private AlertDialog buildTermsDialog() {
        return new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setMessage("If you do not agree with these terms and conditions, the app will not work.")
                .setPositiveButton("OK", (dialog, which) -> SplashScreenKotlinActivity.onDialogExit(this, dialog, which))
                .setNegativeButton("CANCEL", (dialog, which) -> SplashScreenKotlinActivity.onDialogCancel(dialog, which))
                .create();
    }

    private static void onDialogExit(SplashScreenKotlinActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 runs the permission check again. For code 502 the user moves on only when
        // notification policy access is granted; otherwise a long toast shows the access message.
        if (requestCode == 100) {
            checkPermissions();
        } else if (requestCode == 502) {
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.isNotificationPolicyAccessGranted()) {
                continueToNext();
            } else {
                SystemUtils.INSTANCE.showLongToast(this, getString(R.string.notification_access_message));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before the content view is set. The insets listener below then pads the root so
        // views are not drawn under the bars.
        EdgeToEdge.enable(this);

        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pad the root view by the window insets.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> applyWindowInsets(v, insets));

        // The callback is created before the load starts. The load's completion handler does
        // nothing, so nothing in this screen depends on the ad finishing.
        InterstitialAdsKt.createAdCallback();
        InterstitialAdsKt.loadInterstitialAd(this, () -> createEmptyHandler());

        // This only clears the stored flag. When a purchase is found, whatever value is stored
        // stays as it is.
        if (!PurchaseChecker.isPurchased(this)) {
            AppPreferences.Companion.getInstanceWithContext(this).setBoolean("isPurchased", false);
        }

        binding.firstButton.setOnClickListener(v -> onFirstButtonClick(this, v));
        binding.secondButton.setOnClickListener(v -> onSecondButtonClick(this, v));

        // Shortcut extras are checked in this order, and only the first true one opens its screen;
        // the splash then ends here.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("call_announce", false)) {
                startActivity(new Intent(this, CallAnnouncerKotlinActivity.class));
                finish();
            } else if (intent.getBooleanExtra("sms_announce", false)) {
                startActivity(new Intent(this, SMSAnnouncerKotlinActivity.class));
                finish();
            } else if (intent.getBooleanExtra("announce_settings", false)) {
                startActivity(new Intent(this, AnnounceKotlinActivity.class));
                finish();
            } else if (intent.getBooleanExtra("flashlight_alert", false)) {
                startActivity(new Intent(this, FlashLightAlertKotlinActivity.class));
                finish();
            } else if (intent.getBooleanExtra("manage_contacts", false)) {
                startActivity(new Intent(this, ManageContactsKotlinActivity.class));
                finish();
            }
        }
        // A shortcut launch has already finished the activity, so the terms screen and the
        // auto-continue below are skipped. Without this return, a returning user would also be
        // sent on to a second screen.
        if (isFinishing()) {
            return;
        }

        binding.termsButton.setOnClickListener(v -> showTermsDialog(this, v));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // True means the terms were accepted on an earlier launch, so the returning section
        // replaces the first-time one.
        boolean isReturning = prefs.getBoolean("firstTime", false);
        if (isReturning) {
            binding.firstTimeSection.setVisibility(View.GONE);
            binding.returningSection.setVisibility(View.VISIBLE);
        } else {
            binding.firstTimeSection.setVisibility(View.VISIBLE);
            binding.returningSection.setVisibility(View.GONE);
        }

        AppHelper.Companion.enterFullscreen(this);

        // The stored cookie consent key is removed on every launch that reaches this point.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("gad_has_consent_for_cookies").apply();

        // prefs is the same instance read above, so the handler writes the flag that chose which
        // section to show.
        binding.continueButton.setOnClickListener(v -> onContinueClick(this, prefs, v));

        // The visibility was set from isReturning above, so a returning user moves on at once,
        // still inside onCreate. The logo lines below then run on an activity that is already
        // finishing.
        if (binding.firstTimeSection.getVisibility() == View.GONE) {
            continueToNext();
        }

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);

// Show the logo
        binding.logo.setVisibility(View.VISIBLE);

        // setAnimation attaches the fade, which begins when the logo is next drawn.
        binding.logo.setAnimation(fadeIn);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Moves on whatever the user granted. openNextActivity checks again and opens the
        // permission screen if anything is still missing.
        if (requestCode == AppHelper.PERMISSION_REQUEST_CODE) {
            openNextActivity();
        }
    }
}
