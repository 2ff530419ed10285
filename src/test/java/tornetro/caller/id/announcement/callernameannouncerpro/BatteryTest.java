/*
 * Drives the battery-announcer settings screen and the battery services under Robolectric,
 * checking which preference keys each control writes, which services a battery broadcast starts,
 * and what those services say or play. Every test uses the application context held in app and
 * reads settings through prefs(). After each click or broadcast the test calls idle(), because
 * queued main-looper work only runs then. Service tests call startBatteryService() first, which
 * also empties the started-services queue, so later getNextStartedService() calls see only intents
 * the test caused; private fields of screens and services are read by reflection through field().
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import app.binding.SettingsBinding;
import app.core.AppPreferences;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.BatteryChargerAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSService;
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSWorker;
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryService;
import tornetro.caller.id.announcement.callernameannouncerpro.services.FullBatteryAlarmService;

public class BatteryTest extends AppTestCase {
    /**
     * Content URI used as the picked alarm tone; the tests that play it first register media info
     * for it with ShadowMediaPlayer so the shadow player can open it.
     */
    private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void masterSwitchStartsBatteryServiceWithItsNotificationAndStopsIt() {
        // The screen opens with the master switch off, so the option container stays disabled
        // until switch5 is clicked.
        SettingsBinding binding = binding(openScreen());
        assertFalse(binding.llActivityContainer.isEnabled());
        binding.switch5.performClick();
        assertTrue(prefs().getBoolean("battery_charger_announce_switch", false));
        assertTrue(binding.llActivityContainer.isEnabled());
        // The intent that turning the master on started is reused to build the service, so
        // onCreate runs with the same component and extras the screen sent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());

        BatteryService service = Robolectric.buildService(BatteryService.class, started).create().get();
        // The service is expected to go foreground with notification id 6, titled from
        // battery_service_notification_title.
        assertEquals(6, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.battery_service_notification_title),
                shadowOf(notification).getContentTitle());

        // A second click clears the key and stops the same BatteryService.
        binding.switch5.performClick();
        assertFalse(prefs().getBoolean("battery_charger_announce_switch", true));
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void eachSwitchAndItsRowStoreTheirKeys() {
        SettingsBinding binding = binding(openScreen());
        // The master is switched on first so that the rows are enabled and their clicks take
        // effect.
        binding.switch5.performClick();
        // rows, switches and keys are parallel arrays: index i pairs a row, its switch and the key
        // that both of them write.
        android.view.View[] rows = {binding.row3, binding.container4, binding.row1, binding.container2};
        android.widget.CompoundButton[] switches = {binding.switch3, binding.switch4, binding.switch1, binding.switch2};
        String[] keys = {"charger_plug_in_out_announce_switch", "full_charger_announce_switch",
                "at_battery_announce_switch", "low_battery_announce_switch"};
        for (int i = 0; i < keys.length; i++) {
            boolean before = switches[i].isChecked();
            rows[i].performClick();
            // The default passed to getBoolean is the value the key must not have, so a key that
            // was never written fails the check.
            assertEquals(keys[i], !before, prefs().getBoolean(keys[i], before));
            // Clicking the switch itself toggles the value back, so each key ends where it started
            // and the next index begins from a known state.
            switches[i].performClick();
            assertEquals(keys[i], before, prefs().getBoolean(keys[i], !before));
        }
    }

    @Test
    public void thresholdSheetSavesStepsOfFiveAndTheRowShowsIt() {
        BatteryChargerAnnouncerKotlinActivity activity = openScreen();
        SettingsBinding binding = binding(activity);
        binding.switch5.performClick();
        binding.container3.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        SeekBar seekBar = sheet.findViewById(R.id.threshold_seek_bar);
        // The bar runs from 5 to 25, and values are shown and stored rounded down to a step of
        // five: progress 8 gives 5, and progress 22 below gives 20.
        assertEquals(5, seekBar.getMin());
        assertEquals(25, seekBar.getMax());
        seekBar.setProgress(8);
        assertEquals(activity.getString(R.string.battery_threshold, 5),
                ((TextView) sheet.findViewById(R.id.threshold_text)).getText().toString());
        sheet.findViewById(R.id.save_button).performClick();
        assertEquals(5, prefs().getInt("battery_threshold"));

        // Reopening the row builds a new sheet, so the latest dialog is fetched again instead of
        // reusing the dismissed one.
        binding.container3.performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.threshold_seek_bar)).setProgress(22);
        sheet.findViewById(R.id.save_button).performClick();
        assertEquals(20, prefs().getInt("battery_threshold"));
        // After the save, label8 shows the stored threshold and the sheet is dismissed.
        assertEquals(activity.getString(R.string.battery_threshold, 20), binding.label8.getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void alarmTonePickerStoresTheToneAndThePreviewPlaysAndStops() throws Exception {
        BatteryChargerAnnouncerKotlinActivity activity = openScreen();
        SettingsBinding binding = binding(activity);
        binding.switch5.performClick();
        // Media info with a duration of 1000 lets the shadow player prepare this data source and
        // report it as playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, TONE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        binding.row7.performClick();
        // The tone row launches the system ringtone picker for a result. Answering with TONE under
        // PICKED_URI makes the screen store the URI and a non-empty display name, which label13
        // shows.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.RINGTONE_PICKER", picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("android.intent.extra.ringtone.PICKED_URI", TONE));
        assertEquals(TONE.toString(), prefs().getString("SELECTED_RINGTONE"));
        String name = prefs().getString("SELECTED_RINGTONE_NAME");
        assertFalse(name.isEmpty());
        assertEquals(activity.getString(R.string.selected_ringtone, name), binding.label13.getText().toString());

        // actionButton toggles a preview. The first tap creates mediaPlayer on the stored tone and
        // plays it; the second tap releases it, leaving the shadow in END, and sets the field back
        // to null.
        binding.actionButton.performClick();
        MediaPlayer player = (MediaPlayer) field(activity, "mediaPlayer");
        assertEquals(DataSource.toDataSource(activity, TONE), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        binding.actionButton.performClick();
        assertNull(field(activity, "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // a tone that cannot be opened leaves no player behind, so the next tap tries again
        Uri gone = Uri.parse("content://media/internal/audio/media/8");
        // addException makes setting this data source throw IOException, so opening the stored
        // tone fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, gone), new IOException("gone"));
        prefs().setString("SELECTED_RINGTONE", gone.toString());
        binding.actionButton.performClick();
        assertNull(field(activity, "mediaPlayer"));
    }

    @Test
    public void pluggingTheChargerInOrOutIsAnnouncedWithTheLevel() {
        prefs().setBoolean("at_battery_announce_switch", false);
        startBatteryService();
        // A sticky ACTION_BATTERY_CHANGED at 42 percent on AC gives the service a level to report
        // later, since the plug broadcasts below carry no level extras of their own.
        app.sendStickyBroadcast(battery(42, BatteryManager.BATTERY_PLUGGED_AC, false));
        idle();
        // Clears what was started while the sticky broadcast was handled, so the next started
        // service is the plug announcement.
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // The announcement goes to BatteryChargerTTSService with tts_for set to tts_for_charger
        // and the sentence in text_to_speech. speak() then runs that service to confirm it speaks
        // exactly that sentence.
        Intent speech = shadowOf(app).getNextStartedService();
        assertEquals(BatteryChargerTTSService.class.getName(), speech.getComponent().getClassName());
        assertEquals("tts_for_charger", speech.getStringExtra("tts_for"));
        assertEquals("Charger connected, battery 42 percent", speech.getStringExtra("text_to_speech"));
        assertEquals("Charger connected, battery 42 percent", speak(speech));

        // With charger_plug_in_out_announce_switch off, unplugging starts nothing. Once the switch
        // is back on, the same broadcast is announced with the last known level, 42.
        prefs().setBoolean("charger_plug_in_out_announce_switch", false);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        prefs().setBoolean("charger_plug_in_out_announce_switch", true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals("Charger disconnected, battery 42 percent",
                shadowOf(app).getNextStartedService().getStringExtra("text_to_speech"));
    }

    @Test
    public void reachingTheThresholdIsAnnouncedThroughTheWorker() throws Exception {
        // Ring is set to its maximum and music to 3 so the worker's changes and their reversal are
        // visible. While it runs, music is expected at voice_call_announce_volume (9) and ring at
        // the int part of 40 percent of max; for example, a max of 7 gives (int) 2.8 = 2.
        AudioManager audio = app.getSystemService(AudioManager.class);
        int ring = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        audio.setStreamVolume(AudioManager.STREAM_RING, ring, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        prefs().setInt("voice_call_announce_volume", 9);
        startBatteryService();
        // At 16 percent no work is queued, while two broadcasts at 15 queue exactly one run, so a
        // repeated level is not announced twice.
        app.sendBroadcast(battery(16, 0, false));
        idle();
        assertTrue(workInfos().isEmpty());
        app.sendBroadcast(battery(15, 0, false));
        app.sendBroadcast(battery(15, 0, false));
        idle();
        List<WorkInfo> infos = workInfos();
        assertEquals(1, infos.size());
        // The run lasts until the announcement has been spoken, with the announce volume and the
        // lowered ring in force until then.
        for (int i = 0; i < 500 && audio.getStreamVolume(AudioManager.STREAM_MUSIC) != 9; i++) {
            idle();
            Thread.sleep(10);
        }
        // The loop above polls up to 500 times, 10 ms apart, until music reaches 9, which shows
        // the worker has started. The extra second then checks the run is still RUNNING, because
        // TextToSpeech has not been initialised yet.
        Thread.sleep(1000);
        assertEquals(WorkInfo.State.RUNNING, workInfos().get(0).getState());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals((int) (ring * 0.4), audio.getStreamVolume(AudioManager.STREAM_RING));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow TextToSpeech is initialised by firing its onInit listener with SUCCESS here;
        // only after that is "battery 15 percent" spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertEquals("battery 15 percent", shadowOf(tts).getLastSpokenText());
        // Re-reads the work info each round, for about 10 seconds at most. The finished run must
        // have SUCCEEDED and put music back to 3 and ring back to its maximum.
        for (int i = 0; i < 1000 && !infos.get(0).getState().isFinished(); i++) {
            idle();
            Thread.sleep(10);
            infos = workInfos();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));

        // With at_battery_announce_switch off, plugging in at 15 and then falling to 14 queues no
        // further run, so the count stays at one.
        prefs().setBoolean("at_battery_announce_switch", false);
        app.sendBroadcast(battery(15, BatteryManager.BATTERY_PLUGGED_USB, false));
        app.sendBroadcast(battery(14, 0, false));
        idle();
        assertEquals(1, workInfos().size());
    }

    @Test
    public void lowBatteryIsAnnouncedAsItsSwitchAllows() {
        prefs().setBoolean("at_battery_announce_switch", false);
        startBatteryService();
        // Two low broadcasts in a row, 14 then 13, give a single announcement carrying the first
        // level, and nothing is started for the second.
        app.sendBroadcast(battery(14, 0, true));
        app.sendBroadcast(battery(13, 0, true));
        idle();
        Intent speech = shadowOf(app).getNextStartedService();
        assertEquals(BatteryChargerTTSService.class.getName(), speech.getComponent().getClassName());
        assertEquals("tts_for_battery", speech.getStringExtra("tts_for"));
        assertEquals("Battery low, 14 percent", speech.getStringExtra("text_to_speech"));
        assertNull(shadowOf(app).getNextStartedService());

        // With low_battery_announce_switch off, charging at 20 and then falling back to 14 with
        // the low flag set starts nothing.
        prefs().setBoolean("low_battery_announce_switch", false);
        app.sendBroadcast(battery(20, BatteryManager.BATTERY_PLUGGED_AC, false));
        app.sendBroadcast(battery(14, 0, true));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void fullChargeRingsTheChosenAlarmUntilItsNotificationStopsIt() throws Exception {
        // The stored tone is what FullBatteryAlarmService is expected to play once the battery is
        // full.
        prefs().setString("SELECTED_RINGTONE", TONE.toString());
        startBatteryService();
        // At 99 percent on AC nothing starts; two broadcasts at 100 start FullBatteryAlarmService
        // exactly once.
        app.sendBroadcast(battery(99, BatteryManager.BATTERY_PLUGGED_AC, false));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        app.sendBroadcast(battery(100, BatteryManager.BATTERY_PLUGGED_AC, false));
        app.sendBroadcast(battery(100, BatteryManager.BATTERY_PLUGGED_AC, false));
        idle();
        Intent alarm = shadowOf(app).getNextStartedService();
        assertEquals(FullBatteryAlarmService.class.getName(), alarm.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, TONE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // startCommand(0, 1) delivers the alarm intent as start id 1. The player is then read from
        // the private mMediaPlayer field to check its source and that it is playing.
        ServiceController<FullBatteryAlarmService> controller =
                Robolectric.buildService(FullBatteryAlarmService.class, alarm).create().startCommand(0, 1);
        FullBatteryAlarmService service = controller.get();
        MediaPlayer player = (MediaPlayer) field(service, "mMediaPlayer");
        assertEquals(DataSource.toDataSource(app, TONE), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's content intent carries the stop request. Delivering it as
        // start id 2 makes the service stop itself, and destroying the service leaves the player
        // in END.
        Intent stop = shadowOf(notification.contentIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its views and
     * binding exist when this returns.
     */
    private BatteryChargerAnnouncerKotlinActivity openScreen() {
        return Robolectric.buildActivity(BatteryChargerAnnouncerKotlinActivity.class).setup().get();
    }

    private static SettingsBinding binding(BatteryChargerAnnouncerKotlinActivity activity) {
        // binding is a private field of the screen, read by reflection.
        return (SettingsBinding) field(activity, "binding");
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones. A missing or
     * unreadable field fails the test with an AssertionError carrying the cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private AppPreferences prefs() {
        return AppPreferences.Companion.getInstanceWithContext(app);
    }

    private void startBatteryService() {
        // Creates BatteryService without a start intent and runs its startup work. It then empties
        // the started-services queue so each test sees only the services it caused.
        Robolectric.buildService(BatteryService.class).create();
        idle();
        shadowOf(app).clearStartedServices();
    }

    private static Intent battery(int level, int plugged, boolean low) {
        // Scale is fixed at 100 so the level reads directly as a percentage; a plugged value of 0
        // means the device is on battery.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_BATTERY_LOW, low);
    }

    /** Runs BatteryChargerTTSService with the intent and returns what it said. */
    private String speak(Intent intent) {
        // The intent is delivered as start id 1. The shadow's onInit listener is fired with
        // SUCCESS by hand, and the main looper is idled, so the service gets to speak before the
        // last spoken text is read.
        Robolectric.buildService(BatteryChargerTTSService.class, intent).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        return shadowOf(tts).getLastSpokenText();
    }

    private List<WorkInfo> workInfos() throws Exception {
        // WorkManager tags every request with its worker class name, so this lists each
        // BatteryChargerTTSWorker run; get() blocks until the query's future completes.
        return WorkManager.getInstance(app).getWorkInfosByTag(BatteryChargerTTSWorker.class.getName()).get();
    }

    private static void idle() {
        // Under Robolectric's paused main looper, posted tasks and broadcast deliveries run only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
