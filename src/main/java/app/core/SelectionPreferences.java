package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import b4.g_2;
import b4.l_2;

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication;

/**
 * Uses its own "<package>.app.selected" file. The package name comes from MyApplication, not from
 * the passed context.
 */
public final class SelectionPreferences {
    public static final Companion Companion = new Companion((g_2) null);
    private static volatile SelectionPreferences instance;
    private boolean batchMode;
    private SharedPreferences.Editor editor;
    private final SharedPreferences prefs;

    public SelectionPreferences(Context context, g_2 marker) {
        this(context);
    }

    private SelectionPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyApplication.Companion.getWorkManagerConfiguration().getPackageName() + ".app.selected", 0);
        l_2.d(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public static final SelectionPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(SelectionPreferences selectionPreferences) {
        instance = selectionPreferences;
    }

    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Double-checked locking. The volatile field makes the instance fully visible to other
         * threads. The first caller's context is the one kept.
         */
        public final SelectionPreferences getInstance(Context context) {
            l_2.e(context, "context");
            SelectionPreferences instance = SelectionPreferences.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = SelectionPreferences.getInstance();
                    if (instance == null) {
                        instance = new SelectionPreferences(context, null);
                        SelectionPreferences.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    public final boolean containsKey(String key) {
        // A null key yields false instead of reaching prefs.
        return key != null && this.prefs.contains(key);
    }

    public final void startBatch() {
        this.batchMode = true;
        this.editor = this.prefs.edit();
    }

    /**
     * Applies everything staged since startBatch, then leaves batch mode.
     */
    public final void endBatch() {
        this.batchMode = false;
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.apply();
        }
        this.editor = null;
    }

    /**
     * Staged while batching, applied immediately otherwise.
     */
    public final void setBoolean(String key, boolean z) {
        l_2.e(key, "key");
        if (!this.batchMode && this.editor == null) {
            this.editor = this.prefs.edit();
        }
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, z);
        }
        if (!this.batchMode) {
            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.apply();
            }
            this.editor = null;
        }
    }
}
