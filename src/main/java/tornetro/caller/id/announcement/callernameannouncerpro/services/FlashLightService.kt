/*
 * Blinks the camera torch from a foreground service, in the mode named by the start intent.
 * onCreate marks the service as running in preferences, posts its notification, and registers the
 * receivers and shake listener that the preferences enable. It then builds the worker thread
 * without starting it. onStartCommand sets the cycle count and optional times from the intent,
 * then starts that thread once. flashLoop switches the torch through turnFlashOn and turnFlashOff,
 * which track state in isFlashOn so repeated calls do nothing. Each stop path ends in stopSelf,
 * and onDestroy turns the torch off, interrupts the thread, unregisters whatever was registered
 * and clears the running flag.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.services

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication
import tornetro.caller.id.announcement.callernameannouncerpro.R
import sms.ScreenOffReceiver
import sms.ShakeDetector

/**
 * Foreground service that blinks the torch on a worker thread. The blinking runs while the
 * "is_flash_service_running" preference is true, at most flashCount times, and onDestroy sets it
 * back to false.
 */
class FlashLightService : Service() {
    /**
     * Tracks whether the torch was last switched on; turnFlashOn returns early and turnFlashOff
     * does nothing while this already has the wanted value.
     */
    private var isFlashOn = false
    /**
     * Milliseconds the torch stays on and then off in each cycle. Both are read from preferences
     * in onCreate and replaced by the intent extras in test mode.
     */
    private var flashOnTime = 0
    private var flashOffTime = 0
    private var camera: android.hardware.Camera? = null
    private var cameraParameters: android.hardware.Camera.Parameters? = null
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Assigned in onCreate but started only by onStartCommand; onDestroy reads it, so onCreate
     * must get as far as assigning it.
     */
    private lateinit var thread: Thread
    private var powerButtonReceiver: BroadcastReceiver? = null
    private var screenOnReceiver: BroadcastReceiver? = null
    private var shakeDetector: ShakeDetector? = null
    private var sensorManager: SensorManager? = null
    private lateinit var preferences: AppPreferences
    /**
     * Upper bound on blink cycles: 100 unless onStartCommand sets it for a known mode, and an
     * unknown or missing mode keeps the current value.
     */
    private var flashCount = 100

