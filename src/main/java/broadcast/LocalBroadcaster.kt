package broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends broadcasts inside the app's own process through LocalBroadcastManager.
 */
class LocalBroadcaster private constructor(private val manager: LocalBroadcastManager) {

    fun sendBroadcast(intent: Intent): Boolean {
        return manager.sendBroadcast(intent)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LocalBroadcaster {
            return LocalBroadcaster(LocalBroadcastManager.getInstance(context))
        }
    }
}
