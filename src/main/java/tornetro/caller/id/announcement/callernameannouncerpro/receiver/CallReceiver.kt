/*
 * Reacts to phone-state broadcasts by speaking the caller's name through TTSService, blinking
 * FlashLightService and restoring saved volumes once the phone is idle again. onReceive hands the
 * intent to handlePhoneStateIntent a second later. When the intent carries no number,
 * PhoneNumberFetcher supplies one through onPhoneNumber, and both paths end in handleCallState.
 * That method picks its branch by comparing the live TelephonyManager call state with the
 * last_state saved in AppPreferences, then stores the new state. For a ringing call
 * announceCallerName runs before triggerFlashAlert, and the helper methods rely on handleCallState
 * having set appPreferences first.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Display

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.core.AppPreferences
import app.core.PhoneNumberFetcher
import app.core.SystemUtils

import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService
import tornetro.caller.id.announcement.callernameannouncerpro.services.TTSService

import provider.AnnouncerContract

import java.util.Locale

private const val TAG="CallReceiver"
/**
 * Keeps the number and state of the latest broadcast in fields, so the asynchronous
 * PhoneNumberFetcher callback can resume with them.
 */
class CallReceiver : BroadcastReceiver(), PhoneNumberFetcher.OnPhoneNumberListener {

    /**
     * Stays null until the broadcast extras or PhoneNumberFetcher supply a number; handleCallState
     * announces only a non-null number.
     */
    private var phoneNumber: String? = null
    /**
     * Starts idle and is left unchanged when a broadcast carries an EXTRA_STATE value that none of
     * the three constants match.
     */
    private var currentState = idleState
    // The contact row's call_flash (and turn_off_all), read with the name before the flash starts.
    private var contactCallFlash = true
    /**
     * Set in onReceive so that onPhoneNumber and sendEndCallBroadcast have a context when they run
     * later.
     */
    private lateinit var appContext: Context
    /**
     * Assigned on each handleCallState call. playAnnouncement, triggerFlashAlert,
     * buildAnnouncementText and restoreVolumes read it, so calling them before handleCallState
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appPreferences: AppPreferences

    companion object {
        private const val offhookState =  TelephonyManager.CALL_STATE_OFFHOOK
        private const val ringingState =  TelephonyManager.CALL_STATE_RINGING
        private const val idleState = TelephonyManager.CALL_STATE_IDLE

    }

    /**
     * Main-thread handler that delays volume restoring and its retries.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Resumes the flow once the number arrives, using the state handlePhoneStateIntent stored;
     * appContext must already have been set by onReceive.
     */
    override fun onPhoneNumber(number: String) {

        phoneNumber = number
        handleCallState(appContext, currentState)
        Log.d(TAG, "getNumPhone: $number")
    }

