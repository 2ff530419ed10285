/*
 * Lists the contacts stored through AnnouncerContract.ContactEntry and lets the user add, edit and
 * delete each contact's announce and flash switches. A CursorLoader feeds the stored name and
 * number rows to ContactAdapter, and the activity switches between the list and an empty icon and
 * label. Adding starts with the system phone picker: the picked number is checked against
 * NUMBER_URI and, if it is not stored yet, the settings dialog opens in add mode; in update mode
 * the same dialog is prefilled from the stored row. The dialog's positive button is rewired to
 * ContactSettingsSaveListener, and saveContactSettings checks the input, writes the row with
 * insert or update, and dismisses the dialog.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import contact.list.ActivityItemListener
import contact.list.ConfirmDialogListener
import contact.list.ContactAdapter
import contact.list.ContactDialogListener
import contact.list.ContactSettingsSaveListener
import contact.list.EmptyViewObserver
import app.core.AppPreferences
import app.core.SystemUtils
import app.core.InterstitialAdsKt
import app.binding.ListScreenBinding
import provider.AnnouncerContract
import systembars.EdgeToEdge
import tornetro.caller.id.announcement.callernameannouncerpro.R

/**
 * Acts as its own LoaderCallbacks client for loader id 0, so onCreateLoader, onLoadFinished and
 * onLoaderReset below drive the list.
 */
class ManageContactsKotlinActivity : AppCompatActivity(), LoaderManager.LoaderCallbacks<Cursor> {

