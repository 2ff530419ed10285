/*
 * Drives the flash-alert screen, its dialogs, the app picker and FlashLightService under
 * Robolectric, checking stored preference keys, the intents sent to the service, and the torch
 * changes it makes. Screen steps go through click(), which idles the main looper so the click's
 * posted work is done, and settings are read through prefs(). Service tests register a fake camera
 * whose torch callback records each on or off, then read the service's private blink thread by
 * reflection so they can join it. flashIntents() drains the started-services queue, so calling it
 * also discards intents sent before the step under test.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.core.AppPreferences;
import app.core.SelectionPreferences;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.FlashLightAlertKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.notification.NotificationActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService;

/** The flash-alert screen's jobs, run through the screen, its dialogs and FlashLightService. */
public class FlashTest extends AppTestCase {
    private final Application app = ApplicationProvider.getApplicationContext();

    private AppPreferences prefs() {
        return AppPreferences.getInstanceWithContext(app);
    }

    private void grantListenerAccess() {
        // Writes the app's NotificationListener, as a package/class component name, into the
        // secure setting that lists enabled notification listeners.
        String pkg = app.getPackageName();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                pkg + "/" + pkg + ".listeners.NotificationListener");
    }

    private FlashLightAlertKotlinActivity openScreen() {
        return Robolectric.buildActivity(FlashLightAlertKotlinActivity.class).setup().get();
    }

    private static void click(FlashLightAlertKotlinActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog fragmentDialog(FlashLightAlertKotlinActivity screen, String tag) {
        // Dialog fragments are found by the tag they were shown with; if none is found, the test
        // fails with the tag in the message.
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return fragment.getDialog();
    }

    /** The intents sent to FlashLightService since the last call, oldest first. */
    private List<Intent> flashIntents() {
        List<Intent> sent = new ArrayList<>();
        Intent intent;
        // Takes every queued started service in order, so intents for other services are discarded
        // as well.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (FlashLightService.class.getName().equals(intent.getComponent().getClassName())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    @Test
    public void masterNeedsListenerAccessAndSourceSwitchesStoreTheirKeys() {
        FlashLightAlertKotlinActivity screen = openScreen();
        SwitchCompat master = screen.findViewById(R.id.switch_one);
        // Without listener access the master stays off, nothing is stored, and a dialog opens
        // instead.
        click(screen, R.id.option_row_one);
        assertFalse(master.isChecked());
        assertFalse(prefs().getBoolean("flash_alert_switch", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        grantListenerAccess();
        click(screen, R.id.option_row_one);
        assertTrue(prefs().getBoolean("flash_alert_switch", false));
        assertTrue(screen.findViewById(R.id.option_row_two).isEnabled());

        // Row three and switch_three each write their own source key, so both a row click and a
        // direct switch click are covered.
        click(screen, R.id.option_row_three);
        assertTrue(prefs().getBoolean("flash_alert_switch_sms", false));
        ((SwitchCompat) screen.findViewById(R.id.switch_three)).performClick();
        assertTrue(prefs().getBoolean("flash_notification_app_switch", false));
        // The call source is on by default; turned off, it can come back on only with READ_PHONE_STATE.
        click(screen, R.id.option_row_two);
        assertFalse(prefs().getBoolean("flash_alert_switch_call", true));
        // Without READ_PHONE_STATE, this click leaves switch_two off and the key false; after the
        // permission is granted, the same click turns it on.
        click(screen, R.id.option_row_two);
        assertFalse(((SwitchCompat) screen.findViewById(R.id.switch_two)).isChecked());
        assertFalse(prefs().getBoolean("flash_alert_switch_call", true));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(screen, R.id.option_row_two);
        assertTrue(prefs().getBoolean("flash_alert_switch_call", false));
        assertTrue(master.isChecked());
        // with access revoked since, turning the master off is still stored
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        click(screen, R.id.option_row_one);
        assertFalse(prefs().getBoolean("flash_alert_switch", true));
    }

    @Test
    public void appPickerListsInstalledAppsAndStoresTheChosenOnes() {
        grantListenerAccess();
        // A launcher activity registered with the package manager gives the picker one known
        // entry, labelled Chat, to list.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Main";
        chat.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        chat.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), chat);

        FlashLightAlertKotlinActivity screen = openScreen();
        click(screen, R.id.option_row_four);
        // Row four opens NotificationActivity, which is then built from that same intent to act as
        // the picker.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        NotificationActivity picker = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        ListView list = picker.findViewById(R.id.app_list);
        // populateItems creates the ListView's child views, so getChildAt can be searched for the
        // label; the loop keeps the last matching position.
        shadowOf(list).populateItems();
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString().equals("Chat")) {
                position = i;
            }
        }
        assertTrue("Chat not listed", position >= 0);
        SelectionPreferences selection = SelectionPreferences.Companion.getInstance(app);
        // Each item click toggles the package's key in SelectionPreferences. After the first
        // click, repopulating shows its checkbox checked, and a second click removes the key.
        shadowOf(list).performItemClick(position);
        assertTrue(selection.containsKey("com.example.chat"));
        shadowOf(list).populateItems();
        assertTrue(((CheckBox) list.getChildAt(position).findViewById(R.id.app_check)).isChecked());
        shadowOf(list).performItemClick(position);
        assertFalse(selection.containsKey("com.example.chat"));
    }

    @Test
    public void ringerModeDialogStoresTheModesAndRefusesNone() {
        FlashLightAlertKotlinActivity screen = openScreen();
        click(screen, R.id.option_row_five);
        AlertDialog dialog = (AlertDialog) fragmentDialog(screen, "flashModeDialog");
        CheckBox normal = dialog.findViewById(R.id.dialog_cb_normal);
        CheckBox vibrate = dialog.findViewById(R.id.dialog_cb_vibrate);
        // The normal box starts checked. With every box cleared, the positive button shows
        // no_mode_selected, keeps the dialog open, and leaves the stored normal mode true.
        assertTrue(normal.isChecked());
        normal.setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_mode_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(prefs().getBoolean("flash_switch_mode_normal", false));

        // With only vibrate checked, all three mode keys are rewritten and label_two shows the
        // vibrate box's own text.
        vibrate.setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("flash_switch_mode_normal", true));
        assertTrue(prefs().getBoolean("flash_switch_mode_vibrate", false));
        assertFalse(prefs().getBoolean("flash_switch_mode_silent", true));
        assertEquals(vibrate.getText().toString(), ((TextView) screen.findViewById(R.id.label_two)).getText().toString());
    }

    @Test
    public void patternDialogFlashesTheChosenPatternAndStoresIt() {
        FlashLightAlertKotlinActivity screen = openScreen();
        // Drains the intents sent while the screen opened, so the list read below holds only what
        // the pattern dialog sent.
        flashIntents();
        click(screen, R.id.option_row_six);
        AlertDialog dialog = (AlertDialog) fragmentDialog(screen, "flashPatternDialog");
        // Choosing this pattern sends FlashLightService a flash_for_test intent with on time 60
        // and off time 400. The last intent is read because others may come before it.
        dialog.findViewById(R.id.pattern60400RadioId).performClick();
        List<Intent> sent = flashIntents();
        Intent test = sent.get(sent.size() - 1);
        assertEquals("flash_for_test", test.getStringExtra("flash_for"));
        assertEquals(60, test.getIntExtra("flash_on_time", 0));
        assertEquals(400, test.getIntExtra("flash_off_time", 0));

        // Saving stores both times, shows msg_slow_flash in label_six, and sends
        // action_stop_service_flash as the last intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, prefs().getInt("flash_on_time"));
        assertEquals(400, prefs().getInt("flash_off_time"));
        assertEquals(app.getString(R.string.msg_slow_flash), ((TextView) screen.findViewById(R.id.label_six)).getText().toString());
        sent = flashIntents();
        assertEquals("action_stop_service_flash", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void countsAndBatteryLevelAreStoredAndShown() {
        FlashLightAlertKotlinActivity screen = openScreen();
        click(screen, R.id.option_row_seven);
        // An SMS count of 5 and a notification count of 1 are stored as given, and label_eight
        // contains the flash_times plural for 5.
        AlertDialog counts = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) counts.findViewById(R.id.sms_count_picker)).setValue(5);
        ((NumberPicker) counts.findViewById(R.id.notification_count_picker)).setValue(1);
        counts.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, prefs().getInt("flash_count_sms"));
        assertEquals(1, prefs().getInt("flash_count_notification"));
        String summary = ((TextView) screen.findViewById(R.id.label_eight)).getText().toString();
        assertTrue(summary, summary.contains(app.getResources().getQuantityString(R.plurals.flash_times, 5, 5)));

        click(screen, R.id.option_row_eight);
        // Seek bar progress 3 is saved as a battery level of 20 and shown in label_three through
        // battery_level_format.
        AlertDialog battery = (AlertDialog) fragmentDialog(screen, "flashBatteryDialog");
        ((SeekBar) battery.findViewById(R.id.battery_level_seek_bar)).setProgress(3);
        battery.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, prefs().getInt("flash_battery_level"));
        assertEquals(app.getString(R.string.battery_level_format, 20),
                ((TextView) screen.findViewById(R.id.label_three)).getText().toString());
    }

    @Test
    public void stopSwitchesStoreTheirKeysAndTheServiceStopsOnThoseEvents() {
        FlashLightAlertKotlinActivity screen = openScreen();
        // Shake and power button are on by default, "when screen on" is off.
        click(screen, R.id.section_two);
        click(screen, R.id.section_three);
        click(screen, R.id.section_four);
        // section_two turns stopping on screen-on from its default off to on, while one click each
        // on sections three and four turns shake and power-button stopping off; clicking them
        // again restores both.
        assertTrue(prefs().getBoolean("disable_flash_when_screen_on", false));
        assertFalse(prefs().getBoolean("disable_flash_by_shake", true));
        assertFalse(prefs().getBoolean("disable_flash_by_power_button", true));
        click(screen, R.id.section_three);
        click(screen, R.id.section_four);
        assertTrue(prefs().getBoolean("disable_flash_by_shake", false));
        assertTrue(prefs().getBoolean("disable_flash_by_power_button", false));

        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The accelerometer is added before any service is created, so each service finds a sensor
        // to listen on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Each event gets a fresh service: a screen-on broadcast, a screen-off broadcast, or a
        // shake sent as one accelerometer reading of 40 on the x axis. Each one must make the
        // service stop itself.
        for (String event : new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, "shake"}) {
            ServiceController<FlashLightService> controller = Robolectric.buildService(FlashLightService.class).create();
            if (event.equals("shake")) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[] {40f, 0f, 0f}).build());
            } else {
                app.sendBroadcast(new Intent(event));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(event, shadowOf(controller.get()).isStoppedBySelf());
            controller.destroy();
        }
    }

    private CameraManager cameraWithTorch(List<Boolean> torch) {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Camera "0" with default characteristics gives the torch something to switch, and the
        // callback appends each torch change in order.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torch.add(enabled);
            }
        }, null);
        return cameras;
    }

    private static Thread blinkThread(FlashLightService service) throws Exception {
        // The service keeps its blink loop in the private field thread, which tests join to know
        // the loop has ended.
        Field field = FlashLightService.class.getDeclaredField("thread");
        field.setAccessible(true);
        return (Thread) field.get(service);
    }

    @Test
    public void serviceBlinksTheStoredPatternAsManyTimesAsTheCount() throws Exception {
        // Synchronized because the torch changes and the test's reads may happen on different
        // threads.
        List<Boolean> torch = Collections.synchronizedList(new ArrayList<>());
        cameraWithTorch(torch);
        // With on and off times of 30 and an SMS count of 2, the run is two on-off cycles,
        // recorded as true, false, true, false; the thread then ends and the service stops itself.
        prefs().setInt("flash_on_time", 30);
        prefs().setInt("flash_off_time", 30);
        prefs().setInt("flash_count_sms", 2);
        ServiceController<FlashLightService> controller = Robolectric.buildService(FlashLightService.class,
                new Intent().putExtra("flash_for", "flash_for_sms")).create().startCommand(0, 1);
        Thread blinking = blinkThread(controller.get());
        // join waits up to 5 seconds, and isAlive confirms the thread actually finished rather
        // than timing out.
        blinking.join(5000);
        assertFalse(blinking.isAlive());
        assertEquals(Arrays.asList(true, false, true, false), torch);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void destroyEndsTheBlinkingInTheOffPhaseEvenWhenANewServiceStarts() throws Exception {
        List<Boolean> torch = Collections.synchronizedList(new ArrayList<>());
        CameraManager cameras = cameraWithTorch(torch);
        prefs().setInt("flash_on_time", 30);
        // An off time of 2000 keeps the thread in its off phase. The loop waits, at most 200 times
        // 10 ms, until both the on and the off change are recorded.
        prefs().setInt("flash_off_time", 2000);
        ServiceController<FlashLightService> controller = Robolectric.buildService(FlashLightService.class,
                new Intent().putExtra("flash_for", "flash_for_call")).create().startCommand(0, 1);
        Thread blinking = blinkThread(controller.get());
        for (int i = 0; i < 200 && torch.size() < 2; i++) {
            Thread.sleep(10);
        }
        // Destroying the service during the off wait, and creating a new one at once, must still
        // end the old thread within 1 second, half the off time, with no further on and the torch
        // left off.
        controller.destroy();
        ServiceController<FlashLightService> next = Robolectric.buildService(FlashLightService.class).create();
        blinking.join(1000);
        assertFalse(blinking.isAlive());
        assertEquals(Arrays.asList(true, false), torch);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        next.destroy();
    }

    @Test
    public void stopActionSentOnLeavingTheScreenStopsARunningFlash() throws Exception {
        List<Boolean> torch = Collections.synchronizedList(new ArrayList<>());
        CameraManager cameras = cameraWithTorch(torch);
        prefs().setInt("flash_on_time", 30);
        prefs().setInt("flash_off_time", 30);
        ServiceController<FlashLightService> controller = Robolectric.buildService(FlashLightService.class,
                new Intent().putExtra("flash_for", "flash_for_call")).create().startCommand(0, 1);
        Thread blinking = blinkThread(controller.get());
        // Waits for the first torch change, which must be on.
        for (int i = 0; i < 200 && torch.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, torch.get(0));

        ActivityController<FlashLightAlertKotlinActivity> screen =
                Robolectric.buildActivity(FlashLightAlertKotlinActivity.class).setup();
        // Drains the intents sent while the screen opened, so only those caused by pause and stop
        // remain.
        flashIntents();
        // Leaving the screen sends exactly one intent, action_stop_service_flash. Delivering it as
        // start id 2 stops the service, the thread ends with the torch off, and nothing further is
        // started.
        screen.pause().stop();
        List<Intent> sent = flashIntents();
        assertEquals(1, sent.size());
        assertEquals("action_stop_service_flash", sent.get(0).getAction());
        controller.withIntent(sent.get(0)).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        blinking.join(5000);
        assertFalse(blinking.isAlive());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