    /**
     * Sends a local broadcast whose action is the package name followed by .endCall; only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    private fun sendEndCallBroadcast() {

        val broadcaster = LocalBroadcastManager.getInstance(appContext)
        val intent = Intent("${appContext.packageName}.endCall")
        broadcaster.sendBroadcast(intent)

    }

    /**
     * The when below follows telMgr.callState as read now, while the state argument only decides
     * whether the end-call broadcast is sent at the end.
     */
    private fun handleCallState(context: Context, state: Int) {


        val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        appPreferences = AppPreferences.getInstanceWithContext(context)
        val callState = telMgr.callState

        val incomingNumber: String? = phoneNumber
        when (callState) {

            TelephonyManager.CALL_STATE_IDLE -> {

                // A ring that ends in idle with no offhook step, such as a missed or rejected
                // call, stops speech and flash here; after an answered call the offhook branch has
                // already stopped them.
                if (appPreferences.getInt("last_state") == TelephonyManager.CALL_STATE_RINGING) {
                    context.stopService(Intent(context, TTSService::class.java))
                    context.stopService(Intent(context, FlashLightService::class.java))
                    SystemUtils.getCache()
                }
                appPreferences.setBoolean("phone_call_status_picked", false)
                // Volumes are restored about two seconds after every idle state.
                scheduleDelayedAction(context)

            }

            TelephonyManager.CALL_STATE_RINGING -> {
                Log.e("checkAction",incomingNumber+" Number")

                // A fresh ring, coming from idle or from a repeated ringing broadcast, announces
                // and flashes. A ring while last_state is offhook is treated as call waiting and
                // speaks only when call_waiting_switch is on. The flash runs even when no number
                // is known, using contactCallFlash as it stands.
                if (appPreferences.getInt("last_state") == TelephonyManager.CALL_STATE_IDLE || appPreferences.getInt("last_state") == TelephonyManager.CALL_STATE_RINGING) {
                    appPreferences.setBoolean("phone_call_status_picked", false)
                    if (incomingNumber != null) {
                        announceCallerName(context, incomingNumber)
                        Log.e("checkAction","call_in")

                    }
                    triggerFlashAlert(context)


                } else if (appPreferences.getInt("last_state") == TelephonyManager.CALL_STATE_OFFHOOK) {
                    appPreferences.setBoolean("phone_call_status_picked", true)
                    if (appPreferences.getBoolean("call_waiting_switch", false) && incomingNumber != null) {
                        announceCallerName(context, incomingNumber)
                        Log.e("checkAction", "call_waiting")
                    }

                }

            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {

                appPreferences.setBoolean("phone_call_status_picked", true)
                context.stopService(Intent(context, TTSService::class.java))
                context.stopService(Intent(context, FlashLightService::class.java))

            }

        }
        // Saved after the branch so the next broadcast compares against this state; for example,
        // idle then ringing announces, and a following offhook marks the call as picked.
        appPreferences.setInt("last_state", callState)

        if (state == ringingState) {

        } else if ((state == idleState) || (state == offhookState)) {
            sendEndCallBroadcast()


        }

    }

    /**
     * Speaks only when both the global call_announce_switch and SystemUtils.isVoiceAnnounceEnabled
     * allow it; TTSService gets the text and a tts_for_call tag.
     */
    private fun playAnnouncement(context: Context, text: String) {

        if (appPreferences.getBoolean("call_announce_switch", false)) {
            if (SystemUtils.isVoiceAnnounceEnabled(context)) {
                val serviceIntent = Intent(context, TTSService::class.java)
                serviceIntent.putExtra("text_to_speech", text)
                serviceIntent.putExtra("tts_for", "tts_for_call")
                ContextCompat.startForegroundService(context, serviceIntent)

            }
        }

    }

    /**
     * Reads the app's own per-number contact row first, matched on the exact contact_number text,
     * and falls back to the phone's contacts only when no row exists. An empty name, or a null
     * cursor, ends without speaking.
     */
    private fun announceCallerName(context: Context, number: String) {

        if (number.isEmpty()) return
        val uri = AnnouncerContract.ContactEntry.CONTENT_URI
        val lookupUri =
            Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number),
            )

        val projection = arrayOf(
            "turn_off_all",
            "switch_custom_name",
            "custom_name",
            "call_announce",
            "call_flash",
            "contact_name"
        )

        val contactCursor = context.contentResolver.query(
            uri,
            projection,
            "contact_number =?",
            arrayOf(number),
            null
        )

