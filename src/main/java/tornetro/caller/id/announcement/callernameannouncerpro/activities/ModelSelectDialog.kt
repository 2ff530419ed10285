/*
 * Lets the user pick any mix of three modes with checkboxes, each stored as a boolean in
 * AppPreferences under a key passed in the fragment arguments. onCreateDialog reads the keys,
 * inflates the layout and checks each box from its stored value. It registers the positive button
 * with no listener. onStart then attaches saveSelection to that button. saveSelection rejects a
 * state with nothing checked and shows a toast, otherwise writes all three flags in one batch,
 * joins the labels of the checked boxes and hands them to the host activity, which must implement
 * IModeSelectDialog.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.core.AppPreferences
import app.core.SystemUtils
import tornetro.caller.id.announcement.callernameannouncerpro.R

class ModelSelectDialog : DialogFragment() {

    /**
     * The keys come from the "mode_key_normal", "mode_key_vibrate" and "mode_key_silent"
     * arguments, and a missing argument becomes an empty-string key.
     */
    private lateinit var modeKeyNormal: String
    private lateinit var modeKeyVibrate: String
    private lateinit var modeKeySilent: String

    private lateinit var normalCheckBox: CheckBox
    private lateinit var vibrateCheckBox: CheckBox
    private lateinit var silentCheckBox: CheckBox
    private lateinit var appPreferences: AppPreferences

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so its buttons exist by this point, which they do not
        // while onCreateDialog runs.
        val dialog = getDialog() as? AlertDialog
        if (dialog != null) {
            // Replace the positive button handler so the dialog stays open when nothing is selected
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setOnClickListener { saveSelection(dialog, it) }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostActivity = requireActivity()
        val inflater = hostActivity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_mode_select, null)
        appPreferences = AppPreferences.getInstanceWithContext(requireContext())
        val bundle = arguments
        if (bundle != null) {
            modeKeyNormal = bundle.getString("mode_key_normal") ?: ""
            modeKeyVibrate = bundle.getString("mode_key_vibrate") ?: ""
            modeKeySilent = bundle.getString("mode_key_silent") ?: ""
        }

        normalCheckBox = dialogView.findViewById<CheckBox>(R.id.dialog_cb_normal)
        vibrateCheckBox = dialogView.findViewById<CheckBox>(R.id.dialog_cb_vibrate)
        silentCheckBox = dialogView.findViewById<CheckBox>(R.id.dialog_cb_silent)

        // Set initial checkbox states
        normalCheckBox.isChecked = appPreferences.getBoolean(modeKeyNormal, false)
        vibrateCheckBox.isChecked = appPreferences.getBoolean(modeKeyVibrate, false)
        silentCheckBox.isChecked = appPreferences.getBoolean(modeKeySilent, false)

        // Build the dialog
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(bundle?.getString("mode_key_title"))
            .setView(dialogView)
            .setPositiveButton(R.string.positive_button, null)
            .setNegativeButton(R.string.negative_button, null)
            .create()

    }


    fun saveSelection(dialog: AlertDialog, button: View) {
        val isNormal = normalCheckBox.isChecked
        val isVibrate = vibrateCheckBox.isChecked
        val isSilent = silentCheckBox.isChecked

        // At least one mode must stay checked, and on rejection nothing is written and the dialog
        // stays open.
        if (!isNormal && !isVibrate && !isSilent) {
            // Show a toast message if no mode is selected
            SystemUtils.showLongToast(
                requireContext(),
                getString(R.string.no_mode_selected)
            )

            return
        }

        // Save changes using AppPreferences
        appPreferences.startBatch()
        // Unchecked modes are written explicitly as false, so the stored state always matches all
        // three boxes.
        appPreferences.setBoolean(modeKeyNormal, isNormal)
        appPreferences.setBoolean(modeKeyVibrate, isVibrate)
        appPreferences.setBoolean(modeKeySilent, isSilent)
        appPreferences.commit()

        // Labels are joined in fixed order, normal then vibrate then silent, so with normal and
        // silent checked the result is the normal label, ", ", then the silent label.
        val selectedModes = mutableListOf<CharSequence>()
        if (isNormal) selectedModes.add(normalCheckBox.text)
        if (isVibrate) selectedModes.add(vibrateCheckBox.text)
        if (isSilent) selectedModes.add(silentCheckBox.text)

        // Notify the activity about the selected modes
        (requireActivity() as IModeSelectDialog).onModesSelected(TextUtils.join(", ", selectedModes).toString())
        dialog.dismiss()
    }

    /**
     * Implemented by the host activity to receive the comma-separated labels of the saved modes.
     */
    interface IModeSelectDialog {
        fun onModesSelected(selectedModes: String)
    }

}
