/*
 * Drives the call and SMS announcer activities under Robolectric by clicking their rows, working
 * the dialogs those rows open and checking what reaches AppPreferences and the row subtitles. Most
 * tests build each screen through open(), which prepares the device first. click() then performs a
 * row click, idles the main looper and hands back the newest AlertDialog, and save() presses that
 * dialog's positive button. Preferences are read through the singleton bound to the application
 * context, so both screens in one test share a single store, which AppTestCase clears after each
 * test.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppPreferences;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.CallAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.SMSAnnouncerKotlinActivity;

/** Jobs of the call and SMS announcer screens, run through their rows and dialogs. */
public class AnnouncerScreensTest extends AppTestCase {
    /**
     * Application context shared by the helpers: its content resolver holds the listener setting,
     * its shadow holds granted permissions, and it resolves the string resources used for expected
     * subtitles and errors.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Fetched on each use rather than kept in a field, because AppTestCase drops the singleton
     * after every test and it has to bind to the current application.
     */
    private AppPreferences prefs() {
        return AppPreferences.getInstanceWithContext(app);
    }

    /** Listener access, the permissions both screens ask for, and announcing switched on. */
    private <T extends Activity> T open(Class<T> screen) {
        // Lists the app's own NotificationListener component, in package/class form, among the
        // enabled notification listeners; this is the access the master switches require.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".listeners.NotificationListener");
        // Granting these before the activity is built keeps the screens from asking for them;
        // without contacts access the SMS screen requests it with code 200, as the last test
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        prefs().setBoolean("call_announce_switch", true);
        prefs().setBoolean("sms_announce_switch", true);
        // setup() takes the activity through create, start and resume, and the idle then runs
        // whatever those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog click(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        idle();
        // Returns the most recent framework AlertDialog shown in the test, so the row must open
        // one; the ring-volume prompt is an androidx dialog and is fetched through ShadowDialog
        // instead.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void save(AlertDialog dialog) {
        // A dialog that rejects its input stays open after this press, which
        // emptyCustomNameIsRefused relies on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void masterSwitchNeedsListenerAccess() {
        // stored on, access revoked since: turning it off is still stored
        prefs().setBoolean("sms_announce_switch", true);
        Activity revoked = Robolectric.buildActivity(SMSAnnouncerKotlinActivity.class).setup().get();
        revoked.findViewById(R.id.sms_announce_switch).performClick();
        assertFalse(prefs().getBoolean("sms_announce_switch", true));

        Activity call = Robolectric.buildActivity(CallAnnouncerKotlinActivity.class).setup().get();
        SwitchCompat master = call.findViewById(R.id.switch_call_announce);
        // Turning the switch on without access shows the access dialog instead: the switch stays
        // unchecked, no key is written and the dependent delay row stays disabled.
        master.performClick();
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        assertFalse(master.isChecked());
        assertFalse(prefs().containsKey("call_announce_switch"));
        assertFalse(call.findViewById(R.id.rl_initial_delay_call).isEnabled());

        // Grants access the same way open() does, so the very same switch now turns on, stores
        // true and enables the row.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".listeners.NotificationListener");
        master.performClick();
        assertTrue(prefs().getBoolean("call_announce_switch", false));
        assertTrue(call.findViewById(R.id.rl_initial_delay_call).isEnabled());

        // A new SMS screen reads the false stored at the start of the test, so this click turns it
        // back on now that access exists.
        Activity sms = Robolectric.buildActivity(SMSAnnouncerKotlinActivity.class).setup().get();
        SwitchCompat smsMaster = sms.findViewById(R.id.sms_announce_switch);
        smsMaster.performClick();
        assertTrue(prefs().getBoolean("sms_announce_switch", false));
        assertTrue(sms.findViewById(R.id.rl_initial_delay).isEnabled());
    }

