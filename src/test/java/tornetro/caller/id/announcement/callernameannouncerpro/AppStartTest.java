/*
 * Checks start-up and preference fallbacks. The running application is MyApplication and is
 * published through both of its static accessors, and WorkManager is ready with the app's
 * configuration logging at INFO. AppPreferences answers keys that were never stored from its
 * default settings until a value is written.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import app.core.AppPreferences;

import org.junit.Test;

public class AppStartTest extends AppTestCase {
    @Test
    public void applicationStartsAndPublishesItsContext() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context instanceof MyApplication);
        assertSame(context, MyApplication.getInstance());
        assertSame(context, MyApplication.Companion.getContext());
        // WorkManager was initialised in onCreate with the app's configuration
        assertNotNull(WorkManager.getInstance(context));
        assertEquals(android.util.Log.INFO,
                ((MyApplication) context).getWorkManagerConfiguration().getMinimumLoggingLevel());
    }

    @Test
    public void preferenceReadsFallBackToDefaultSettings() {
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        assertEquals(300, prefs.getInt("flash_on_time"));
        assertEquals(1.0f, prefs.getFloat("tts_speech_rate"), 0f);
        // The false passed here does not come back: the default settings hold true for this key,
        // and they win over the argument.
        assertTrue(prefs.getBoolean("call_reduce_ring_volume", false));
        assertEquals("2", prefs.getString("call_initial_delay"));
        // A key missing from the defaults reads as the empty string.
        assertEquals("", prefs.getString("no_such_key"));
        prefs.setInt("flash_on_time", 120);
        assertEquals(120, prefs.getInt("flash_on_time"));
    }
}
