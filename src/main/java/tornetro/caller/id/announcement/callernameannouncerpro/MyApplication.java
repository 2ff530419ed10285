/*
 * Sets up the process. onCreate stores the application and its context in static fields, which the
 * Companion accessors read and write. It then starts, in order, WorkManager with this class's
 * configuration, the Mobile Ads SDK and the app's startup routine. Multidex is installed earlier,
 * when the base context is attached.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.ads.MobileAds;

import startup.AppStartup;

/**
 * Application entry point.
 */
public final class MyApplication extends Application implements Configuration.Provider {

    public static MyApplication instance;
    public static Context appContext;

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Logging is set to INFO and above. onCreate passes this configuration to
        // WorkManager.initialize.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyApplication.Companion.setInstance(this);
        MyApplication.Companion.setContext(getApplicationContext());

        WorkManager.initialize(this, getWorkManagerConfiguration());

        MobileAds.initialize(this);

        // This runs last, so the context it reads through Companion has already been set a few
        // lines above.
        AppStartup.init(Companion.getContext());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Context getContext() {
            return MyApplication.appContext;
        }

        public final void setContext(Context context) {
            MyApplication.appContext = context;
        }

        public final void setInstance(MyApplication application) {
            MyApplication.instance = application;
        }

        private Companion() {}
    }
}
