/*
 * Turns a charger plug or unplug broadcast into a spoken message that a TTS service delivers.
 * onReceive maps the action to a connected flag and leaves early for any other action or when the
 * switch is off. It then picks the matching text and appends the level from getBatteryLevel only
 * when that level is known.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSService

/**
 * Registered by BatteryService for ACTION_POWER_CONNECTED and ACTION_POWER_DISCONNECTED. With
 * "charger_plug_in_out_announce_switch" on it says "Charger connected" or "Charger disconnected"
 * with the battery level through BatteryChargerTTSService ("tts_for_charger").
 */
class PowerConnectionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before preferences are read.
        val connected = when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> true
            Intent.ACTION_POWER_DISCONNECTED -> false
            else -> return
        }
        // When the switch is off, nothing is read or started.
        if (!AppPreferences.getInstanceWithContext(context).getBoolean("charger_plug_in_out_announce_switch", false)) return

        var text = context.getString(
            if (connected) R.string.tts_charger_connected else R.string.tts_charger_disconnected
        )
        val level = getBatteryLevel(context)
        // A result of -1 means the level is unknown, so only the plain connected or disconnected
        // text is spoken.
        if (level >= 0) {
            text += ", " + context.getString(R.string.tts_battery_level, level)
        }
        val serviceIntent = Intent(context, BatteryChargerTTSService::class.java)
        serviceIntent.putExtra("text_to_speech", text)
        serviceIntent.putExtra("tts_for", "tts_for_charger")
        // Started as a foreground service, so the service has to call startForeground soon after
        // it starts.
        ContextCompat.startForegroundService(context, serviceIntent)
    }

    /** The battery level in percent from the sticky ACTION_BATTERY_CHANGED, or -1 if unknown. */
    private fun getBatteryLevel(context: Context): Int {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent, or null if there is none.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return -1
        // Integer division truncates: level 199 on scale 200 gives 99, and level 45 on scale 50
        // gives 90.
        return level * 100 / scale
    }
}
