/*
 * Each test sets preferences, per-contact entries and device state, then sends a broadcast or
 * notification and inspects which service intents were started, the text they carry and, through
 * the TextToSpeech shadow, what was spoken. setUp resets the listener throttle, turns call
 * announcing on, grants contacts access and installs PhoneContacts, so lookups find only Alice
 * Smith at 5550002. call() is the usual driver: it rings, sorts the started intents into TTS and
 * flash slots, then hangs up and advances three seconds. Per-contact switches go into the app's
 * own AnnouncerContract provider through addContact.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Display;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.core.AppPreferences;
import app.core.SelectionPreferences;
import provider.AnnouncerContract;
import tornetro.caller.id.announcement.callernameannouncerpro.listeners.NotificationListener;
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService;
import tornetro.caller.id.announcement.callernameannouncerpro.services.TTSService;

/**
 * Calls and messages announced and flashed in the background: the PHONE_STATE broadcast reaches
 * the manifest's CallReceiver, notifications reach NotificationListener, and what they start is
 * read from the started service intents and spoken through TTSService.
 */
public class BackgroundTest extends AppTestCase {
    /**
     * Package names that become the default SMS app and the default dialer in the tests that need
     * them.
     */
    private static final String SMS_APP = "com.example.sms";
    private static final String DIALER = "com.example.dialer";

    private final Application app = ApplicationProvider.getApplicationContext();
    private AppPreferences prefs;

