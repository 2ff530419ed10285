/*
 * Holds five optional announcement phrases that Gson fills from JSON keys named by the
 * SerializedName annotations. Each accessor returns its field unchanged, and a key missing from
 * the JSON leaves its field null.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings

import com.google.gson.annotations.SerializedName

data class LanguageText(
    @SerializedName("text_before_call") val text_before_call: String?,
    @SerializedName("text_after_call") val text_after_call: String?,
    @SerializedName("text_before_SMS") val text_before_SMS: String?,
    @SerializedName("text_after_SMS") val text_after_SMS: String?,
    @SerializedName("unknown_number") val unknown_number: String?
) {

    // Getter methods
    fun textBeforeCall(): String? = text_before_call

    fun textAfterCall(): String? = text_after_call

    fun textBeforeSMS(): String? = text_before_SMS

    fun textAfterSMS(): String? = text_after_SMS

    fun unknownNumber(): String? = unknown_number

}
