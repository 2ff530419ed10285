/*
 * Drives the start, permission, main, subscription, About, FAQs and Feedback screens through
 * clicks, as a user would. It checks the intents they start, the preferences they write, the
 * dialogs and toasts they show, and the billing log lines. setUp fetches the application and its
 * AppPreferences and clears the Robolectric log before each test; forgetBilling resets the billing
 * client after each test. The private helpers fake system state: notification-listener access in
 * the secure settings, a validated network and an installed mail app. Several helpers pop the
 * shadow's queue of started activities, so each click's check must come before the next click that
 * starts something.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Xml;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import app.core.AppPreferences;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.CallAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.FlashLightAlertKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.SMSAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.UserPermissionActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.AboutKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FAQsKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FeedbackActivity;

/** The start, permission, home and menu screens, run as a user runs them. */
public class StartScreensTest extends AppTestCase {
    /**
     * These are the four runtime permissions the permission screen requests (checked at request
     * time). The splash also needs all four granted before it routes to the main activity.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA};
    private static final String PRIVACY = "https://developer.example/2024/10/privacy-policy.html";
    private static final String TERMS = "https://developer.example/2024/10/terms-conditions.html";
    /**
     * The package name is appended to this prefix to give the expected store link for the rate
     * buttons.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=";

    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Preference writes and reads in the tests go through this instance. The splash's flag is
        // read from default shared preferences under "firstTime", while the main screen's sheet
        // flag uses "first_time"; the two keys differ.
        prefs = AppPreferences.getInstanceWithContext(app);
        // Clearing the log means getLogsForTag("BillingClient") sees only lines written during
        // this test.
        ShadowLog.clear();
    }

    @After
    public void forgetBilling() {
        // Runs after every test, so the next test does not start with billing state left by
        // clearPurchasesForTest's predecessor calls.
        BillingClient.clearPurchasesForTest();
    }

    // ---- Splash ----

    @Test
    public void splashFirstLaunchNeedsTheTermsBoxAndItsLinksAndDeclineDialogWork() {
        // Nothing has stored "firstTime" yet, so setup shows the first-time section with the terms
        // box.
        SplashScreenKotlinActivity splash = Robolectric.buildActivity(SplashScreenKotlinActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first_time_section).getVisibility());

        splash.findViewById(R.id.continue_button).performClick();
        // With the terms box unticked, continue starts nothing and leaves the splash open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.findViewById(R.id.first_button).performClick();
        // Each getNextStartedActivity pops one intent, so each link's intent is checked right
        // after its click.
        assertView(shadowOf(splash).getNextStartedActivity(), PRIVACY);
        splash.findViewById(R.id.second_button).performClick();
        assertView(shadowOf(splash).getNextStartedActivity(), TERMS);

        // "I do not agree": CANCEL stays, OK closes the splash
        splash.findViewById(R.id.terms_button).performClick();
        // getLatestDialog returns the dialog shown most recently, here the decline confirmation.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("If you do not agree with these terms and conditions, the app will not work.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.terms_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button closes the splash itself, not only the dialog.
        assertTrue(splash.isFinishing());

        // ticked: continue stores firstTime and goes on (nothing granted: to the permission screen)
        splash = Robolectric.buildActivity(SplashScreenKotlinActivity.class).setup().get();
        ((CompoundButton) splash.findViewById(R.id.terms_check_box)).setChecked(true);
        // Continuing with the box ticked writes firstTime=true to default shared preferences and
        // moves on.
        splash.findViewById(R.id.continue_button).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstTime", false));
        // No permissions or listener access are granted yet, so the next screen is the permission
        // screen, not the main activity.
        assertStarted(splash, UserPermissionActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningSplashGoesOnToThePermissionScreenUntilAllIsGrantedThenToMain() {
        // commit writes the flag synchronously, so every splash built below sees a returning user.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstTime", true).commit();
        // The four calls trace the routing rule. With nothing granted, or only listener access,
        // the splash goes to the permission screen. With both it goes to the main activity.
        // Removing listener access again sends it back, so both conditions are required.
        assertEquals(UserPermissionActivity.class, returningSplashOpens());   // nothing granted
        grantListenerAccess();
        assertEquals(UserPermissionActivity.class, returningSplashOpens());   // permissions missing
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        assertEquals(MainActivityKotlin.class, returningSplashOpens());
        // Setting the secure value to null removes this package from the enabled listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", null);
        assertEquals(UserPermissionActivity.class, returningSplashOpens());   // listener access missing
    }

    /**
     * Routing happens during setup, so each check builds a fresh splash. The splash must hide the
     * first-time section and finish. The helper returns the started activity's class, or null if
     * nothing started.
     */
    private Class<?> returningSplashOpens() {
        SplashScreenKotlinActivity splash = Robolectric.buildActivity(SplashScreenKotlinActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.first_time_section).getVisibility());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    @Test
    public void appShortcutsOpenTheirScreensThroughTheSplash() throws Exception {
        // GET_META_DATA is needed; without it the ActivityInfo's metaData is null.
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(
                new ComponentName(app, SplashScreenKotlinActivity.class), PackageManager.GET_META_DATA);
        int shortcutsXml = launcher.metaData.getInt("android.app.shortcuts");
        assertEquals(R.xml.shortcuts, shortcutsXml);

        List<Intent> intents = new ArrayList<>();
        // Walks the shortcuts XML and turns each intent element into an Intent. The file's order
        // must match the screens array below.
        try (XmlResourceParser parser = app.getResources().getXml(shortcutsXml)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && parser.getName().equals("intent")) {
                    intents.add(Intent.parseIntent(app.getResources(), parser, Xml.asAttributeSet(parser)));
                }
            }
        }
        Class<?>[] screens = {CallAnnouncerKotlinActivity.class, SMSAnnouncerKotlinActivity.class,
                AnnounceKotlinActivity.class, FlashLightAlertKotlinActivity.class, ManageContactsKotlinActivity.class};
        // Five shortcuts, with no battery screen, unlike the six main cards.
        assertEquals(screens.length, intents.size());
        // a returning user with everything granted, whom the plain launcher start takes on to Main
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstTime", true).commit();
        // With everything granted, a plain launch would go to the main activity. The loop
        // therefore shows that a shortcut's intent overrides that route.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        grantListenerAccess();
        for (int i = 0; i < screens.length; i++) {
            Intent shortcut = intents.get(i);
            // Each shortcut targets the splash rather than its screen, so the splash's checks run
            // first.
            assertEquals(SplashScreenKotlinActivity.class.getName(), shortcut.getComponent().getClassName());
            SplashScreenKotlinActivity splash =
                    Robolectric.buildActivity(SplashScreenKotlinActivity.class, shortcut).setup().get();
            assertStarted(splash, screens[i]);
            // The splash starts exactly one activity, its shortcut's screen, and not the main
            // activity as well.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
        }
    }

    // ---- Permission screen ----

    @Test
    public void permissionScreenAsksLeadsToListenerSettingsAndOnToMain() {
        UserPermissionActivity screen = Robolectric.buildActivity(UserPermissionActivity.class).setup().get();
        screen.findViewById(R.id.continue_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request code must be 98, and the permission list and its order must match
        // SPLASH_PERMISSIONS.
        assertEquals(98, request.requestCode);
        assertEquals(List.of(SPLASH_PERMISSIONS), List.of(request.requestedPermissions));
        // Pops the system prompt's intent, so the later getNextStartedActivityForResult returns
        // the settings intent.
        shadowOf(screen).getNextStartedActivityForResult();   // the system's permission prompt

        // all granted, listener access off: the dialog's button opens the listener settings
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        // Each result 0 is PackageManager.PERMISSION_GRANTED. The shadow grants as well, in case
        // the screen checks the permissions directly.
        screen.onRequestPermissionsResult(98, SPLASH_PERMISSIONS, new int[]{0, 0, 0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // On this screen the negative button leads to the listener settings; on the main screen it
        // is the positive one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());

        // back without access stays, back with access opens Main
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The screen reacts to the settings activity's return by reading the setting, not the
        // result code: both returns send RESULT_CANCELED. Without access it stays open; with
        // access it starts the main activity and finishes.
        assertFalse(screen.isFinishing());
        grantListenerAccess();
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertStarted(screen, MainActivityKotlin.class);
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(UserPermissionActivity.class).setup().get();
        // Skip goes to the main activity even though listener access is still missing.
        screen.findViewById(R.id.skip_button).performClick();
        assertStarted(screen, MainActivityKotlin.class);
    }

    // ---- Main ----

    @Test
    public void mainSwitchesNeedListenerAccessAndAreRestored() {
        // Marks the first-time sheet as seen, so the main activity opens without it and
        // getLatestDialog below returns the access dialog.
        prefs.setBoolean("first_time", true);
        int[] switches = {R.id.switch_caller_info, R.id.switch_call_announce, R.id.switch_sms_announce,
                R.id.switch_flash_alert};
        // Parallel to switches: the key at index i is the preference that switch i writes.
        String[] keys = {"caller_info", "call_announce_switch", "sms_announce_switch", "flash_alert_switch"};

        MainActivityKotlin main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        for (int i = 0; i < switches.length; i++) {
            // Without listener access, each switch reverts to unchecked, writes no key and shows
            // the access dialog, which is dismissed before the next switch.
            CompoundButton button = main.findViewById(switches[i]);
            button.performClick();
            assertFalse(button.isChecked());
            assertFalse(keys[i], prefs.containsKey(keys[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        // the access dialog goes to the listener settings
        main.findViewById(R.id.switch_sms_announce).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts the listener settings for a result with request code 502.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        assertEquals(502, settings.requestCode);
        // back from the listener settings: without access a toast, with it call announcing is on
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Coming back without access only shows the not-granted toast.
        assertEquals(app.getString(R.string.notification_access_not_granted), ShadowToast.getTextOfLatestToast());
        grantListenerAccess();
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Coming back with access turns call announcing on and stores it, although the dialog was
        // opened from the SMS switch.
        assertTrue(((CompoundButton) main.findViewById(R.id.switch_call_announce)).isChecked());
        assertTrue(prefs.getBoolean("call_announce_switch", false));
        main.findViewById(R.id.switch_call_announce).performClick();
        // A click on the now-checked switch stores false again.
        assertFalse(prefs.getBoolean("call_announce_switch", true));

        // With access each click turns its switch on. call_announce_switch goes false to true,
        // because it was just turned off.
        for (int i = 0; i < switches.length; i++) {
            main.findViewById(switches[i]).performClick();
            assertTrue(keys[i], prefs.getBoolean(keys[i], false));
        }
        // Turning on the flash alert switch also stores these two extra keys as true.
        assertTrue(prefs.getBoolean("flash_alert_switch_call", false));
        assertTrue(prefs.getBoolean("flash_switch_mode_normal", false));
        // the caller-info row toggles its switch
        main.findViewById(R.id.row_caller_info).performClick();
        // The caller-info row toggles the caller_info switch from the true the loop left it in to
        // false.
        assertFalse(prefs.getBoolean("caller_info", true));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        // A new main activity restores each switch from the stored keys: caller_info is false, the
        // other three are true. Contacts and camera are granted first.
        assertFalse(((CompoundButton) main.findViewById(R.id.switch_caller_info)).isChecked());
        for (int i = 1; i < switches.length; i++) {
            assertTrue(keys[i], ((CompoundButton) main.findViewById(switches[i])).isChecked());
        }
    }

    @Test
    public void mainRowsMenuRateSheetBackAndBanner() {
        // first_time is unset in this test, so the main activity opens with the first-time bottom
        // sheet.
        MainActivityKotlin main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        // first-time sheet: the upgrade row opens Subscription and leaves first_time unset
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_upgrade).performClick();
        assertStarted(main, SubscriptionActivity.class);
        assertFalse(sheet.isShowing());
        // The upgrade row starts Subscription and closes the sheet without storing first_time, so
        // the next main activity shows the sheet again.
        assertFalse(prefs.getBoolean("first_time", false));

        main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_sheet_first_link).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), PRIVACY);
        sheet.findViewById(R.id.btn_sheet_second_link).performClick();
        // Both sheet links lead to the privacy address.
        assertView(shadowOf(main).getNextStartedActivity(), PRIVACY);
        sheet.findViewById(R.id.btn_continue).performClick();
        // Only the continue button stores first_time and closes the sheet.
        assertTrue(prefs.getBoolean("first_time", false));
        assertFalse(sheet.isShowing());

        // rows open their card's screen
        int[] rows = {R.id.row_call_announcer, R.id.row_sms_announcer, R.id.row_flash_light_alert};
        // Parallel to rows: each row opens the same screen as its card.
        Class<?>[] screens = {CallAnnouncerKotlinActivity.class, SMSAnnouncerKotlinActivity.class,
                FlashLightAlertKotlinActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertStarted(main, screens[i]);
        }
        main.findViewById(R.id.btn_rate_app).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), STORE + app.getPackageName());

        // Idling lets posted work fill the toolbar menu before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_subscription).isVisible());
        assertNotNull(menu.findItem(R.id.action_feedback));

        // back twice within two seconds exits
        main.getOnBackPressedDispatcher().onBackPressed();
        // The first back press only shows this toast.
        assertEquals("Tab again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing the clock two seconds lets the first press expire, so the next press only
        // toasts again. The press after that falls inside the new two-second window and finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());

        // banner (on a validated network): shown unpaid, gone and Subscription hidden when purchased
        validateNetwork();
        // With a validated network and no purchase, the banner ad view is visible.
        main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());
        prefs.setBoolean("isPurchased", true);
        main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With isPurchased stored, the banner is gone after idling and the toolbar's subscription
        // item is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ad_view).getVisibility());
        menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_subscription).isVisible());
    }

    // ---- Subscription ----

    @Test
    public void subscriptionShowsPricesLaunchesCancelledFlowsAndReturnsOk() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no product details registered, both prices show "N/A" and a purchase click writes
        // no BillingClient log line.
        assertEquals("N/A", text(screen, R.id.monthly_price_text));
        assertEquals("N/A", text(screen, R.id.yearly_price_text));
        screen.findViewById(R.id.purchase_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());   // no details, no flow

        // Registers three products: monthly and yearly of type "subs" and a one-time product of
        // type "inapp", each with a display price.
        BillingClient.addSkuDetailsForTest("premium_monthly", "subs", "Rs 250.00");
        BillingClient.addSkuDetailsForTest("premium_yearly", "subs", "Rs 2000.00");
        BillingClient.addSkuDetailsForTest("call_announce_one_time_premium_purchase", "inapp", "Rs 5000.00");
        screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The price is the registered string followed by a period suffix, e.g. "Rs 250.00" becomes
        // "Rs 250.00/ Per Month".
        assertEquals("Rs 250.00/ Per Month", text(screen, R.id.monthly_price_text));
        assertEquals("Rs 2000.00/ Per Year", text(screen, R.id.yearly_price_text));

        screen.findViewById(R.id.yearly_card).performClick();
        screen.findViewById(R.id.one_time_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.purchase_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> flows = ShadowLog.getLogsForTag("BillingClient");
        // The three clicks leave three BillingClient log lines, the first naming the yearly
        // product and the third the one-time product.
        assertEquals(3, flows.size());
        assertTrue(flows.get(0).msg.contains("premium_yearly"));
        assertTrue(flows.get(2).msg.contains("call_announce_one_time_premium_purchase"));
        // No purchase completes, so isPurchased stays false.
        assertFalse(prefs.getBoolean("isPurchased", false));   // cancelled: still unpaid

        screen.findViewById(R.id.privacy_policy_text).performClick();
        assertView(shadowOf(screen).getNextStartedActivity(), PRIVACY);
        screen.findViewById(R.id.terms_text).performClick();
        assertView(shadowOf(screen).getNextStartedActivity(), TERMS);

        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back from Subscription finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    // ---- About, FAQs, Feedback ----

    @Test
    public void aboutFaqsAndFeedbackDoTheirJobs() {
        AboutKotlinActivity about = Robolectric.buildActivity(AboutKotlinActivity.class).setup().get();
        // The About screen shows the version name with a "v" prefix.
        assertEquals("v1.13", text(about, R.id.version_name));
        about.findViewById(R.id.terms_button).performClick();
        assertView(shadowOf(about).getNextStartedActivity(), TERMS);
        about.findViewById(R.id.website_button).performClick();
        assertView(shadowOf(about).getNextStartedActivity(), app.getString(R.string.web_url));

        // Installed before any email click, so the mailto intents below resolve.
        installEmailApp();
        FAQsKotlinActivity faqs = Robolectric.buildActivity(FAQsKotlinActivity.class).setup().get();
        int[] questions = {R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5};
        int[] answers = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5};
        for (int i = 0; i < questions.length; i++) {
            // Each answer starts hidden, and a click on its question toggles it visible and then
            // hidden again.
            assertEquals(View.GONE, faqs.findViewById(answers[i]).getVisibility());
            faqs.findViewById(questions[i]).performClick();
            assertEquals(View.VISIBLE, faqs.findViewById(answers[i]).getVisibility());
            faqs.findViewById(questions[i]).performClick();
            assertEquals(View.GONE, faqs.findViewById(answers[i]).getVisibility());
        }
        faqs.findViewById(R.id.contact_button).performClick();
        // The FAQs contact email has an empty body.
        assertEquals("", assertEmail(shadowOf(faqs).getNextStartedActivity()));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.send_feedback_button).performClick();
        String body = assertEmail(shadowOf(feedback).getNextStartedActivity());
        // The feedback body holds device lines built from Build values, e.g. "MANUFACTURER - " +
        // BRAND, then "Model - " + MODEL, then the Android release and app version 1.13.
        assertTrue(body, body.contains("MANUFACTURER - " + Build.BRAND + "\nModel - " + Build.MODEL + "\n"));
        assertTrue(body, body.contains("Android & App Version - " + Build.VERSION.RELEASE + " & 1.13\n"));
        feedback.findViewById(R.id.email_button).performClick();
        // Both the email and contact buttons send an email with an empty body.
        assertEquals("", assertEmail(shadowOf(feedback).getNextStartedActivity()));
        feedback.findViewById(R.id.contact_button).performClick();
        assertEquals("", assertEmail(shadowOf(feedback).getNextStartedActivity()));
        feedback.findViewById(R.id.rate_button).performClick();
        // Rate opens the same store link as the main activity's rate button.
        assertView(shadowOf(feedback).getNextStartedActivity(), STORE + app.getPackageName());
    }

    // ---- helpers ----

    private void grantListenerAccess() {
        // The secure setting holds "package/package.listeners.NotificationListener", which is the
        // form the access checks in these tests accept.
        String pkg = app.getPackageName();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                pkg + "/" + pkg + ".listeners.NotificationListener");
    }

    /**
     * Gives the active network a capability set containing NET_CAPABILITY_VALIDATED, so the main
     * activity loads its banner.
     */
    private void validateNetwork() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A device with a mail app, so the SENDTO mailto: intents resolve. */
    private void installEmailApp() {
        // The component is fake and is registered only so the SENDTO filter below has an activity
        // to attach to.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    /** Checks a feedback email and returns its body. */
    private String assertEmail(Intent intent) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // Every feedback email uses a bare "mailto:" URI with the app's feedback subject, and the
        // body is returned for further checks.
        assertEquals("mailto:", intent.getDataString());
        assertEquals(app.getString(R.string.feedback_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Checks a link click: an ACTION_VIEW intent whose data string equals the given address
     * exactly.
     */
    private static void assertView(Intent intent, String url) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Pops one started intent and compares its component class with the expected screen.
     */
    private static void assertStarted(Activity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen, classOf(started));
    }

    /**
     * Loads the class named by the intent's component. A ClassNotFoundException becomes an
     * AssertionError, so the test fails rather than erroring.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the text of the TextView with the given id as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