    /** The device's contacts: one phone contact, found by number (PhoneLookup) or by name. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Matches a PhoneLookup URI ending in 5550002 or a query whose first argument is Alice
            // Smith. It answers with one row in the first projected column: the number when that
            // column is Phone.NUMBER, the name otherwise. Any other query gets an empty cursor,
            // which is why other numbers reach the app as unknown callers.
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("5550002".equals(uri.getLastPathSegment()) || (args != null && "Alice Smith".equals(args[0]))) {
                cursor.addRow(new Object[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[0]) ? "5550002" : "Alice Smith"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are ignored, because the provider only serves the fixed contact.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Reset first, because the static time stamp could still hold a recent value from an
        // earlier test and would make the listener skip the first notification.
        openListenerThrottle();
        prefs = AppPreferences.Companion.getInstanceWithContext(app);
        prefs.setBoolean("call_announce_switch", true);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority, so the app's number and name
        // lookups are answered by it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void incomingCallIsSpokenWithCustomNameContactNameOrNumber() {
        addContact("Bob", "5550001", 1, "Dr. Who", 0, 1, 1, 1, 1);
        prefs.setInt("call_announce_repeat_times", 2);
        prefs.setInt("call_delay_between", 3);
        Intent[] started = call("5550001");
        assertEquals("tts_for_call", started[0].getStringExtra("tts_for"));
        ShadowTextToSpeech tts = speak(started[0]);
        // The custom name replaces Bob and Dr. is spoken as doctor. The text is lower-cased, and
        // the empty text-before leaves a leading space.
        assertEquals(" doctor who is calling.", tts.getLastSpokenText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // With two repeats and three seconds between them, ten more simulated seconds record
        // exactly two utterances, so the repeats stop at the set count.
        assertEquals(2, tts.getSpokenTextList().size());

        prefs.setString("call_text_before", "Call from");
        // 5550002 is resolved through PhoneContacts to Alice Smith, and the text-before is
        // lower-cased and placed ahead of the name.
        assertEquals("call from alice smith is calling.", spokenFor(call("5550002")));

        prefs.setBoolean("call_speak_name_only", true);
        // With name only, the unknown number is spelled digit by digit, and both the is calling
        // suffix and the text-before are dropped.
        assertEquals(" 5 5 5 0 0 0 3", spokenFor(call("5550003")));
        // In vibrate mode the call is not announced at all.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(call("5550003")[0]);
    }

    @Test
    public void unknownNumberSettingsAndContactSwitchesTakeEffect() {
        prefs.setBoolean("flash_alert_switch", true);
        prefs.setBoolean("call_speak_number_of_unknown_number_switch", false);
        prefs.setString("call_name_for_unknown_number", "Stranger");
        // Speaking the number of unknown callers is off, so the custom unknown name is spoken in
        // its place.
        assertEquals(" stranger is calling.", spokenFor(call("5550003")));
        prefs.setBoolean("call_announce_unknown_number_switch", false);
        assertNull(call("5550003")[0]);

        // The columns after the number are: use custom name, custom name, turn off all, call
        // announce, SMS announce, call flash, SMS flash. The first two entries each clear one
        // switch, and turn off all silences 5550006 even though its other switches are on.
        addContact("Bob", "5550004", 0, null, 0, 0, 1, 1, 1);
        addContact("Bob", "5550005", 0, null, 0, 1, 1, 0, 1);
        addContact("Bob", "5550006", 0, null, 1, 1, 1, 1, 1);
        Intent[] noSpeech = call("5550004");
        Intent[] noFlash = call("5550005");
        Intent[] nothing = call("5550006");
        assertNull(noSpeech[0]);
        assertNotNull(noSpeech[1]);
        // 5550005 is unknown to PhoneContacts, so the name Bob comes from the app's own entry.
        assertEquals(" bob is calling.", spokenFor(noFlash));
        assertNull(noFlash[1]);
        assertNull(nothing[0]);
        assertNull(nothing[1]);
    }

    @Test
    public void answeringStopsTheSpeechAndTheVolumesComeBack() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        int ring = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        audio.setStreamVolume(AudioManager.STREAM_RING, ring, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        prefs.setInt("voice_call_announce_volume", 12);
        ring("5550003");
        // The service runs on the intent the receiver started, and the controller is kept so the
        // service can be destroyed after the call is answered. onInit and onStart are invoked
        // directly to report a ready engine and a started utterance.
        ServiceController<TTSService> controller =
                Robolectric.buildService(TTSService.class, startedService(TTSService.class)).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.getUtteranceProgressListener().onStart("utterance_id_announce");
        // When the utterance starts, the music stream takes the announce volume of 12 and the ring
        // stream drops below its maximum, because ring-volume reduction is on by default.
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_RING) < ring);

        // Going off-hook stops the TTS service first and then the flash service.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5550003", TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(TTSService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(FlashLightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertTrue(tts.isStopped());
        // After hang-up and three simulated seconds, both streams are back at their earlier
        // levels, and the engine never received any text.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550003", TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertTrue(tts.getSpokenTextList().isEmpty());
    }

    @Test
    public void callFlashesWhenSwitchesRingerModeBatteryAndScreenAllow() {
        prefs.setBoolean("call_announce_switch", false);
        prefs.setBoolean("flash_alert_switch", true);
        // With call announcing off, only the flash slot is filled.
        Intent flash = call("5550003")[1];
        assertEquals("flash_for_call", flash.getStringExtra("flash_for"));

        // With the screen-on option set, a display that is on blocks the flash and a display that
        // is off allows it.
        prefs.setBoolean("disable_flash_when_screen_on", true);
        ShadowDisplay display = shadowOf(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        display.setState(Display.STATE_ON);
        assertNull(call("5550003")[1]);
        display.setState(Display.STATE_OFF);
        assertNotNull(call("5550003")[1]);

        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(call("5550003")[1]);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // A sticky battery broadcast with level 10 on a scale of 100, so 10 percent, is what the
        // app reads as the charge; at that level no flash starts, even in normal ringer mode.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertNull(call("5550003")[1]);
    }

    @Test
    public void smsFromTheDefaultSmsAppIsSpokenAndFlashed() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        prefs.setBoolean("sms_announce_switch", true);
        prefs.setBoolean("sms_read_content", true);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Bob is not in PhoneContacts, so the title is spoken as it stands, lower-cased, and the
        // message text is appended because reading content is on.
        post(listener, SMS_APP, "Bob", "See you at 5");
        Intent tts = startedService(TTSService.class);
        assertEquals("tts_for_sms", tts.getStringExtra("tts_for"));
        assertEquals("sms from: bob thank you. see you at 5", speak(tts).getLastSpokenText());

        prefs.setBoolean("flash_alert_switch", true);
        prefs.setBoolean("flash_alert_switch_sms", true);
        addContact("Bob", "5550004", 0, null, 0, 1, 0, 1, 1);
        // The second notification comes inside the throttle window of the first, so the stamp is
        // cleared again.
        openListenerThrottle();
        // The title 5550004 matches the app entry that has SMS announce off and SMS flash on, so a
        // flash starts but no speech does.
        post(listener, SMS_APP, "5550004", "hi");
        assertEquals("flash_for_sms", startedService(FlashLightService.class).getStringExtra("flash_for"));
        assertNull(startedService(TTSService.class));
    }

    @Test
    public void smsShownUnderASavedContactsNameFollowsItsEntry() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        prefs.setBoolean("sms_announce_switch", true);
        prefs.setBoolean("flash_alert_switch", true);
        prefs.setBoolean("flash_alert_switch_sms", true);
        addContact("Alice Smith", "5550002", 0, null, 0, 1, 0, 1, 0);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // PhoneContacts turns the title Alice Smith into 5550002. That number matches the entry
        // whose SMS announce and SMS flash are both off, so no service starts.
        post(listener, SMS_APP, "Alice Smith", "hi");
        assertNull(shadowOf(app).getNextStartedService());

        ContentValues customName = new ContentValues();
        customName.put("sms_announce", 1);
        customName.put("switch_custom_name", 1);
        customName.put("custom_name", "Boss");
        // With no selection, the update changes every entry, here only Alice Smith's, turning SMS
        // announce and the custom name Boss on.
        app.getContentResolver().update(AnnouncerContract.ContactEntry.CONTENT_URI, customName, null, null);
        openListenerThrottle();
        post(listener, SMS_APP, "Alice Smith", "hi");
        assertEquals("sms from: boss thank you.", startedService(TTSService.class).getStringExtra("text_to_speech"));
    }

    @Test
    public void notificationFromAChosenAppFlashes() {
        prefs.setBoolean("flash_alert_switch", true);
        prefs.setBoolean("flash_notification_app_switch", true);
        // The package name is the key in SelectionPreferences that marks this app as chosen for
        // flash alerts.
        SelectionPreferences.Companion.getInstance(app).setBoolean("com.example.chat", true);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        post(listener, "com.example.chat", "Ann", "hello");
        assertEquals("flash_for_apps", startedService(FlashLightService.class).getStringExtra("flash_for"));
    }

    @Test
    public void ringingWithoutNumberTakesItFromTheDialersNotification() {
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(DIALER);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // U+202A and U+202C directional formatting marks wrap the number; the spoken digits show
        // they are stripped.
        post(listener, DIALER, "\u202a5550003\u202c", "Incoming call");
        // The ringing broadcast carries no number, so the app has to take it from the dialer
        // notification posted just before.
        ring(null);
        assertEquals(" 5 5 5 0 0 0 3 is calling.", startedService(TTSService.class).getStringExtra("text_to_speech"));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null, TelephonyManager.CALL_STATE_IDLE);
        // A saved contact's call notification shows the name, which gives the contact's number.
        post(listener, DIALER, "Alice Smith", "Incoming call");
        ring(null);
        assertEquals(" alice smith is calling.", startedService(TTSService.class).getStringExtra("text_to_speech"));
    }

    /**
     * The listener handles one notification per 1600 ms of wall-clock time (app code is not on
     * Robolectric's clock), keeping the last handled time in a static; it is cleared here.
     */
    private static void openListenerThrottle() throws Exception {
        Field lastTime = NotificationListener.class.getDeclaredField("lastNotificationTime");
        lastTime.setAccessible(true);
        lastTime.setLong(null, 0L);
    }

