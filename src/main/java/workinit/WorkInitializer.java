package workinit;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Initialises WorkManager with the configuration the application provides.
 */
public final class WorkInitializer {
    private WorkInitializer() {
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManager.initialize(context, configuration);
    }
}
