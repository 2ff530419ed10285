package tasks

import tornetro.caller.id.announcement.callernameannouncerpro.services.TTSService

/**
 * One announcement of the text. TTSService posts it on its handler after the initial delay and
 * between repeats, and keeps it as pendingAnnounce so onDestroy can remove it.
 */
class AnnouncementRunnable(private val ttsService: TTSService, private val text: String) : Runnable {
    override fun run() {
        ttsService.speak(text)
    }
}
