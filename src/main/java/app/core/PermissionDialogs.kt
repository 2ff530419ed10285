/*
 * Builds the app's permission requests and its small settings dialogs, which edit one stored
 * preference each. Each show method reads the current value from AppPreferences, fills an
 * AlertDialog, and on confirmation writes the new value back and mirrors it into a caller-supplied
 * TextView label. The permission helpers build permission arrays from request codes. They decide
 * whether to request again at once or to explain and send the user to the app's system settings
 * page, and they check grant results. Helper methods that take a DialogInterface and a which
 * argument are called from button or item callbacks.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.listeners.ClickListeners
import app.listeners.SeekBarSaveListener
import tornetro.caller.id.announcement.callernameannouncerpro.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Objects

object PermissionDialogs {
    /**
     * Live label updater for the seek bar dialog: on every progress change, user-made or not, it
     * rewrites the status text with the delay plural for the new value.
     */
    class ProgressListener(private val textView: TextView, private val activity: Activity) :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            textView.text =
                SystemUtils.getQuantityText(activity, R.plurals.delay, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }

    /**
     * Limits the text input dialog's Save button. The button is enabled only when the text is at
     * most 65 characters, and for the "voice_testing_text" key the text must also be non-empty.
     * For example, 66 characters disables it, and an empty field disables it only for that key.
     * The state is recomputed only after an edit, not when the dialog first opens.
     */
    class LengthWatcher(private val alertDialog: AlertDialog, private val textKey: String) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable) {
            val length = editable.length
            // getButton is only usable once the dialog has been shown, which is why
            // showTextInputDialog attaches this watcher after show().
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                length <= 65 && (textKey != "voice_testing_text" || length != 0)
        }
    }

    @JvmStatic
    fun getDefaultPermissions(): Array<String> {
        val perms = ArrayList<String>()
        perms.add(Manifest.permission.READ_PHONE_STATE)
        perms.add(Manifest.permission.READ_CONTACTS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            perms.add(Manifest.permission.READ_CALL_LOG)
        }
        return perms.toTypedArray()
    }

    @JvmStatic
    fun showSeekBarDialog(activity: Activity, title: String, textView: TextView, prefKey: String) {
        val prefs = AppPreferences.getInstanceWithContext(activity)
        val view = activity.layoutInflater.inflate(R.layout.seekbar_dialog, null)
        val current = prefs.getInt(prefKey)
        val seekBar = view.findViewById<SeekBar>(R.id.seekbar)
        val status = view.findViewById<TextView>(R.id.seekbar_status)
        status.text =
            SystemUtils.getQuantityText(activity, R.plurals.delay, current)
        seekBar.progress = current
        seekBar.setOnSeekBarChangeListener(ProgressListener(status, activity))
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(
                R.string.s_save,
                SeekBarSaveListener(seekBar, prefs, prefKey, textView, activity),
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun getCameraPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    @JvmStatic
    fun getPhoneStatePermissions(): Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)

    @JvmStatic
    fun getReadPhoneStatePermissions(): Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)

    @JvmStatic
    fun areAllPermissionsGranted(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun showTextInputDialog(
        activity: Activity,
        title: String,
        textView: TextView,
        prefKey: String,
    ) {
        val prefs = AppPreferences.getInstanceWithContext(activity)
        val view = activity.layoutInflater.inflate(R.layout.text_input_dialog, null)
        val layout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        layout.hint = title
        layout.isCounterEnabled = true
        layout.counterMaxLength = 65
        val editText = view.findViewById<TextInputEditText>(R.id.text_input)
        editText.setText(prefs.getString(prefKey))
        editText.requestFocus()
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.setPositiveButton(R.string.s_save) { dialog, which ->
            saveTextInput(
                editText,
                textView,
                prefs,
                prefKey,
                dialog,
                which,
            )
        }
        builder.setNegativeButton(R.string.s_close, null)
        val alertDialog = builder.create()
        alertDialog.show()
        // Clear FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the keyboard can open
        alertDialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Asks for the soft keyboard to be shown whenever the dialog window gains focus, so the
        // user can type straight into the prefilled field.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        editText.addTextChangedListener(LengthWatcher(alertDialog, prefKey))
    }

    @JvmStatic
    fun requestPermissionsWithRationale(activity: Activity, requestCode: Int) {
        var permissions = arrayOf<String>()
        var message = ""
        when (requestCode) {
            100, 101 -> {
                permissions = getDefaultPermissions()
                val permissionNames =
                    activity.getString(R.string.s_phone_state) + ", " + activity.getString(R.string.s_contact)
                // Keeps the listed names in step with getDefaultPermissions, which adds the call
                // log permission on the same API condition.
                val rationaleNames =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        SystemUtils.concat(permissionNames, ", Read Call Logs")
                    } else {
                        permissionNames
                    }
                message = activity.getString(R.string.permission_rationale, rationaleNames)
            }

            300, 301 -> {
                permissions = getCameraPermissions()
                message =
                    activity.getString(R.string.permission_rationale, activity.getString(R.string.s_camera))
            }

            302 -> {
                permissions = getPhoneStatePermissions()
                message =
                    activity.getString(R.string.permission_rationale, activity.getString(R.string.s_phone_state))
            }

            200 -> {
                permissions = arrayOf(Manifest.permission.READ_CONTACTS)
                message =
                    activity.getString(R.string.permission_rationale, activity.getString(R.string.s_contact))
            }
        }
        // shouldShowRequestPermissionRationale is true for a permission the user denied without
        // choosing not to be asked again. In that case the whole set is requested again
        // immediately. Otherwise, when the permission was never asked or was permanently denied,
        // the dialog pointing to settings is shown.
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
                return
            }
        }
        showPermissionRationale(activity, message, requestCode)
    }

    @JvmStatic
    fun showSingleChoiceDialog(
        context: Context,
        items: Array<String>,
        values: IntArray,
        title: String,
        textView: TextView,
        prefKey: String,
    ) {
        val prefs = AppPreferences.getInstanceWithContext(context)
        val current = prefs.getInt(prefKey)
        val checkedItem = SystemUtils.indexOfInt(values, current)
        val builder = AlertDialog.Builder(context, R.style.AlertDialog)
        builder.setTitle(title)
        builder.setSingleChoiceItems(items, checkedItem) { dialog, which ->
            applyChoice(checkedItem, prefs, prefKey, values, textView, items, dialog, which)
        }
        builder.show()
    }

    @JvmStatic
    fun showTtsInstallDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.engine))
        builder.setMessage(activity.getString(R.string.choose_engine_dialog_msg))
        builder.setNegativeButton(R.string.s_close) { dialog, which ->
            openMarketListing(activity, dialog, which)
        }
        builder.setCancelable(false)
        builder.show()
    }

    @JvmStatic
    fun showPermissionRationale(activity: Activity, message: String, requestCode: Int) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_required)
            .setMessage(message)
            .setPositiveButton(R.string.s_settings) { dialog, which ->
                openAppDetails(activity, requestCode, dialog, which)
            }
            .setNegativeButton(R.string.s_close, null)
            .create()
            .show()
    }

    @JvmStatic
    fun showRadioInputDialog(
        activity: Activity,
        clickedView: View,
        boolPrefKey: String,
        textPrefKey: String,
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.ending)
        val prefs = AppPreferences.getInstanceWithContext(activity)
        val layout = activity.layoutInflater.inflate(R.layout.radio_input_dialog, null)
        builder.setView(layout)
        val radioGroup = layout.findViewById<RadioGroup>(R.id.en_radioG)
        val editText = layout.findViewById<EditText>(R.id.enn_Edit)
        val textView = clickedView as TextView
        editText.setText(prefs.getString(textPrefKey))
        // The change listener is registered before the initial check() call, so the field's
        // visibility and the keyboard already match the stored state when the dialog opens.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateInputVisibility(editText, activity, group, checkedId)
        }
        if (prefs.getBoolean(boolPrefKey, false)) {
            radioGroup.check(R.id.off)
        } else {
            radioGroup.check(R.id.on)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.setPositiveButton(
            R.string.s_save,
            ClickListeners.ignoreClick.create(),
        )
        val alertDialog = builder.create()
        alertDialog.show()
        // Replacing the shown button's click listener bypasses AlertDialog's automatic dismiss.
        // The dialog stays open until saveRadioChoice dismisses it, which lets an empty ending be
        // rejected with an inline error.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { clickedItem ->
            saveRadioChoice(
                radioGroup,
                prefs,
                boolPrefKey,
                textView,
                alertDialog,
                editText,
                activity,
                textPrefKey,
                clickedItem,
            )
        }
    }

    private fun openMarketListing(activity: Activity, dialog: DialogInterface, which: Int) {
        SystemUtils.openUrl(activity, "market://details?id=com.google.android.tts")
    }

    /**
     * Opens this app's system details page via a package: URI. If no activity can handle the
     * intent, the exception is caught and a long toast is shown instead.
     */
    private fun openAppDetails(
        activity: Activity,
        requestCode: Int,
        dialog: DialogInterface,
        which: Int,
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (exception: Exception) {
            SystemUtils.showLongToast(activity, activity.getString(R.string.settings_unavailable))
            exception.printStackTrace()
        }
    }

    @JvmStatic
    fun allGranted(vararg results: Int): Boolean {
        for (result in results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun showSettingsPrompt(activity: Activity, requestCode: Int) {
        val message =
            activity.getString(R.string.permission_settings_required, activity.getString(R.string.permissions))
        AlertDialog.Builder(activity)
            .setTitle(R.string.require_permission)
            .setMessage(message)
            .setPositiveButton(R.string.s_settings) { dialog, which ->
                openAppDetailsFromPrompt(activity, requestCode, dialog, which)
            }
            .setNegativeButton(R.string.s_close, null)
            .create()
            .show()
    }

    /**
     * Writes only when the tapped row differs from the preselected one. For example, with values
     * [5, 10, 15] and a stored 10, currentIndex is 1, and tapping row 2 stores 15 and sets the
     * label to items[2]. Tapping row 1 just dismisses.
     */
    private fun applyChoice(
        currentIndex: Int,
        appPreferences: AppPreferences,
        prefKey: String,
        values: IntArray,
        textView: TextView,
        items: Array<String>,
        dialog: DialogInterface,
        which: Int,
    ) {
        if (currentIndex != which) {
            appPreferences.setInt(prefKey, values[which])
            textView.text = items[which]
        }
        dialog.dismiss()
    }

    /**
     * "off" hides the field and closes the keyboard using the field's window token. "on" shows it,
     * moves the cursor to the end of the existing text and focuses it.
     */
    private fun updateInputVisibility(
        editText: EditText,
        activity: Activity,
        group: RadioGroup,
        checkedId: Int,
    ) {
        if (checkedId == R.id.off) {
            editText.visibility = View.GONE
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        } else if (checkedId == R.id.on) {
            editText.visibility = View.VISIBLE
            editText.setSelection(editText.text.length)
            editText.requestFocus()
        }
    }

    /**
     * "off" stores true and sets the label to the fixed string R.string.n. "on" stores false plus
     * the typed text, but only when the text is non-empty. Otherwise an error is set on the field
     * and the dialog stays open. If neither radio is checked, nothing happens.
     */
    private fun saveRadioChoice(
        radioGroup: RadioGroup,
        appPreferences: AppPreferences,
        boolPrefKey: String,
        textView: TextView,
        dialog: AlertDialog,
        editText: EditText,
        activity: Activity,
        textPrefKey: String,
        clickedView: View,
    ) {
        val checkedId = radioGroup.checkedRadioButtonId
        if (checkedId == R.id.off) {
            appPreferences.setBoolean(boolPrefKey, true)
            textView.setText(R.string.n)
            dialog.dismiss()
        } else if (checkedId == R.id.on) {
            if (editText.text?.isNotEmpty() == true) {
                appPreferences.setBoolean(boolPrefKey, false)
                appPreferences.setString(textPrefKey, editText.text.toString())
                textView.text = editText.text.toString()
                dialog.dismiss()
            } else {
                editText.error = activity.getString(R.string.cannot_set_empty_ending)
            }
        }
    }

    /**
     * Same settings intent and failure handling as openAppDetails, used by showSettingsPrompt.
     */
    private fun openAppDetailsFromPrompt(
        activity: Activity,
        requestCode: Int,
        dialog: DialogInterface,
        which: Int,
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (exception: Exception) {
            SystemUtils.showLongToast(activity, activity.getString(R.string.settings_unavailable))
            exception.printStackTrace()
        }
    }

    @JvmStatic
    fun showMessageDialog(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Builds a DialogClickListener for this single click and forwards the dialog and which values
     * to it.
     */
    private fun saveTextInput(
        editText: TextInputEditText,
        textView: TextView,
        appPreferences: AppPreferences,
        prefKey: String,
        dialog: DialogInterface,
        which: Int,
    ) {
        DialogClickListener(editText, textView, appPreferences, prefKey).onClick(dialog, which)
    }

    @JvmStatic
    fun saveEditedText(
        editText: TextInputEditText,
        textView: TextView,
        appPreferences: AppPreferences,
        prefKey: String,
        dialog: DialogInterface,
        which: Int,
    ) {
        // requireNonNull throws NullPointerException if the field has no Editable. The label
        // receives the Editable itself, while the preference gets its String copy.
        val text = Objects.requireNonNull(editText.text).toString()
        textView.text = editText.text
        appPreferences.setString(prefKey, text)
    }

    @JvmStatic
    fun saveSeekBarProgress(
        seekBar: SeekBar,
        appPreferences: AppPreferences,
        prefKey: String,
        textView: TextView,
        activity: Activity,
        dialog: DialogInterface,
        which: Int,
    ) {
        // Stores the raw progress and renders it with the same plural resource that
        // ProgressListener uses, so the saved label matches what the dialog displayed.
        val progress = seekBar.progress
        appPreferences.setInt(prefKey, progress)
        textView.text =
            SystemUtils.getQuantityText(activity, R.plurals.delay, progress)
    }
}
