/*
 * Singleton wrapper over a private SharedPreferences file, used to store boolean flags and remove
 * them. Companion.getInstance creates the instance once with double-checked locking on a volatile
 * field, and later calls return it whatever context they pass. Outside a batch, each write opens
 * an editor, stages the change and applies it at once. Between startBatch and endBatch, writes
 * share one editor and are applied together. containsKey is the only read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication;

public final class SelectionPreferences {
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built object.
     */
    private static volatile SelectionPreferences instance;
    private boolean batchMode;
    private SharedPreferences.Editor editor;
    private final SharedPreferences prefs;

    public SelectionPreferences(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private SelectionPreferences(Context context) {
        // The file name is the application's package name from MyApplication plus ".app.selected",
        // opened through the passed context.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyApplication.Companion.getContext().getPackageName() + ".app.selected", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public static final SelectionPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(SelectionPreferences selectionPreferences) {
        instance = selectionPreferences;
    }

    /**
     * Companion.getInstance(context) for Kotlin callers: Kotlin reads SelectionPreferences.Companion
     * as the nested class, not as the field, so it cannot reach the companion's members.
     */
    public static final SelectionPreferences getInstanceWithContext(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SelectionPreferences getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SelectionPreferences instance = SelectionPreferences.getInstance();
            if (instance == null) {
                // The second check under the lock stops two racing threads from both creating an
                // instance.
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

    /**
     * A null key returns false instead of reaching the preferences.
     */
    public final boolean containsKey(String key) {
        return key != null && this.prefs.contains(key);
    }

    /**
     * Always replaces the editor, so a second startBatch before endBatch drops the changes staged
     * by the first.
     */
    public final void startBatch() {
        this.batchMode = true;
        this.editor = this.prefs.edit();
    }

    /**
     * Applies through Editor.apply; without a batch the editor is null and nothing happens.
     */
    public final void endBatch() {
        this.batchMode = false;
        if (this.editor != null) {
            this.editor.apply();
        }
        this.editor = null;
    }

    public final void setBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Outside a batch a fresh editor is made for this one write and cleared after apply.
        if (!this.batchMode && this.editor == null) {
            this.editor = this.prefs.edit();
        }
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
        if (!this.batchMode) {
            if (this.editor != null) {
                this.editor.apply();
            }
            this.editor = null;
        }
    }

    /**
     * Staged while batching, applied immediately otherwise. Afterwards containsKey is false.
     */
    public final void removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!this.batchMode && this.editor == null) {
            this.editor = this.prefs.edit();
        }
        if (this.editor != null) {
            this.editor.remove(key);
        }
        if (!this.batchMode) {
            if (this.editor != null) {
                this.editor.apply();
            }
            this.editor = null;
        }
    }
}
