package tornetro.caller.id.announcement.callernameannouncerpro;

import androidx.work.impl.WorkManagerImpl;

import app.core.AppPreferences;
import app.core.SelectionPreferences;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric starts a new MyApplication for every test, but WorkManager keeps its instance in
 * static fields, and a second initialisation throws: they are cleared after each test, as are
 * the preference singletons, which would keep the previous test's context.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void clearWorkManager() throws Exception {
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        AppPreferences.setInstance(null);
        SelectionPreferences.setInstance(null);
    }
}
