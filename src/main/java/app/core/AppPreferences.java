/*
 * Wraps one private SharedPreferences file as a process-wide singleton that Companion creates on
 * first use. When no value is stored, reads fall back to the key's DefaultSettings entry. That
 * entry is converted, or logged when its type does not match, and a key with no entry reads as
 * false, 0, 0.0 or "". Writes go through the editor field. Outside a batch each setter opens an
 * editor, stages one change and applies it at once; between startBatch and commit, changes pile up
 * in one editor and are applied together. The batchMode flag and the editor are shared by every
 * caller of the singleton.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication;

public final class AppPreferences {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until a Companion factory first runs; after that every factory call returns this
     * object, whichever Context it was given.
     */
    private static AppPreferences instance;
    /**
     * True from startBatch until commit; while it is true, setters stage changes without applying
     * them.
     */
    private boolean batchMode;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    /**
     * Forwards to the private constructor so Companion can build instances; the marker is ignored.
     */
    public AppPreferences(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private AppPreferences(Context context) {
        // The file name is the package name followed by ".CIDS.APP_SETTINGS", opened with
        // MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".CIDS.APP_SETTINGS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    /**
     * Returns the raw field, which is null before any Companion factory call;
     * Companion.getInstance creates it instead.
     */
    public static final AppPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }

    /**
     * Companion.getInstanceWithContext for Kotlin callers: Kotlin reads AppPreferences.Companion as
     * the nested class, not as the field, so it cannot reach the companion's members.
     */
    public static final AppPreferences getInstanceWithContext(Context context) {
        return Companion.getInstanceWithContext(context);
    }

    public final boolean containsKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.contains(key);
    }

    /**
     * The fallback comes from DefaultSettings, or is false, whatever callerDefault is. For example, an unset
     * "call_reduce_ring_volume" gives true. A null key skips the defaults.
     */
    public final boolean getBoolean(String key, boolean callerDefault) {
        boolean fallback = false;
        // A stored value always wins; DefaultSettings is only consulted for keys never written or
        // since removed.
        if (!this.prefs.contains(key)) {
            Object defaultValue = key != null ? new DefaultSettings().get(key) : null;
            if (defaultValue != null) {
                if (defaultValue instanceof Boolean) {
                    fallback = (Boolean) defaultValue;
                } else if (defaultValue instanceof String) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case.
                    fallback = Boolean.parseBoolean((String) defaultValue);
                } else {
                    // Any other type, such as the Integer 2 for "call_initial_delay", is logged
                    // and the fallback stays false.
                    Log.d("AppPreferences", "Must have a {Boolean} default value! for this key ==> {" + key + "}");
                }
                return this.prefs.getBoolean(key, fallback);
            }
        }
        // Reached when the key is stored or has no default entry, so an unknown unset key reads
        // false.
        return this.prefs.getBoolean(key, false);
    }

    public final float getFloat(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        float fallback = 0.0f;
        // For example, unset "tts_speech_rate" yields its Float default 1.0, while unset
        // "flash_on_time" has the Integer 300, fails the Float check, logs and returns 0.0.
        if (!this.prefs.contains(key)) {
            Object defaultValue = new DefaultSettings().get(key);
            if (defaultValue != null) {
                if (defaultValue instanceof Float) {
                    fallback = ((Number) defaultValue).floatValue();
                } else if (defaultValue instanceof String) {
                    // A String default that does not parse as a float gives 0.0 and a log line.
                    Float parsed = kotlin.text.StringsKt.toFloatOrNull((String) defaultValue);
                    fallback = parsed != null ? parsed.floatValue() : 0.0f;
                    if (parsed == null) {
                        Log.d("AppPreferences", "Must have a {Float} default value! for this key => {" + key + "}");
                    }
                } else {
                    Log.d("AppPreferences", "Must have a {Float} default value! for this key => {" + key + "}");
                }
                return this.prefs.getFloat(key, fallback);
            }
        }
        return this.prefs.getFloat(key, 0.0f);
    }

    public final int getInt(String key) {
        int fallback = 0;
        Intrinsics.checkNotNullParameter(key, "key");
        if (!this.prefs.contains(key)) {
            // For example, unset "call_initial_delay" returns its Integer default 2; a Boolean
            // default such as "call_announce_switch" logs and returns 0.
            Object defaultValue = new DefaultSettings().get(key);
            if (defaultValue != null) {
                if (defaultValue instanceof Integer) {
                    fallback = ((Number) defaultValue).intValue();
                } else if (defaultValue instanceof String) {
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull((String) defaultValue);
                    if (parsed != null) {
                        fallback = parsed.intValue();
                    } else {
                        Log.d("AppPreferences", "Must have a {Integer} default value! for this key => {" + key + "}");
                    }
                } else {
                    Log.d("AppPreferences", "Must have a {Integer} default value! for this key => {" + key + "}");
                }
                return this.prefs.getInt(key, fallback);
            }
        }
        return this.prefs.getInt(key, 0);
    }

    /**
     * Skips DefaultSettings entirely: an unset key gives the caller's defaultValue.
     */
    public final int getIntOrDefault(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getInt(key, defaultValue);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!this.prefs.contains(key)) {
            Object defaultValue = new DefaultSettings().get(key);
            if (defaultValue != null) {
                // Any default type is turned into text, so unset "call_initial_delay" reads as
                // "2".
                String value = this.prefs.getString(key, defaultValue.toString());
                return value == null ? "" : value;
            }
        }
        String value = this.prefs.getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * Always replaces the editor, so a second startBatch before commit drops the changes staged by
     * the first.
     */
    public final void startBatch() {
        this.batchMode = true;
        this.editor = this.prefs.edit();
    }

    /**
     * Applies through Editor.apply, which updates memory at once and writes to disk in the
     * background; without a prior startBatch the editor is null and nothing happens.
     */
    public final void commit() {
        this.batchMode = false;
        if (this.editor != null) {
            this.editor.apply();
        }
        this.editor = null;
    }

    /**
     * Outside a batch it opens an editor for the coming write; inside one it keeps the editor from
     * startBatch.
     */
    private final void ensureEditor() {
        if (!this.batchMode && this.editor == null) {
            this.editor = this.prefs.edit();
        }
    }

    /**
     * Applies and clears the editor after each single write; inside a batch it leaves the staged
     * change for commit.
     */
    private final void commitIfNotBatch() {
        if (!this.batchMode) {
            if (this.editor != null) {
                this.editor.apply();
            }
            this.editor = null;
        }
    }

    /**
     * Every setter runs ensureEditor, stages its change, then commitIfNotBatch, so the same call
     * is immediate or part of a batch depending on batchMode.
     */
    public final void setBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        ensureEditor();
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
        commitIfNotBatch();
    }

    public final void setFloat(String key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        ensureEditor();
        if (this.editor != null) {
            this.editor.putFloat(key, value);
        }
        commitIfNotBatch();
    }

    public final void setInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        ensureEditor();
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
        commitIfNotBatch();
    }

    public final void setString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        ensureEditor();
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
        commitIfNotBatch();
    }

    /**
     * Removing makes the key unset again, so later reads fall back to DefaultSettings.
     */
    public final void removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ensureEditor();
        if (this.editor != null) {
            this.editor.remove(key);
        }
        commitIfNotBatch();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the singleton on the first call from the application context returned by
         * MyApplication.Companion.getContext().
         */
        public final AppPreferences getInstance() {
            if (AppPreferences.getInstance() == null) {
                AppPreferences.setInstance(new AppPreferences(MyApplication.Companion.getContext(), null));
            }
            AppPreferences instance = AppPreferences.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        /**
         * The context is used only if no instance exists yet; later calls ignore it.
         */
        public final AppPreferences getInstanceWithContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (AppPreferences.getInstance() == null) {
                AppPreferences.setInstance(new AppPreferences(context, null));
            }
            AppPreferences instance = AppPreferences.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