    /** A ringing call from the number, then the hang-up; returns the started TTS and flash intents. */
    private Intent[] call(String number) {
        ring(number);
        Intent[] started = {null, null};
        // Drains every started intent. TTS goes in slot 0 and any other service in slot 1, so a
        // later intent of the same kind overwrites an earlier one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started[TTSService.class.getName().equals(intent.getComponent().getClassName()) ? 0 : 1] = intent;
        }
        // Hanging up and advancing three simulated seconds lets the call end and its delayed work
        // run before the next call is placed.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, number, TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return started;
    }

    private void ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number, TelephonyManager.CALL_STATE_RINGING);
    }

    private void phoneState(String state, String number, int callState) {
        // The shadow call state is set before the broadcast, so a query of TelephonyManager agrees
        // with it; one simulated second then lets the receiver's work run.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(callState);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent startedService(Class<?> service) {
        // Consumes the whole started-service queue and keeps the last match, returning null when
        // there is none; every other queued intent is discarded.
        Intent found = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    private String spokenFor(Intent[] started) {
        // Null when the call started no TTS intent.
        return started[0] == null ? null : started[0].getStringExtra("text_to_speech");
    }

    /** Runs TTSService on the intent the app started, through its initial delay and first utterance. */
    private ShadowTextToSpeech speak(Intent intent) {
        // startCommand runs with flags 0 and start id 1, and the most recent engine instance is
        // taken as the one this service created.
        Robolectric.buildService(TTSService.class, intent).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return tts;
    }

    private void post(NotificationListener listener, String pkg, String title, String text) {
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(title).setContentText(text).build();
        // Package and op package are both pkg, with id 1 and a post time from the wall clock,
        // which is the clock the listener's throttle reads.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0,
                notification, UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis()));
    }

    private void addContact(String name, String number, int useCustom, String custom, int turnOffAll, int callAnnounce,
                            int smsAnnounce, int callFlash, int smsFlash) {
        ContentValues values = new ContentValues();
        values.put("contact_name", name);
        values.put("contact_number", number);
        values.put("switch_custom_name", useCustom);
        values.put("custom_name", custom);
        values.put("turn_off_all", turnOffAll);
        values.put("call_announce", callAnnounce);
        values.put("sms_announce", smsAnnounce);
        values.put("call_flash", callFlash);
        values.put("sms_flash", smsFlash);
        // The insert must return a URI, so an entry the provider rejects fails the test here.
        assertNotNull(app.getContentResolver().insert(AnnouncerContract.ContactEntry.CONTENT_URI, values));
    }
}
