package sms

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for ACTION_SCREEN_OFF by TTSService and FlashLightService, so a press of the power
 * button stops the announcement or the flashing. Stopping the service runs its onDestroy, which
 * stops the speech or the torch.
 */
class ScreenOffReceiver(private val service: Service) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_SCREEN_OFF == intent.action) {
            service.stopSelf()
        }
    }
}
