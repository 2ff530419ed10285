package tornetro.caller.id.announcement.callernameannouncerpro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSService
import tornetro.caller.id.announcement.callernameannouncerpro.services.FullBatteryAlarmService

/**
 * Registered by BatteryService for ACTION_BATTERY_CHANGED. A full charge while plugged in starts
 * FullBatteryAlarmService ("full_charger_announce_switch"); a level at or below
 * "battery_threshold" while unplugged says "Battery low, N percent" through
 * BatteryChargerTTSService ("low_battery_announce_switch").
 */
class FullBatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BATTERY_CHANGED != intent.action) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return
        val percent = level * 100 / scale
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val appPreferences = AppPreferences.getInstanceWithContext(context)

        // ACTION_BATTERY_CHANGED arrives often and again on every registration, so each event is
        // remembered in preferences and acted on once, until the battery leaves that state:
        // the full alarm until the charger is unplugged, the low announcement until the charger
        // is plugged in or the level is above the threshold again.
        if (plugged && (percent >= 100 || status == BatteryManager.BATTERY_STATUS_FULL)) {
            if (!appPreferences.getBoolean("full_battery_alarm_started", false) &&
                appPreferences.getBoolean("full_charger_announce_switch", false)
            ) {
                appPreferences.setBoolean("full_battery_alarm_started", true)
                ContextCompat.startForegroundService(context, Intent(context, FullBatteryAlarmService::class.java))
            }
        } else if (!plugged) {
            appPreferences.setBoolean("full_battery_alarm_started", false)
        }

        if (!plugged && percent <= appPreferences.getInt("battery_threshold")) {
            if (!appPreferences.getBoolean("low_battery_announced", false) &&
                appPreferences.getBoolean("low_battery_announce_switch", false)
            ) {
                appPreferences.setBoolean("low_battery_announced", true)
                val serviceIntent = Intent(context, BatteryChargerTTSService::class.java)
                serviceIntent.putExtra("text_to_speech", context.getString(R.string.tts_battery_low, percent))
                serviceIntent.putExtra("tts_for", "tts_for_battery")
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        } else {
            appPreferences.setBoolean("low_battery_announced", false)
        }
    }
}
