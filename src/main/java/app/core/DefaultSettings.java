/*
 * Supplies built-in defaults for setting keys: Boolean switches, Integer delays, counts and
 * durations, String announcement texts and one Float speech rate. get rebuilds the whole table in
 * the instance map on every call and returns the entry for the key, or null for a key it does not
 * know. AppPreferences makes a new instance for each lookup and checks the value's type, so each
 * key's default type has to match the getter used to read it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

// Default values for settings that have not been stored yet
public final class DefaultSettings {
    /**
     * Raw map, empty until the first get; its values are autoboxed Boolean, Integer, String or
     * Float.
     */
    private final HashMap defaults = new HashMap();

    /**
     * Every call puts all entries again; repeated puts replace each key's value with the same one,
     * so results do not change between calls.
     */
    public final Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.defaults.put("call_announce_switch", false);
        // Integer defaults like this one are read through getInt; getFloat would log and return
        // 0.0 for them, and getBoolean would give false.
        this.defaults.put("call_initial_delay", 2);
        this.defaults.put("call_announce_repeat_times", 4);
        this.defaults.put("call_delay_between", 4);
        this.defaults.put("call_reduce_ring_volume", true);
        this.defaults.put("call_announce_unknown_number_switch", true);
        this.defaults.put("call_speak_number_of_unknown_number_switch", true);
        // String defaults are returned as they are by getString; getBoolean reads a String default
        // as true only when it equals "true".
        this.defaults.put("call_name_for_unknown_number", "Unknown number");
        this.defaults.put("call_waiting_switch", false);
        this.defaults.put("call_speak_name_only", false);
        this.defaults.put("call_text_before", "");
        this.defaults.put("call_text_after", "is calling.");
        this.defaults.put("sms_announce_switch", false);
        this.defaults.put("sms_initial_delay", 2);
        this.defaults.put("sms_announce_repeat_times", 1);
        this.defaults.put("sms_delay_between", 4);
        this.defaults.put("sms_announce_unknown_number_switch", true);
        this.defaults.put("sms_speak_number_of_unknown_number_switch", true);
        this.defaults.put("sms_name_for_unknown_number", "Unknown number");
        this.defaults.put("sms_read_content", false);
        this.defaults.put("sms_speak_name_only", false);
        this.defaults.put("sms_text_before", "SMS from:");
        this.defaults.put("sms_text_after", "Thank you.");
        // The only Float default, and so the only key for which getFloat finds a usable default.
        this.defaults.put("tts_speech_rate", Float.valueOf(1.0f));
        this.defaults.put("voice_announce_normal", true);
        this.defaults.put("voice_announce_vibrate", false);
        this.defaults.put("voice_announce_silent", false);
        this.defaults.put("voice_testing_text", "Unknown number is calling you.");
        this.defaults.put("flash_alert_switch", false);
        this.defaults.put("flash_alert_switch_call", true);
        this.defaults.put("flash_alert_switch_sms", false);
        this.defaults.put("flash_notification_app_switch", false);
        this.defaults.put("flash_switch_mode_normal", true);
        this.defaults.put("flash_switch_mode_vibrate", false);
        this.defaults.put("flash_switch_mode_silent", false);
        this.defaults.put("disable_flash_when_screen_on", false);
        this.defaults.put("flash_on_time", 300);
        this.defaults.put("flash_off_time", 300);
        this.defaults.put("flash_count_sms", 3);
        this.defaults.put("flash_count_notification", 2);
        this.defaults.put("flash_battery_level", 15);
        this.defaults.put("disable_flash_by_shake", true);
        this.defaults.put("disable_flash_by_power_button", true);
        this.defaults.put("one_time_permission", true);
        this.defaults.put("phone_call_status_picked", false);
        this.defaults.put("audio_restore_ring_volume", false);
        this.defaults.put("audio_restore_music_volume", false);
        this.defaults.put("is_tts_service_running", false);
        this.defaults.put("is_flash_service_running", false);
        this.defaults.put("auto_start_dialog_ok_pressed", false);
        this.defaults.put("caller_info", true);
        this.defaults.put("battery_charger_announce_switch", false);
        this.defaults.put("charger_plug_in_out_announce_switch", true);
        this.defaults.put("full_charger_announce_switch", true);
        this.defaults.put("low_battery_announce_switch", true);
        this.defaults.put("at_battery_announce_switch", true);
        this.defaults.put("battery_threshold", 15);
        this.defaults.put("battery_repeat_count", 1);
        this.defaults.put("charger_alarm_duration", 30);
        this.defaults.put("auto_start_dialog_show_count", 0);
        this.defaults.put("last_state", 0);
        // An unknown key gives null, which the AppPreferences getters treat as having no default.
        if (this.defaults.containsKey(key)) {
            return this.defaults.get(key);
        }
        return null;
    }
}