        val name = contactCursor?.use { cursor ->

            if (cursor.moveToFirst()) {
                val customNameIndex = cursor.getColumnIndex("custom_name")
                val switchCustomNameIndex = cursor.getColumnIndex("switch_custom_name")
                val turnOffAllIndex = cursor.getColumnIndex("turn_off_all")
                val contactNameIndex = cursor.getColumnIndex("contact_name")
                val callAnnounceIndex = cursor.getColumnIndex("call_announce")
                val callFlashIndex = cursor.getColumnIndex("call_flash")

                val customName = cursor.getString(customNameIndex)
                val contactName = cursor.getString(contactNameIndex)
                val switchCustomName = cursor.getInt(switchCustomNameIndex)
                val turnOffAll = cursor.getInt(turnOffAllIndex)
                // The flash stays allowed only when the row has turn_off_all at 0 and call_flash
                // at 1; a number with no row leaves this field as it was.
                contactCallFlash = turnOffAll == 0 && cursor.getInt(callFlashIndex) == 1

                // A row with turn_off_all set or call_announce off gives an empty name and silences
                // this number; otherwise switch_custom_name of 1 picks the custom name.
                val name = if (turnOffAll == 0 && cursor.getInt(callAnnounceIndex) == 1) {

                    if (switchCustomName == 1) {
                        customName

                    } else
                        contactName
                } else
                    ""


                Log.d(
                    TAG,
                    "setCallAnnouncer: $contactName ---- $customName ---- $switchCustomName ------ $turnOffAll"
                )
                name
            } else {
                Log.d(TAG, "setCallAnnouncer: null")
                // Without a row, the phone's contact name is used. An unknown number is not
                // announced when its switch is off; else it is the number with a space between
                // digits, so "123" becomes "1 2 3" and each digit is read separately, or the name
                // set for unknown numbers.
                lookupContactName(context, number) ?: if (!appPreferences.getBoolean("call_announce_unknown_number_switch", false)) ""
                else if (appPreferences.getBoolean("call_speak_number_of_unknown_number_switch", false)) number.replace("", " ").trim()
                else appPreferences.getString("call_name_for_unknown_number")

            }

        } ?: ""
        if (name.isNotEmpty()) {

            val text = buildAnnouncementText(name)

            playAnnouncement(context, text)

        }

    }

    /**
     * Reads contactCallFlash and phone_call_status_picked, so it must run after announceCallerName
     * and after the picked flag is set for this state.
     */
    private fun triggerFlashAlert(context: Context) {

        val shouldFlash = appPreferences.run {
            // Flashes only when both flash switches are on, the call has not been picked up and
            // the caller's contact row does not turn the flash off.
            if (getBoolean("flash_alert_switch",false) && getBoolean("flash_alert_switch_call", false) &&
                !getBoolean("phone_call_status_picked", false) && contactCallFlash) {
                var screenOn = false
                // When this preference is off, screenOn stays false and the display check is
                // skipped.
                if (getBoolean("disable_flash_when_screen_on", false)) {
                    // Any display that is on skips the flash
                    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
                    displayManager?.displays?.forEach { display -> if (display.state == Display.STATE_ON) screenOn = true }
                }
                // A low battery, or a ringer mode that SystemUtils rejects, also blocks the flash.
                !screenOn && !SystemUtils.isBatteryLow(context) &&
                        SystemUtils.isFlashEnabledForRingerMode(context)
            } else
                false
        }

        if (shouldFlash) {
            val flashIntent = Intent(context, FlashLightService::class.java)
            flashIntent.putExtra("flash_for", "flash_for_call")
            // The service is tagged flash_for_call; the idle and offhook branches of
            // handleCallState stop it again.
            ContextCompat.startForegroundService(context, flashIntent)
        }
    }

    /**
     * Runs restoreVolumes 1992 ms later on the main thread; restoreVolumes calls this again to
     * retry after a failed ring-volume change.
     */
    private fun scheduleDelayedAction(context: Context) {
        mainHandler.postDelayed({
            restoreVolumes(context)
        }, 1992)

    }



    /**
     * Joins the before text, the name and the after text with the separator from SystemUtils, or
     * gives just the separator and the name when call_speak_name_only is on, then lowercases the
     * result. With a space separator, before "incoming call from", a name that
     * expandTitleAbbreviation leaves as "Ann" and after "calling", the result is "incoming call
     * from ann calling".
     */
    private fun buildAnnouncementText(name: String): String {

        val space = SystemUtils.getTtsSeparator()
        val before = appPreferences.getString("call_text_before")
        val after = appPreferences.getString("call_text_after")

        val expandedName = SystemUtils.expandTitleAbbreviation(name)

        val toSpeak = if (appPreferences.getBoolean("call_speak_name_only", false))
            concat(space, expandedName)
        else
            before + space + expandedName + space + after

        return toSpeak.lowercase(Locale.getDefault())

    }


    /**
     * Sets the ring and music streams back to the volumes saved in preferences, each only while
     * its restore flag is set, and clears the flag once done. A saved ring volume of 0 is skipped
     * and its flag stays set. A ring-volume exception retries after 1992 ms, and this repeats
     * until the call succeeds. Music is restored even at 0, with no retry.
     */
    fun restoreVolumes(context: Context) {

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val restoreRing = appPreferences.getBoolean("audio_restore_ring_volume", false)
        val restoreMusic = appPreferences.getBoolean("audio_restore_music_volume", false)


        if (restoreRing) {
            try {

                val ringVolume = appPreferences.getInt("audio_user_ring_volume")
                if (ringVolume > 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0)

                    appPreferences.setBoolean("audio_restore_ring_volume", false)
                    SystemUtils.doNothing()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                scheduleDelayedAction(context)
            }


        }

        if (restoreMusic) {

            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                appPreferences.getInt("audio_user_music_volume"),
                0,
            )
            appPreferences.setBoolean("audio_restore_music_volume", false)
            SystemUtils.doNothing()

        }

    }


    /**
     * Only stores the context; the real work runs about one second later on the main looper, so
     * handleCallState reads the call state at that later moment.
     */
    override fun onReceive(context: Context, intent: Intent) {

        appContext = context
        Handler(Looper.getMainLooper()).postDelayed({

            handlePhoneStateIntent(intent, this, context)

        }, 1000)
    }


    // This function processes the PHONE_STATE intent
    private fun handlePhoneStateIntent(
        intent: Intent,
        receiver: CallReceiver,
        context: Context
    ) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED != intent.action) {
            Log.e("checkAction", "Received unsupported Intent: $intent")
            return
        }
        Log.e("checkAction", "call_Receiver")

        val stateName = intent.extras?.getString(TelephonyManager.EXTRA_STATE)

        receiver.phoneNumber = intent.extras?.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)

        receiver.currentState = when (stateName) {
            TelephonyManager.EXTRA_STATE_IDLE -> idleState
            TelephonyManager.EXTRA_STATE_OFFHOOK -> offhookState
            TelephonyManager.EXTRA_STATE_RINGING -> ringingState
            else -> receiver.currentState
        }

        // With a number in the extras the state is handled at once; otherwise PhoneNumberFetcher
        // is asked for one and onPhoneNumber continues later.
        if (receiver.phoneNumber != null) {
            receiver.handleCallState(context, receiver.currentState)
        } else {
            PhoneNumberFetcher.getInstance().requestPhoneNumber(receiver)
        }
    }


    /**
     * Returns the display name of the first phone contact that matches the number through
     * PhoneLookup. It returns null when READ_CONTACTS is not granted, the number is null or empty,
     * nothing matches or the column is missing. A null result sends announceCallerName to its
     * unknown-number settings.
     */
    fun lookupContactName(context: Context, number: String?): String? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        if (number.isNullOrEmpty()) return null
        val cr = context.contentResolver
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        var name: String? = null
        cr.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.let { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                if (nameIndex >= 0) name = cursor.getString(nameIndex)
            }
            if (!cursor.isClosed) cursor.close()
        }
        return name
    }

    /**
     * Used by buildAnnouncementText to put the separator in front of the name.
     */
    fun concat(s1: String, s2: String): String = "$s1$s2"

}
