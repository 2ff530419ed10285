package sms

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import app.core.SystemUtils
import provider.AnnouncerContract
import tornetro.caller.id.announcement.callernameannouncerpro.receiver.CallReceiver
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService
import tornetro.caller.id.announcement.callernameannouncerpro.services.TTSService
import java.util.Locale

/**
 * Announces an SMS taken from the default SMS app's notification and flashes for it. The sender
 * is looked up like a caller: the app's own contact entry first (turn_off_all, sms_announce,
 * custom name, sms_flash), then the phone's contacts. A sender that is not a number is the name
 * the SMS app shows for a saved contact: it finds the entry by its contact_name, and is spoken as
 * it is when there is none.
 */
class SmsAnnouncer {

    private class ContactEntry(
        val turnOffAll: Boolean,
        val name: String,
        val smsAnnounce: Boolean,
        val smsFlash: Boolean
    )

    fun sendSmsAnnouncement(context: Context, address: String, message: String) {
        val appPreferences = AppPreferences.getInstanceWithContext(context)
        val entry = queryContactEntry(context, address)
        // turn_off_all silences the number for speech and flash alike.
        if (entry != null && entry.turnOffAll) return

        if (appPreferences.getBoolean("sms_announce_switch", false) &&
            (entry == null || entry.smsAnnounce) &&
            SystemUtils.isVoiceAnnounceEnabled(context)
        ) {
            val name = resolveName(context, appPreferences, address, entry)
            if (!name.isNullOrEmpty()) {
                val serviceIntent = Intent(context, TTSService::class.java)
                serviceIntent.putExtra("text_to_speech", buildAnnouncementText(appPreferences, name, message))
                serviceIntent.putExtra("tts_for", "tts_for_sms")
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        }

        triggerFlashAlert(context, appPreferences, entry)
    }

    /**
     * The name to speak, or null when an unknown number is not to be announced. An unknown number
     * is spoken digit by digit ("123" becomes "1 2 3") or replaced by the name set for unknown
     * numbers.
     */
    private fun resolveName(
        context: Context,
        appPreferences: AppPreferences,
        address: String,
        entry: ContactEntry?
    ): String? {
        if (entry != null && entry.name.isNotEmpty()) return entry.name
        if (!isPhoneNumber(address)) return address
        CallReceiver().lookupContactName(context, address)?.let { return it }
        if (!appPreferences.getBoolean("sms_announce_unknown_number_switch", false)) return null
        return if (appPreferences.getBoolean("sms_speak_number_of_unknown_number_switch", false))
            address.replace("", " ").trim()
        else
            appPreferences.getString("sms_name_for_unknown_number")
    }

    private fun buildAnnouncementText(appPreferences: AppPreferences, name: String, message: String): String {
        val space = SystemUtils.getTtsSeparator()
        val expandedName = SystemUtils.expandTitleAbbreviation(name)
        // As for calls: name-only mode puts the separator before the name, otherwise it sits
        // between before-text, name and after-text. The message follows when it is to be read.
        var toSpeak = if (appPreferences.getBoolean("sms_speak_name_only", false))
            space + expandedName
        else
            appPreferences.getString("sms_text_before") + space + expandedName + space +
                    appPreferences.getString("sms_text_after")
        if (appPreferences.getBoolean("sms_read_content", false)) {
            toSpeak = toSpeak + space + message
        }
        return toSpeak.lowercase(Locale.getDefault())
    }

    private fun triggerFlashAlert(context: Context, appPreferences: AppPreferences, entry: ContactEntry?) {
        // The same conditions as for calls and app notifications, with the SMS switch and the
        // contact's own sms_flash.
        val shouldFlash = appPreferences.getBoolean("flash_alert_switch", false) &&
                appPreferences.getBoolean("flash_alert_switch_sms", false) &&
                !appPreferences.getBoolean("phone_call_status_picked", false) &&
                (entry == null || entry.smsFlash) &&
                !SystemUtils.isBatteryLow(context) &&
                SystemUtils.isFlashEnabledForRingerMode(context)
        if (shouldFlash) {
            val flashIntent = Intent(context, FlashLightService::class.java)
            flashIntent.putExtra("flash_for", "flash_for_sms")
            ContextCompat.startForegroundService(context, flashIntent)
        }
    }

    private fun queryContactEntry(context: Context, number: String): ContactEntry? {
        val cursor = context.contentResolver.query(
            AnnouncerContract.ContactEntry.CONTENT_URI,
            arrayOf("turn_off_all", "switch_custom_name", "custom_name", "sms_announce", "sms_flash", "contact_name"),
            "contact_number =? OR contact_name =?",
            arrayOf(number, number),
            null
        ) ?: return null
        return cursor.use { c ->
            if (!c.moveToFirst()) return@use null
            val customName = c.getString(c.getColumnIndexOrThrow("custom_name")) ?: ""
            val contactName = c.getString(c.getColumnIndexOrThrow("contact_name")) ?: ""
            ContactEntry(
                turnOffAll = c.getInt(c.getColumnIndexOrThrow("turn_off_all")) != 0,
                name = if (c.getInt(c.getColumnIndexOrThrow("switch_custom_name")) == 1) customName else contactName,
                smsAnnounce = c.getInt(c.getColumnIndexOrThrow("sms_announce")) != 0,
                smsFlash = c.getInt(c.getColumnIndexOrThrow("sms_flash")) != 0
            )
        }
    }

    /** Digits with the usual +, spaces, dashes and brackets; a name has letters. */
    private fun isPhoneNumber(address: String): Boolean {
        return address.any { it.isDigit() } && address.all { it.isDigit() || it in "+-() ." }
    }
}
