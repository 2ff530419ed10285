package app.flashlight.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tornetro.caller.id.announcement.callernameannouncerpro.R
import app.core.AppPreferences

/**
 * Picks the battery level (flash_battery_level, in %) below which no flash is given. The hosting
 * activity must implement BatteryDialogListener, otherwise the cast on apply throws.
 */
class FlashBatteryDialog : DialogFragment(), SeekBar.OnSeekBarChangeListener {

    private lateinit var prefs: AppPreferences
    private lateinit var levelSeekBar: SeekBar
    private lateinit var levelTextView: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_flash_battery, null)
        prefs = AppPreferences.getInstanceWithContext(requireContext())
        levelSeekBar = view.findViewById(R.id.battery_level_seek_bar)
        levelTextView = view.findViewById(R.id.battery_level_text)
        val level = prefs.getInt("flash_battery_level")
        // Seek bar steps are 5 % each, starting at 5 %; max 9 limits the range to 5..50 %.
        levelSeekBar.max = 9
        levelSeekBar.progress = (level / 5) - 1
        levelTextView.text = getString(R.string.battery_level_format, level)
        levelSeekBar.setOnSeekBarChangeListener(this)
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.flash_battery_dialog_title)
            .setView(view)
            .setPositiveButton(R.string.btn_apply) { _, _ -> onApplyClicked() }
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }

    /**
     * Stores the chosen level and hands the host the same summary text it builds in onCreate.
     */
    fun onApplyClicked() {
        val level = levelSeekBar.progress * 5 + 5
        prefs.setInt("flash_battery_level", level)
        (activity as BatteryDialogListener).setBatteryLevelSummary(
            getString(R.string.battery_level_format, level)
        )
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        levelTextView.text = getString(R.string.battery_level_format, progress * 5 + 5)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    interface BatteryDialogListener {
        fun setBatteryLevelSummary(summary: String)
    }
}
