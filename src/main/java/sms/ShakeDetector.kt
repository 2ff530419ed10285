package sms

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer listener that reports a shake. A reading counts as a shake when the total force
 * is above SHAKE_THRESHOLD_GRAVITY times gravity; shakes closer than SHAKE_SLOP_TIME_MS to the last
 * reported one are ignored, so one shake of the phone is reported once.
 */
class ShakeDetector(private val listener: ShakeListener) : SensorEventListener {

    interface ShakeListener {
        fun onShake()
    }

    private var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        // About 1 while the phone lies still, whatever its orientation.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            if (lastShakeTime + SHAKE_SLOP_TIME_MS > now) return
            lastShakeTime = now
            listener.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME_MS = 500L
    }
}