    private lateinit var binding: ListScreenBinding
    /**
     * Created in onCreate with a null cursor; rows only arrive later through swapCursor from the
     * loader callbacks.
     */
    private var contactsAdapter: ContactAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ListScreenBinding.inflate(layoutInflater)
        EdgeToEdge.enable(this)
        setContentView(binding.root)
        // Pads the root view so content is not drawn under the system bars after edge-to-edge is
        // enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View, insets: WindowInsetsCompat ->
            applySystemBarPadding(v, insets)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Same result as onSupportNavigateUp: both back and up report OK to the caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        setSupportActionBar(binding.header.toolbar)
        binding.header.toolbarTitle.text = getString(R.string.manage_contacts_title)
        // The title is blanked because toolbarTitle already shows the screen name, which avoids
        // showing it twice.
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
            this?.setTitle("")
        }
        binding.actionButton.setOnClickListener { view ->
            openContactPicker(this, view)
        }
        contactsAdapter = ContactAdapter(this, null)
        binding.recyclerViewContact.apply {
            setHasFixedSize(true)
            // Vertical, not reversed.
            layoutManager = LinearLayoutManager(this@ManageContactsKotlinActivity, LinearLayoutManager.VERTICAL, false)
            adapter = contactsAdapter
        }
        contactsAdapter?.registerAdapterDataObserver(EmptyViewObserver(binding.recyclerViewContact, findViewById(R.id.content_layout)))
        contactsAdapter?.setItemListener(ActivityItemListener(this))
        // With id 0, initLoader reuses an existing loader after a configuration change instead of
        // querying again, and results arrive in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this)
        // Ads are shown and preloaded only while the stored "isPurchased" flag is false, with
        // false as the default when the flag is absent.
        if (!AppPreferences.getInstanceWithContext(this).getBoolean("isPurchased", false)) {
            InterstitialAdsKt.showInterstitialAd(this)
            InterstitialAdsKt.loadInterstitialAd(this) { }
        }
    }

    /**
     * Pads the view by the system bar insets and returns the insets unchanged, so child views
     * still receive them.
     */
    private fun applySystemBarPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom)
        return insets
    }

    /**
     * Only name and number are projected; the per-contact switches are read separately in
     * showEditDialog when a row is edited.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return CursorLoader(
            this,
            AnnouncerContract.ContactEntry.getContentUri(),
            arrayOf("contact_name", "contact_number"),
            null,
            null,
            null
        )
    }

    /**
     * Drops the adapter's reference to the old cursor so it is not used after the loader releases
     * it.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        contactsAdapter?.swapCursor(null)
    }

    /**
     * Returning true tells the toolbar the up press was handled, and the caller gets the same
     * RESULT_OK as with back.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_OK)
        finish()
        return true
    }

    /**
     * A failure to start the picker, for example when no app handles the intent, is caught and
     * reported with a toast instead of crashing.
     */
    private fun openContactPicker(activity: ManageContactsKotlinActivity, view: View) {
        try {
            // Request code 10 must match the check in onActivityResult, or the picked contact is
            // ignored.
            activity.startActivityForResult(
                Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                10
            )
        } catch (e: Exception) {
            e.printStackTrace()
            val message = activity.getString(R.string.contact_picker_error)
            SystemUtils.showShortToast(activity, message)
        }
    }

    fun onCancelClick(dialogInterface: DialogInterface, which: Int) {
        // Intentionally does nothing.
    }

    /**
     * Deletes by number through NUMBER_URI with the number as the only selection argument; a count
     * above zero shows the success toast, and zero shows the failure toast.
     */
    public fun deleteContactEntry(number: String, dialogInterface: DialogInterface, which: Int) {
        if (contentResolver.delete(
                AnnouncerContract.ContactEntry.NUMBER_URI,
                null,
                arrayOf(number)
            ) > 0
        ) {
            val message = getString(R.string.contact_deleted)
            SystemUtils.showShortToast(this, message)
        } else {
            val message = getString(R.string.contact_delete_failed)
            SystemUtils.showShortToast(this, message)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // An empty or null cursor shows the empty icon and label instead of the list.
        if (data == null || !data.moveToFirst()) {
            binding.recyclerViewContact.visibility = View.GONE
            binding.iconView.visibility = View.VISIBLE
            binding.emptyLabel.visibility = View.VISIBLE
        } else {
            binding.recyclerViewContact.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
            binding.emptyLabel.visibility = View.GONE
        }
        // updateContactsList repeats the same empty check and then passes the cursor, even a null
        // one, to the adapter.
        updateContactsList(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled picks, other request codes and missing intents are ignored without a message.
        if (resultCode != Activity.RESULT_OK || requestCode != 10 || intent == null) return
        val uri = intent.data ?: return
        // Queries the picked phone row with every column so the number and display name can be
        // looked up by name below.
        val query = contentResolver.query(uri, null, null, null, null)
        query?.use {
            if (it.moveToFirst()) {
                val numberColumn = it.getColumnIndex("data1")
                val nameColumn = it.getColumnIndex("display_name")
                // If either column is missing, nothing is shown and no dialog opens.
                if (numberColumn >= 0 && nameColumn >= 0) {
                    val number = it.getString(numberColumn)
                    val numbers = arrayOf(number)
                    val name = it.getString(nameColumn)
                    // When NUMBER_URI finds a row for this number, the contact is reported as
                    // already present and the add dialog is not opened. Otherwise the dialog opens
                    // in add mode (51).
                    if (contentResolver.query(AnnouncerContract.ContactEntry.NUMBER_URI, null, null, numbers, null)
                            ?.use { stored -> stored.moveToFirst() } == true) {
                        val message = getString(R.string.contact_already_exists)
                        SystemUtils.showShortToast(this, message)
                    } else {
                        showEditDialog(name, number, 51)
                    }
                }
            }
        }
    }

    /**
     * For example, a cursor with zero rows fails moveToFirst, so the list is hidden and the empty
     * icon and label are shown.
     */
    private fun updateContactsList(cursor: Cursor?) {
        if (cursor == null || !cursor.moveToFirst()) {
            binding.recyclerViewContact.visibility = View.GONE
            binding.iconView.visibility = View.VISIBLE
            binding.emptyLabel.visibility = View.VISIBLE
        } else {
            binding.recyclerViewContact.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
            binding.emptyLabel.visibility = View.GONE
        }
        contactsAdapter?.swapCursor(cursor)
    }

    /**
     * Called with the views of one open dialog; mode decides whether the row is updated by number
     * (52) or inserted (51).
     */
    fun saveContactSettings(
        switchCustomName: SwitchCompat,
        editTextCustomName: EditText,
        switchTurnOffAll: SwitchCompat,
        switchCallAnnounce: SwitchCompat,
        switchSmsAnnounce: SwitchCompat,
        switchCallFlash: SwitchCompat,
        switchSmsFlash: SwitchCompat,
        mode: Int,
        name: String,
        contactNumber: String,
        dialog: AlertDialog,
        view: View
    ) {
        // Saves when custom name is off, or when it is on and the text is not empty; switch on
        // with an empty field leaves the dialog open with an error.
        if (!switchCustomName.isChecked || !TextUtils.isEmpty(editTextCustomName.text)) {
            val values = ContentValues()
            // Switches are stored as 1 or 0, and showEditDialog reads them back with getInt > 0.
            values.put("turn_off_all", boolToInt(switchTurnOffAll.isChecked))
            values.put("switch_custom_name", boolToInt(switchCustomName.isChecked))
            // The typed custom name is stored even when the custom name switch is off.
            values.put("custom_name", editTextCustomName.text.toString())
            values.put("call_announce", boolToInt(switchCallAnnounce.isChecked))
            values.put("sms_announce", boolToInt(switchSmsAnnounce.isChecked))
            values.put("call_flash", boolToInt(switchCallFlash.isChecked))
            values.put("sms_flash", boolToInt(switchSmsFlash.isChecked))
            // Any mode other than 51 or 52 writes nothing but still dismisses the dialog below.
            when (mode) {
                52 -> {
                    try {
                        val rowsUpdated = contentResolver.update(
                            AnnouncerContract.ContactEntry.NUMBER_URI,
                            values,
                            null,
                            arrayOf(contactNumber)
                        )
                        // Zero updated rows means no stored row matched the number.
                        if (rowsUpdated == 0) {

                            val message = getString(R.string.contact_update_failed)
                            SystemUtils.showShortToast(this, message)
                        } else {
                            val message = getString(R.string.contact_updated)
                            SystemUtils.showShortToast(this, message)
                        }
                    } catch (exception: Exception) {
                        // A thrown exception only prints its stack trace: no toast is shown, and
                        // the dialog is still dismissed.
                        exception.printStackTrace()
                    }
                }

                51 -> {
                    // Only an insert needs name and number, because an update finds its row by
                    // number.
                    values.put("contact_name", name)
                    values.put("contact_number", contactNumber)
                    try {
                        // A null Uri from insert means no row was created.
                        if (contentResolver.insert(AnnouncerContract.ContactEntry.getContentUri(), values) == null) {
                            val message = getString(R.string.contact_add_failed)
                            SystemUtils.showShortToast(this, message)
                        } else {
                            val message = getString(R.string.contact_added)
                            SystemUtils.showShortToast(this, message)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            // Dismissal happens here because the positive button's default auto-dismiss is
            // replaced in showEditDialog.
            dialog.dismiss()
        } else {
            // The dialog stays open and the error marks the empty custom name field.
            editTextCustomName.error = getString(R.string.custom_name_required)
        }
    }

    /**
     * Maps a switch state to 1 or 0 for the integer columns.
     */
    private fun boolToInt(b: Boolean): Int {
        return if (b) 1 else 0
    }

    /**
     * The message shows the name and number on two lines, and the negative button with a null
     * listener only closes the dialog.
     */
    fun showDeleteConfirmation(activity: ManageContactsKotlinActivity, name: String, number: String) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.delete_contact_title)
            .setMessage(name + "\n" + number)
            .setPositiveButton(R.string.delete, ConfirmDialogListener(activity, number))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    // mode 51 adds a new contact, 52 edits the settings of an existing one
    public fun showEditDialog(name: String, number: String, mode: Int) {
        // Inflated with no parent because the dialog takes ownership of the view through setView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_contact_settings, null)
        val numberText = dialogView.findViewById<TextView>(R.id.contact_number_text)
        val editTextCustomName = dialogView.findViewById<EditText>(R.id.custom_name_input)
        val optionsLayout = dialogView.findViewById<LinearLayout>(R.id.options_layout)
        val switchCustomName = dialogView.findViewById<SwitchCompat>(R.id.custom_name_switch)
        val switchTurnOffAll = dialogView.findViewById<SwitchCompat>(R.id.turn_off_all_switch)
        val switchCallAnnounce = dialogView.findViewById<SwitchCompat>(R.id.call_announce_switch)
        val switchSmsAnnounce = dialogView.findViewById<SwitchCompat>(R.id.sms_announce_switch)
        val switchCallFlash = dialogView.findViewById<SwitchCompat>(R.id.call_flash_switch)
        val switchSmsFlash = dialogView.findViewById<SwitchCompat>(R.id.sms_flash_switch)
        dialogView.findViewById<TextView>(R.id.contact_name_text).text = name
        numberText.text = number
        // Both listeners are set before the stored values are applied, so the setChecked calls
        // below also set the custom name field and options layout visibility.
        switchCustomName.setOnCheckedChangeListener { buttonView, isChecked ->
            toggleCustomNameInput(
                editTextCustomName,
                this@ManageContactsKotlinActivity,
                buttonView,
                isChecked
            )
        }
        switchTurnOffAll.setOnCheckedChangeListener { buttonView, isChecked ->
            updateOptionsLayoutVisibility(optionsLayout, buttonView, isChecked)
        }
        // Only update mode reads the stored row; add mode keeps the layout's default switch
        // states.
        if (mode == 52) {
            val cursor = contentResolver.query(
                AnnouncerContract.ContactEntry.NUMBER_URI,
                arrayOf(
                    "turn_off_all",
                    "switch_custom_name",
                    "custom_name",
                    "call_announce",
                    "sms_announce",
                    "call_flash",
                    "sms_flash"
                ),
                null,
                arrayOf(number),
                null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val turnOffAllIndex = it.getColumnIndex("turn_off_all")
                    val customNameIndex = it.getColumnIndex("switch_custom_name")
                    val customNameTextIndex = it.getColumnIndex("custom_name")
                    val callAnnounceIndex = it.getColumnIndex("call_announce")
                    val smsAnnounceIndex = it.getColumnIndex("sms_announce")
                    val callFlashIndex = it.getColumnIndex("call_flash")
                    val smsFlashIndex = it.getColumnIndex("sms_flash")
                    // Each column is guarded, so a missing column leaves that control at its
                    // layout default.
                    if (turnOffAllIndex >= 0) {
                        switchTurnOffAll.setChecked(it.getInt(turnOffAllIndex) > 0)
                    }
                    if (customNameIndex >= 0) {
                        switchCustomName.setChecked(it.getInt(customNameIndex) > 0)
                    }
                    if (customNameTextIndex >= 0) {
                        // Setting the text after the switch means the caret placed by
                        // toggleCustomNameInput sits at the end of the old text, not the stored
                        // one.
                        editTextCustomName.setText(it.getString(customNameTextIndex))
                    }
                    if (callAnnounceIndex >= 0) {
                        switchCallAnnounce.setChecked(it.getInt(callAnnounceIndex) > 0)
                    }
                    if (smsAnnounceIndex >= 0) {
                        switchSmsAnnounce.setChecked(it.getInt(smsAnnounceIndex) > 0)
                    }
                    if (callFlashIndex >= 0) {
                        switchCallFlash.setChecked(it.getInt(callFlashIndex) > 0)
                    }
                    if (smsFlashIndex >= 0) {
                        switchSmsFlash.setChecked(it.getInt(smsFlashIndex) > 0)
                    }
                }
            }
        }
        // Any mode other than 51 gets the update label.
        val buttonText = if (mode == 51) R.string.add else R.string.update
        val dialog = MaterialAlertDialogBuilder(this@ManageContactsKotlinActivity)
            .setView(dialogView)
            .setPositiveButton(buttonText, ContactDialogListener.getInstance())
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Touching outside does not close the dialog, so edits are not lost by accident.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // getButton returns the button only after show, so this must follow show; the new click
        // listener replaces the dialog's handler, so the dialog closes only through
        // saveContactSettings.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.setOnClickListener(
            ContactSettingsSaveListener(
                this@ManageContactsKotlinActivity,
                switchCustomName,
                editTextCustomName,
                switchTurnOffAll,
                switchCallAnnounce,
                switchSmsAnnounce,
                switchCallFlash,
                switchSmsFlash,
                mode ,
                name,
                number,
                dialog
            )
        )
    }

    /**
     * Helpers called from the dialog's switch listeners; the activity is passed in explicitly
     * because they do not hold one.
     */
    companion object {

        /**
         * Checked shows the custom name field ready for typing; unchecked hides it and closes the
         * keyboard.
         */
        fun toggleCustomNameInput(editText: EditText, activity: ManageContactsKotlinActivity, button: CompoundButton, checked: Boolean) {
            if (checked) {
                editText.visibility = View.VISIBLE
                // Puts the caret after any existing text, for example position 5 for a
                // five-character name.
                editText.setSelection(editText.text.length)
                editText.requestFocus()
            } else {
                editText.visibility = View.GONE
                // "input_method" is the system service name for InputMethodManager, and the
                // field's window token identifies which keyboard session to hide.
                val imm = activity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        /**
         * When the turn-off-all switch is checked, the per-feature options are hidden; unchecking
         * shows them again.
         */
        fun updateOptionsLayoutVisibility(layout: LinearLayout, button: CompoundButton, checked: Boolean) {
            layout.visibility = if (checked) View.GONE else View.VISIBLE
        }

    }
}
