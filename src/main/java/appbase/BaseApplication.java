package appbase;

import android.app.Application;

/**
 * Base class of the application; MyApplication installs ContextInstaller on it.
 */
public abstract class BaseApplication extends Application {
}
