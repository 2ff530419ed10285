package startup;

import android.content.Context;

import app.core.AppPreferences;

/**
 * App-wide start-up hook: fixes the application context in the preference singleton, which
 * context-less callers reach later.
 */
public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Context context) {
        AppPreferences.Companion.getInstanceWithContext(context);
    }
}