    @Test
    public void delayRowsSaveSecondsThroughSeekBarDialog() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        Activity sms = open(SMSAnnouncerKotlinActivity.class);
        // Each row lists the screen, the row to click, the subtitle that row updates and the
        // preference key it writes.
        Object[][] rows = {
                {call, R.id.rl_initial_delay_call, R.id.tv_initial_delay_subtitle_call, "call_initial_delay"},
                {call, R.id.rl_call_delay_between, R.id.tv_call_delay_between_subtitle, "call_delay_between"},
                {sms, R.id.rl_initial_delay, R.id.tv_initial_delay_subtitle_sms, "sms_initial_delay"},
                {sms, R.id.rl_delay_between, R.id.tv_sms_delay_between_subtitle, "sms_delay_between"}};
        for (Object[] row : rows) {
            Activity screen = (Activity) row[0];
            AlertDialog dialog = click(screen, (Integer) row[1]);
            ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(7);
            // Progress 7 maps straight to 7 seconds: the status label updates as the bar moves,
            // and saving stores the int 7 and copies the same label into the row's subtitle.
            assertEquals("7 seconds", ((TextView) dialog.findViewById(R.id.seekbar_status)).getText().toString());
            save(dialog);
            assertEquals(7, prefs().getInt((String) row[3]));
            assertEquals("7 seconds", text(screen, (Integer) row[2]));
        }
    }

    @Test
    public void repeatTimesDialogSavesTheChosenValue() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        // Clicking a list item saves on its own, with no positive button pressed. The list
        // position and the stored value differ: the fifth call choice stores 50 and reads Many
        // times, while the third SMS choice stores 3.
        shadowOf(click(call, R.id.rl_call_repeat)).clickOnItem(4);
        assertEquals(50, prefs().getInt("call_announce_repeat_times"));
        assertEquals("Many times", text(call, R.id.tv_call_repeat_subtitle));

        Activity sms = open(SMSAnnouncerKotlinActivity.class);
        shadowOf(click(sms, R.id.rl_repeat_times)).clickOnItem(2);
        assertEquals(3, prefs().getInt("sms_announce_repeat_times"));
        assertEquals("3 times", text(sms, R.id.tv_sms_repeat_subtitle));
    }

    @Test
    public void switchRowsStoreTheirKeys() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        // lowering the ring volume needs Do Not Disturb access, which the dialog's button asks for
        call.findViewById(R.id.rl_reduce_ring_volume).performClick();
        // AppStartTest shows this key reads true when unset, so reading false here means the click
        // stored false while Do Not Disturb access was missing.
        assertFalse(prefs().getBoolean("call_reduce_ring_volume", true));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The prompt's positive button opens the system screen for notification policy access,
        // which shows up here as the next activity the screen started.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(call).getNextStartedActivity().getAction());
        // Once the shadow NotificationManager reports access, the same click stores true.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        call.findViewById(R.id.rl_reduce_ring_volume).performClick();
        assertTrue(prefs().getBoolean("call_reduce_ring_volume", false));
        call.findViewById(R.id.rl_call_waiting).performClick();
        assertTrue(prefs().getBoolean("call_waiting_switch", false));
        // Speaking only the name disables the text-before and text-after rows; BackgroundTest
        // shows the prefix text is then left out of the speech.
        call.findViewById(R.id.rl_call_speak_name_only).performClick();
        assertTrue(prefs().getBoolean("call_speak_name_only", false));
        assertFalse(call.findViewById(R.id.rl_call_text_before).isEnabled());
        assertFalse(call.findViewById(R.id.rl_call_text_after).isEnabled());
        // Clicking twice toggles the key off and back on, and the customize row is disabled and
        // re-enabled to match.
        call.findViewById(R.id.rl_call_announce_unknown_number).performClick();
        assertFalse(prefs().getBoolean("call_announce_unknown_number_switch", true));
        assertFalse(call.findViewById(R.id.rl_call_customize_unknown_number).isEnabled());
        call.findViewById(R.id.rl_call_announce_unknown_number).performClick();
        assertTrue(prefs().getBoolean("call_announce_unknown_number_switch", false));
        assertTrue(call.findViewById(R.id.rl_call_customize_unknown_number).isEnabled());

        Activity sms = open(SMSAnnouncerKotlinActivity.class);
        sms.findViewById(R.id.rl_read_content).performClick();
        assertTrue(prefs().getBoolean("sms_read_content", false));
        sms.findViewById(R.id.rl_speak_name_only).performClick();
        assertTrue(prefs().getBoolean("sms_speak_name_only", false));
        assertFalse(sms.findViewById(R.id.rl_sms_text_before).isEnabled());
        sms.findViewById(R.id.rl_unknown_number).performClick();
        assertFalse(prefs().getBoolean("sms_announce_unknown_number_switch", true));
        assertFalse(sms.findViewById(R.id.rl_sms_customize_unknown_number).isEnabled());
    }

    @Test
    public void unknownNumberNameIsSpokenNumberOrCustomName() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        // Choosing the on button and giving a name means the number is not spoken: the switch key
        // stores false, and the name becomes both the stored value and the subtitle.
        AlertDialog dialog = click(call, R.id.rl_call_customize_unknown_number);
        ((RadioGroup) dialog.findViewById(R.id.en_radioG)).check(R.id.on);
        ((EditText) dialog.findViewById(R.id.enn_Edit)).setText("A stranger");
        save(dialog);
        assertFalse(prefs().getBoolean("call_speak_number_of_unknown_number_switch", true));
        assertEquals("A stranger", prefs().getString("call_name_for_unknown_number"));
        assertEquals("A stranger", text(call, R.id.tv_call_customize_unknown_subtitle));

        Activity sms = open(SMSAnnouncerKotlinActivity.class);
        dialog = click(sms, R.id.rl_sms_customize_unknown_number);
        ((RadioGroup) dialog.findViewById(R.id.en_radioG)).check(R.id.off);
        // The off choice stores true, so the number is spoken, and the subtitle shows the
        // R.string.n resource instead of a name.
        save(dialog);
        assertTrue(prefs().getBoolean("sms_speak_number_of_unknown_number_switch", false));
        assertEquals(app.getString(R.string.n), text(sms, R.id.tv_sms_customize_unknown_subtitle));
    }

    @Test
    public void emptyCustomNameIsRefused() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        AlertDialog dialog = click(call, R.id.rl_call_customize_unknown_number);
        ((RadioGroup) dialog.findViewById(R.id.en_radioG)).check(R.id.on);
        EditText name = dialog.findViewById(R.id.enn_Edit);
        name.setText("");
        // Saving an empty name keeps the dialog open with an error on the field and writes neither
        // key, so the earlier settings stand.
        save(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.cannot_set_empty_ending), name.getError().toString());
        assertFalse(prefs().containsKey("call_name_for_unknown_number"));
        assertFalse(prefs().containsKey("call_speak_number_of_unknown_number_switch"));
    }

    @Test
    public void textRowsSaveUpTo65Characters() {
        Activity call = open(CallAnnouncerKotlinActivity.class);
        Activity sms = open(SMSAnnouncerKotlinActivity.class);
        Object[][] rows = {
                {call, R.id.rl_call_text_before, R.id.tv_call_text_before_subtitle, "call_text_before"},
                {call, R.id.rl_call_text_after, R.id.tv_call_text_after_subtitle, "call_text_after"},
                {sms, R.id.rl_sms_text_before, R.id.tv_sms_text_before_subtitle, "sms_text_before"},
                {sms, R.id.rl_sms_text_after, R.id.tv_sms_text_after_subtitle, "sms_text_after"}};
        for (Object[] row : rows) {
            Activity screen = (Activity) row[0];
            AlertDialog dialog = click(screen, (Integer) row[1]);
            EditText input = dialog.findViewById(R.id.text_input);
            // Builds a string of 66 x characters, one over the limit, which disables the positive
            // button before any save is tried.
            input.setText(new String(new char[66]).replace('\0', 'x'));
            assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
            // Each row saves a distinct text, so a value written under the wrong key or into the
            // wrong subtitle fails the checks.
            input.setText("Hello " + row[3]);
            save(dialog);
            assertEquals("Hello " + row[3], prefs().getString((String) row[3]));
            assertEquals("Hello " + row[3], text(screen, (Integer) row[2]));
        }
    }

    @Test
    public void smsContactsPermissionRefusedClosesGrantedTurnsOn() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".listeners.NotificationListener");
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        prefs().setBoolean("sms_announce_switch", true);
        // READ_CONTACTS is not granted in this test, so setup requests it with code 200.
        SMSAnnouncerKotlinActivity refused = Robolectric.buildActivity(SMSAnnouncerKotlinActivity.class).setup().get();
        assertEquals(200, shadowOf(refused).getLastRequestedPermission().requestCode);
        // The result is delivered by hand, as the system would deliver it after the request
        // dialog; a denial turns the switch off and finishes the activity.
        refused.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(prefs().getBoolean("sms_announce_switch", true));
        assertTrue(refused.isFinishing());
        SMSAnnouncerKotlinActivity cancelled = Robolectric.buildActivity(SMSAnnouncerKotlinActivity.class).setup().get();
        // Empty arrays, which Android delivers when a permission request is interrupted, also
        // finish the activity.
        cancelled.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());

        // This screen starts with the switch stored off by the denial above; granting the
        // permission turns it on, checks the switch and keeps the activity open.
        SMSAnnouncerKotlinActivity granted = Robolectric.buildActivity(SMSAnnouncerKotlinActivity.class).setup().get();
        assertEquals(200, shadowOf(granted).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        granted.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(((SwitchCompat) granted.findViewById(R.id.sms_announce_switch)).isChecked());
        assertTrue(prefs().getBoolean("sms_announce_switch", false));
        assertFalse(granted.isFinishing());
    }
}
