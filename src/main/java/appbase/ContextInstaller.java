package appbase;

import android.content.Context;

/**
 * Installs secondary dex files before onCreate. Every supported version (API 24 and later) loads
 * all dex files natively, so there is nothing left to install.
 */
public final class ContextInstaller {
    private ContextInstaller() {
    }

    public static void install(Context base) {
    }
}
