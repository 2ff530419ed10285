/*
 * Robolectric tests that open the voice settings screen, have its text-to-speech engine report
 * ready, click each settings row and work the dialog it opens, then check stored preferences, row
 * summaries, the TextToSpeech shadow and the media stream volume. The last test starts the
 * speaking service the way an incoming call does and checks that it speaks with the stored engine,
 * language, rate and volume. All helpers share the main looper shadow, which runs posted tasks
 * only when a test idles or steps it. They also share the most recent TextToSpeech instance, so
 * open() must come before any row click.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import app.core.AppPreferences;
import app.core.SystemUtils;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ModelSelectDialog;
import tornetro.caller.id.announcement.callernameannouncerpro.services.TTSService;

/** Jobs of the voice settings screen, and a speaking service using what it stored. */
public class VoiceSettingsTest extends AppTestCase {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Posted work runs only through idle, idleFor or runOneTask, which lets a test check state
     * between single steps.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Fetched on each call rather than cached, so every assertion reads the preferences as they
     * are at that moment.
     */
    private AppPreferences prefs() {
        return AppPreferences.getInstanceWithContext(app);
    }

    /** A text-to-speech engine installed on the device, as the engines list finds it. */
    private void installEngine(String pkg, String label) throws Exception {
        // The service name needs only to be unique per package; the engine is identified by the
        // package, which is what gets stored and requested.
        ComponentName service = new ComponentName(pkg, pkg + ".TtsService");
        ServiceInfo info = shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // This label is the engine name the screen shows in its row summary and in the picker.
        info.nonLocalizedLabel = label;
        // Package-manager queries for text-to-speech services match on this action with the
        // default category, so both are needed for the engine to be listed.
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, filter);
    }

    /** Opens the screen; the engine then answers that it is ready. */
    private AnnounceKotlinActivity open() {
        AnnounceKotlinActivity activity = Robolectric.buildActivity(AnnounceKotlinActivity.class).setup().get();
        ready();
        return activity;
    }

    /**
     * Takes the newest TextToSpeech instance, hands it a SUCCESS init, then drains the tasks that
     * init posted. Call it again whenever the code under test builds a new instance, as after an
     * engine change.
     */
    private TextToSpeech ready() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        looper.idle();
        return tts;
    }

    private AlertDialog click(AnnounceKotlinActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        looper.idle();
        // Only for rows that build an androidx AlertDialog; the test-text row opens a platform
        // AlertDialog and is read through ShadowAlertDialog instead.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the first adapter item whose toString equals the label and clicks it as a user tap
     * would. If no item matches, the test fails with that label named.
     */
    private void pick(AlertDialog dialog, String label) {
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                looper.idle();
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    private static String text(AnnounceKotlinActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * TextToSpeech keeps the speech rate in its params bundle as an int percent, so a float rate
     * of 1.5 reads back as 150 and 0.75 as 75.
     */
    private static int rate(TextToSpeech tts) {
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        return params.getInt("rate");
    }

    @Test
    public void engineIsChosenAmongInstalledOnes() throws Exception {
        installEngine("com.example.tts.one", "Engine One");
        installEngine("com.example.tts.two", "Engine Two");
        // Makes engine one the system default, so the screen has something to show while no engine
        // is stored.
        Settings.Secure.putString(app.getContentResolver(), "tts_default_synth", "com.example.tts.one");
        AnnounceKotlinActivity activity = open();
        // An empty stored engine means the screen falls back to the system default; picking an
        // engine replaces the empty value.
        assertEquals("", prefs().getString("tts_engine"));
        assertEquals("Engine One", text(activity, R.id.text_view2));

        pick(click(activity, R.id.row1_layout), "Engine Two");
        assertEquals("com.example.tts.two", prefs().getString("tts_engine"));
        assertEquals("Engine Two", text(activity, R.id.text_view2));
        // Choosing an engine builds a new TextToSpeech instance, so the last instance is the new
        // one, bound to engine two.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("com.example.tts.two", ReflectionHelpers.getField(tts, "mRequestedEngine"));
    }

    @Test
    public void languageIsStoredAndItsTextsWritten() {
        // Without this availability entry the shadow would report German as unsupported; the two
        // voices fill the language list.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        ShadowTextToSpeech.addVoice(new Voice("de", Locale.GERMANY, 300, 300, false, Collections.emptySet()));
        ShadowTextToSpeech.addVoice(new Voice("en", Locale.US, 300, 300, false, Collections.emptySet()));
        AnnounceKotlinActivity activity = open();
        pick(click(activity, R.id.row2_layout), Locale.GERMANY.getDisplayName());
        assertEquals(Locale.GERMANY, SystemUtils.parseLocale(prefs().getString("tts_language")));
        assertEquals(Locale.GERMANY, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        assertEquals(Locale.GERMANY.getDisplayName(), text(activity, R.id.text_view3));
        // Choosing a language also rewrites the announcement texts in that language, as these
        // three German values show.
        assertEquals("Anruf von", prefs().getString("call_text_before"));
        assertEquals("SMS von:", prefs().getString("sms_text_before"));
        assertEquals("Unbekannte Nummer", prefs().getString("call_name_for_unknown_number"));
        // The test-text summary follows whatever the language change stored, so it is compared
        // with the stored value rather than a fixed string.
        assertEquals(prefs().getString("voice_testing_text"), text(activity, R.id.text_view7));
    }

    @Test
    public void speechRateIsStoredAsFloatAndPreviewed() {
        AnnounceKotlinActivity activity = open();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        pick(click(activity, R.id.row3_layout), "Faster");
        assertEquals(1.5f, prefs().getFloat("tts_speech_rate"), 0f);
        assertEquals("Faster", text(activity, R.id.text_view4));
        // The preview is not spoken straight away, so the looper clock is moved on 300 ms before
        // the spoken text and rate are checked.
        looper.idleFor(Duration.ofMillis(300));
        assertEquals(prefs().getString("voice_testing_text"), shadowOf(tts).getLastSpokenText());
        assertEquals(150, rate(tts));
    }

    @Test
    public void volumeBarsSaveAndCancelRestoresMediaVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        AnnounceKotlinActivity activity = open();
        AlertDialog dialog = click(activity, R.id.row4_layout);
        ((SeekBar) dialog.findViewById(R.id.sb_call_volume)).setProgress(max - 1);
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) dialog.findViewById(R.id.sb_sms_volume)).setProgress(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertEquals(max - 1, prefs().getInt("voice_call_announce_volume"));
        assertEquals(2, prefs().getInt("voice_sms_announce_volume"));
        // Saving stores both levels and puts the media stream back to the 5 it had before the
        // dialog opened.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Percentages use integer division of level times 100 by the stream maximum; if that
        // maximum were 15, a call level of 14 gives 93% and an SMS level of 2 gives 13%.
        assertEquals(app.getString(R.string.announce_volume_summary, (max - 1) * 100 / max + "%", 2 * 100 / max + "%"),
                text(activity, R.id.text_view5));

        dialog = click(activity, R.id.row4_layout);
        ((SeekBar) dialog.findViewById(R.id.sb_call_volume)).setProgress(1);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Cancel discards the new level 1, keeps the saved call volume and still restores the
        // media stream to 5.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        looper.idle();
        assertEquals(max - 1, prefs().getInt("voice_call_announce_volume"));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private ModelSelectDialog openModes(AnnounceKotlinActivity activity) {
        activity.findViewById(R.id.row5_layout).performClick();
        looper.idle();
        // The mode picker is a dialog fragment, so it is found by its fragment tag rather than
        // through ShadowDialog.
        return (ModelSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("voiceModeDialog");
    }

    @Test
    public void ringerModesAreChosenInModeDialog() {
        AnnounceKotlinActivity activity = open();
        AlertDialog dialog = (AlertDialog) openModes(activity).getDialog();
        ((CheckBox) dialog.findViewById(R.id.dialog_cb_normal)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.dialog_cb_vibrate)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.dialog_cb_silent)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("voice_announce_normal", true));
        assertTrue(prefs().getBoolean("voice_announce_vibrate", false));
        assertTrue(prefs().getBoolean("voice_announce_silent", false));
        // The summary lists only the checked modes, joined by a comma and a space, with vibrate
        // before silent.
        assertEquals(app.getString(R.string.mode_vibrate) + ", " + app.getString(R.string.mode_silent),
                text(activity, R.id.text_view6));
        // Announcing is allowed only in ringer modes whose flag was saved: normal was cleared,
        // vibrate was set.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertFalse(SystemUtils.isVoiceAnnounceEnabled(app));
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertTrue(SystemUtils.isVoiceAnnounceEnabled(app));
    }

    @Test
    public void testTextIsEditedAndSpokenWithStatus() {
        AnnounceKotlinActivity activity = open();
        activity.findViewById(R.id.row6_layout).performClick();
        looper.idle();
        android.app.AlertDialog edit = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText input = edit.findViewById(R.id.text_input);
        input.setText("");
        // An empty test text leaves the OK button disabled, so a blank text cannot be saved.
        assertFalse(edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        input.setText("Anna is calling you.");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertEquals("Anna is calling you.", prefs().getString("voice_testing_text"));
        assertEquals("Anna is calling you.", text(activity, R.id.text_view7));

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        activity.findViewById(R.id.row7_layout).performClick();
        // Pressing the test-voice row posts separate tasks. The first one speaks, the second sets
        // the status to speaking, and draining the rest sets the status back to the test-voice
        // label.
        looper.runOneTask();
        assertEquals("Anna is calling you.", tts.getLastSpokenText());
        looper.runOneTask();
        assertEquals(app.getString(R.string.speaking), text(activity, R.id.text_view8));
        looper.idle();
        assertEquals(app.getString(R.string.test_voice), text(activity, R.id.text_view8));
    }

    @Test
    public void speakingServiceUsesChosenEngineLanguageRateAndVolume() throws Exception {
        installEngine("com.example.tts.one", "Engine One");
        installEngine("com.example.tts.two", "Engine Two");
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        ShadowTextToSpeech.addVoice(new Voice("fr", Locale.FRANCE, 300, 300, false, Collections.emptySet()));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AnnounceKotlinActivity activity = open();
        pick(click(activity, R.id.row1_layout), "Engine Two");
        // The engine change built a new TextToSpeech instance, which must report ready before the
        // language list can be read from it.
        ready();
        pick(click(activity, R.id.row2_layout), Locale.FRANCE.getDisplayName());
        pick(click(activity, R.id.row3_layout), "Slow");
        AlertDialog volume = click(activity, R.id.row4_layout);
        ((SeekBar) volume.findViewById(R.id.sb_call_volume)).setProgress(9);
        volume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();

        // started as CallReceiver starts it for a ringing call
        Intent intent = new Intent(app, TTSService.class);
        intent.putExtra("text_to_speech", "Anna vous appelle.");
        intent.putExtra("tts_for", "tts_for_call");
        // Creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(TTSService.class, intent).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The service builds its own TextToSpeech instance, bound to the stored engine rather than
        // the system default.
        assertEquals("com.example.tts.two", ReflectionHelpers.getField(tts, "mRequestedEngine"));
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.FRANCE, shadowOf(tts).getCurrentLanguage());
        // The stored Slow rate reaches the engine as 75, which is 0.75 times normal speed.
        assertEquals(75, rate(tts));
        // How many tasks run before the speech varies, so the looper is stepped until something
        // has been spoken.
        while (shadowOf(tts).getLastSpokenText() == null) {
            looper.runOneTask();
        }
        assertEquals("Anna vous appelle.", shadowOf(tts).getLastSpokenText());
        // The task after the speech raises the media stream to the stored call volume. Draining
        // the rest of the queue then brings it back to the 5 the test set at the start.
        looper.runOneTask();
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        looper.idle();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
