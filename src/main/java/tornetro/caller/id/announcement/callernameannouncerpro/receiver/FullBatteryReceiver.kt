package tornetro.caller.id.announcement.callernameannouncerpro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.AppPreferences
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSService
import tornetro.caller.id.announcement.callernameannouncerpro.services.BatteryChargerTTSWorker
import tornetro.caller.id.announcement.callernameannouncerpro.services.FullBatteryAlarmService

/**
 * Registered by BatteryService for ACTION_BATTERY_CHANGED. A full charge (100 %) while plugged in
 * starts FullBatteryAlarmService ("full_charger_announce_switch"). Unplugged, reaching
 * "battery_threshold" says "battery N percent" through BatteryChargerTTSWorker
 * ("at_battery_announce_switch"), and the system's low-battery state says "Battery low, N percent"
 * through BatteryChargerTTSService with "tts_for_battery" ("low_battery_announce_switch").
 */
class FullBatteryReceiver : BroadcastReceiver() {

    // ACTION_BATTERY_CHANGED arrives often and again on every registration, so each event acts
    // only when its state begins, and again after the state has ended.
    private var full = false
    private var atThreshold = false
    private var low = false

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BATTERY_CHANGED != intent.action) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return
        val percent = level * 100 / scale
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val appPreferences = AppPreferences.getInstanceWithContext(context)

        val nowFull = plugged && percent >= 100
        if (nowFull && !full && appPreferences.getBoolean("full_charger_announce_switch", false)) {
            ContextCompat.startForegroundService(context, Intent(context, FullBatteryAlarmService::class.java))
        }
        full = nowFull

        val nowAtThreshold = !plugged && percent <= appPreferences.getInt("battery_threshold")
        if (nowAtThreshold && !atThreshold && appPreferences.getBoolean("at_battery_announce_switch", false)) {
            // The worker's repeat_time counts the plays after the first one; the screen has no
            // delay settings for battery announcements.
            val inputData = workDataOf(
                "text_to_speech" to context.getString(R.string.tts_battery_level, percent),
                "repeat_time" to appPreferences.getInt("battery_repeat_count") - 1,
                "delay_between" to 0,
                "initial_delay" to 0
            )
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(BatteryChargerTTSWorker::class.java).setInputData(inputData).build()
            )
        }
        atThreshold = nowAtThreshold

        val nowLow = !plugged && intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
        if (nowLow && !low && appPreferences.getBoolean("low_battery_announce_switch", false)) {
            val serviceIntent = Intent(context, BatteryChargerTTSService::class.java)
            serviceIntent.putExtra("text_to_speech", context.getString(R.string.tts_battery_low, percent))
            serviceIntent.putExtra("tts_for", "tts_for_battery")
            ContextCompat.startForegroundService(context, serviceIntent)
        }
        low = nowLow
    }
}