    /**
     * Stops the preview, clears the callback and releases the camera before releasing its texture,
     * then nulls both fields so a second call does nothing. onCreate calls it before opening the
     * camera and onDestroy after interrupting the thread.
     */
    private fun releaseCamera() {
        if (camera != null) {
            camera?.let { camera ->
                camera.stopPreview()
                camera.setPreviewCallback(null)
                camera.release()
            }
            camera = null
        }
        if (surfaceTexture != null) {
            surfaceTexture?.let { surfaceTexture ->
                surfaceTexture.release()
            }
            surfaceTexture = null
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        super.onCreate()
        preferences = AppPreferences.getInstanceWithContext(this)
        // Set before the thread exists so flashLoop's while condition holds on its first check.
        preferences.setBoolean("is_flash_service_running", true)
        val intent: Intent = Intent(applicationContext, FlashLightService::class.java)
        // Tapping the notification delivers this action back to onStartCommand, which stops the
        // service.
        intent.setAction("action_stop_service_flash")
        val stopPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this,
                53,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Before Android 12, FLAG_CANCEL_CURRENT replaces any pending intent already held for
            // the same request code with this one.
            PendingIntent.getService(this, 53, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val packageName = MyApplication.getInstance().packageName
        // The channel id is built from the package name. On Android 8 and later the channel must
        // exist before the notification is posted, and creating an existing channel again does not
        // add a second one.
        val channelId = "$packageName.services.FlashLightService"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setShowBadge(false)
            getSystemService(NotificationManager::class.java)?.also { notificationManager ->
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(getString(R.string.flash_notification_title))
        builder.setContentText(getString(R.string.flash_notification_text))
        builder.setContentIntent(stopPendingIntent)
        builder.setSmallIcon(R.drawable.ic_call)
        builder.setColor(ContextCompat.getColor(this, R.color.accent_color))
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
        builder.setSound(null)
        builder.setShowWhen(false)
        // Makes the service foreground with this notification; it stays in the foreground until
        // stopped.
        startForeground(3, builder.build())
        if (preferences.getBoolean("disable_flash_by_power_button", false)) {
            val intentFilter: IntentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            // Registered only when the preference is on, otherwise the field stays null; onDestroy
            // unregisters only a non-null receiver.
            powerButtonReceiver = ScreenOffReceiver(this).also { screenOffReceiver ->
                registerReceiver(screenOffReceiver, intentFilter)
            }
        }
        // "Disable when screen on": the screen turning on stops the service as well.
        if (preferences.getBoolean("disable_flash_when_screen_on", false)) {
            screenOnReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    stopSelf()
                }
            }.also { receiver ->
                registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON))
            }
        }
        if (preferences.getBoolean("disable_flash_by_shake", false)) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // A detected shake calls stopFlashService with this service, which stops it and so
            // leads to onDestroy.
            val detector: ShakeDetector = ShakeDetector(object : ShakeDetector.ShakeListener {
                override fun onShake() {
                    stopFlashService(this@FlashLightService)
                }
            })
            sensorManager?.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_UI)
            // Kept so onDestroy can pass the same listener to unregisterListener.
            shakeDetector = detector
        }
        if (!isTorchApiAvailable()) {
            releaseCamera()
            try {
                camera = android.hardware.Camera.open().also { camera ->
                    camera.setParameters(camera.getParameters())
                    camera.setPreviewTexture(SurfaceTexture(0))
                    camera.startPreview()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stopSelf()
            }
        }
        // These preference values hold unless a test-mode start command overrides them.
        flashOnTime = preferences.getInt("flash_on_time")
        flashOffTime = preferences.getInt("flash_off_time")
        // The thread is only built here, so onStartCommand can set flashCount and the times from
        // the intent before starting it.
        thread = Thread {
            flashLoop()
        }
    }

    /**
     * Interrupting the thread wakes it from Thread.sleep and ends the loop, even if a new instance
     * sets the preference again. Clearing the preference below ends the loop's while condition too.
     */
    override fun onDestroy() {
        if (isTorchApiAvailable()) {
            if (isFlashOn) {
                setTorchOff()
            }
        }
        if (!thread.isInterrupted) {
            thread.interrupt()
        }
        releaseCamera()
        powerButtonReceiver?.let { receiver ->
            unregisterReceiver(receiver)
        }
        screenOnReceiver?.let { receiver ->
            unregisterReceiver(receiver)
        }
        sensorManager?.let { sensorManager ->
            sensorManager.unregisterListener(shakeDetector)
        }
        preferences.setBoolean("is_flash_service_running", false)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no mode, so the thread is not started and the service stops.
        if (intent == null) {
            stopSelf()
            return super.onStartCommand(null, flags, startId)
        }
        if ("action_stop_service_flash" == intent.action) {
            stopSelf()
        } else {
            val flashFor = intent.getStringExtra("flash_for")
            flashFor?.let {
                when (it) {
                    "flash_for_apps" -> {
                        // Apps and SMS take their cycle counts from preferences, while call and
                        // test use a fixed 1000 cycles.
                        flashCount = preferences.getInt("flash_count_notification")
                    }
                    "flash_for_call" -> {
                        flashCount = 1000
                    }
                    "flash_for_test" -> {
                        flashCount = 1000
                        // Test mode defaults to 300 ms on and 300 ms off when the extras are
                        // missing. With 1000 cycles that is at most 1000 × 600 ms = 600 seconds of
                        // blinking.
                        flashOnTime = intent.getIntExtra("flash_on_time", 300)
                        flashOffTime = intent.getIntExtra("flash_off_time", 300)
                    }
                    "flash_for_sms" -> {
                        flashCount = preferences.getInt("flash_count_sms")
                    }
                }

            }
            // Only a thread that has never started is started. Later start commands while blinking
            // only update the mode values, and a finished thread is not run again.
            if (thread.state === Thread.State.NEW) {
                thread.start()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // The CameraManager torch API is always used
    fun isTorchApiAvailable(): Boolean {
        return true
    }

    /**
     * Each cycle keeps the torch on for flashOnTime ms and off for flashOffTime ms. When the
     * preference turns false or flashCount cycles have run, the torch is switched off and the
     * service stops.
     */
    fun flashLoop() {
        var cycles = 0
        // The post-increment compares before counting. With flashCount 3 the checks are 0<3, 1<3
        // and 2<3, then 3<3 fails, giving three cycles; 0 or a negative count runs none. The
        // preference is read first, so a cleared flag ends the loop before another cycle.
        while (preferences.getBoolean("is_flash_service_running", false) && cycles++ < flashCount) {
            try {
                turnFlashOn()
                Thread.sleep(flashOnTime.toLong())
                turnFlashOff()
                Thread.sleep(flashOffTime.toLong())
            } catch (e: InterruptedException) {
                // An interrupt comes from onDestroy: it stops the service and ends the loop, so the
                // torch is not switched on again after the service is gone.
                stopSelf()
                break
            }
        }
        // The break after an interrupt also lands here, so the torch is switched off if the
        // interrupt came while it was on.
        turnFlashOff()
        stopSelf()
    }

    /**
     * Does nothing unless isFlashOn is true, so a second call, or one before any turnFlashOn, has
     * no effect.
     */
    private fun turnFlashOff() {
        if (isFlashOn) {
            if (isTorchApiAvailable()) {
                setTorchOff()
            } else {
                try {
                    cameraParameters?.let { it.flashMode = android.hardware.Camera.Parameters.FLASH_MODE_OFF }
                    camera?.let {
                        it.setParameters(cameraParameters)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "turnOffBelow23: Unable to turn on flash.")
                    e.printStackTrace()
                    stopSelf()
                }
            }
            isFlashOn = false
        }
    }

    private fun turnFlashOn() {
        if (isFlashOn) return
        if (isTorchApiAvailable()) {
            try {
                val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
                // Uses the first id in the camera list; an empty list throws, and the catch turns
                // that into stopSelf.
                val cameraId = cameraManager.cameraIdList[0]
                cameraManager.setTorchMode(cameraId, true)
            } catch (e: Exception) {
                Log.e(TAG, "turnOn23: Unable to turn on flash.")
                e.printStackTrace()
                stopSelf()
            }
        } else {
            try {
                cameraParameters?.let { it.flashMode = android.hardware.Camera.Parameters.FLASH_MODE_TORCH }
                camera?.let {
                    it.setParameters(cameraParameters)
                }
            } catch (e: Exception) {
                Log.e(TAG, "turnOnBelow23: Unable to turn on flash.")
                e.printStackTrace()
                stopSelf()
            }
        }
        isFlashOn = true
    }

    /**
     * Switches off the torch of the first camera id directly, without reading or changing
     * isFlashOn; onDestroy checks isFlashOn itself before calling it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setTorchOff() {
        try {
            val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
            cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
        } catch (e: Exception) {
            Log.e(TAG, "turnOff23: Unable to turn on flash.")
            e.printStackTrace()
            stopSelf()
        }
    }

    /**
     * Stops the service passed in, not necessarily the receiver; the shake listener passes this
     * service.
     */
    fun stopFlashService(flashLightService: FlashLightService) {
        flashLightService.stopSelf()
    }

    companion object {
        private val TAG = FlashLightService::class.java.simpleName
    }
}
