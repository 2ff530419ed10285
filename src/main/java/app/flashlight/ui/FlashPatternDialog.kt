/*
 * Shows a dialog where the user picks one of four preset flash on/off timings, or a custom pair
 * set with two seek bars, and saves the choice. The stored times from AppPreferences decide which
 * radio button starts checked and where the seek bars sit. Each handled radio change and each
 * seek-bar change sends a test intent to FlashLightService, so the light blinks with the candidate
 * timing. Apply writes both times as one preference batch and reports through the host activity,
 * which must implement IFlashPatternDialog. Dismissal sends a stop action to the same service.
 */
package app.flashlight.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tornetro.caller.id.announcement.callernameannouncerpro.R
import tornetro.caller.id.announcement.callernameannouncerpro.services.FlashLightService
import app.core.AppPreferences

/**
 * The fragment is its own listener for the radio group and both seek bars, so each callback below
 * tells its source apart by view ID.
 */
class FlashPatternDialog : DialogFragment(), RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private lateinit var prefs: AppPreferences
    private lateinit var onTimeSeekBar: SeekBar
    private lateinit var offTimeSeekBar: SeekBar
    private lateinit var onTimeTextView: TextView
    private lateinit var offTimeTextView: TextView
    private lateinit var patternRadioGroup: RadioGroup
    private lateinit var scrollView: ScrollView
    private lateinit var testButtonGroup: Group

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_flash_pattern, null)
        prefs = AppPreferences.getInstanceWithContext(requireContext())
        patternRadioGroup = view.findViewById(R.id.patternGroupId)
        scrollView = view.findViewById(R.id.scrollViewId)
        onTimeTextView = view.findViewById(R.id.onTimeTextId)
        offTimeTextView = view.findViewById(R.id.offTimeTextId)
        onTimeSeekBar = view.findViewById(R.id.onTimeSeekBarId)
        offTimeSeekBar = view.findViewById(R.id.offTimeSeekBarId)
        testButtonGroup = view.findViewById(R.id.testGroupId)
        val onTime = prefs.getInt("flash_on_time")
        val offTime = prefs.getInt("flash_off_time")
        // Seek bar steps are 30 ms each, starting at 30 ms
        onTimeSeekBar.progress = (onTime / 30) - 1
        // Progress is set before max, while the default max of 100 still applies. The max call
        // then clamps it. Integer division rounds down: 400 ms gives 400/30 - 1 = 12, which reads
        // back as 12*30+30 = 390 ms. A stored value under 30 gives negative progress, which the
        // bar clamps to 0.
        offTimeSeekBar.progress = (offTime / 30) - 1
        // With 50 steps of 30 ms, the bars cover 30 to 1500 ms (49*30+30).
        onTimeSeekBar.max = 49
        offTimeSeekBar.max = 49
        onTimeTextView.text = getString(R.string.tv_flash_time, onTime)
        offTimeTextView.text = getString(R.string.tv_flash_time, offTime)
        // Listeners are attached only after the initial progress is set, so positioning the bars
        // does not fire onProgressChanged or start a test.
        patternRadioGroup.setOnCheckedChangeListener(this)
        onTimeSeekBar.setOnSeekBarChangeListener(this)
        offTimeSeekBar.setOnSeekBarChangeListener(this)
        // The click runs after the listeners exist, so opening the dialog checks the matching
        // button and starts a test flash at once. Any pair that matches no preset selects custom.
        patternRadioGroup.findViewById<View>(
            if (onTime == 300 && offTime == 300) R.id.pattern300300RadioId
            else if (onTime == 60 && offTime == 400) R.id.pattern60400RadioId
            else if (onTime == 400 && offTime == 100) R.id.pattern400100RadioId
            else if (onTime == 150 && offTime == 150) R.id.pattern150150RadioId
            else R.id.customRadioId
        ).performClick()
        // Cancel has no handler and only closes the dialog. Both buttons end in onDismiss, which
        // stops the flash.
        return MaterialAlertDialogBuilder(requireActivity()).setView(view).setPositiveButton(R.string.btn_apply) { dialogInterface, which ->
            onApplyClicked(dialogInterface, which)
        }.setNegativeButton(R.string.btn_cancel, null).create()
    }

    /**
     * Runs through scrollView.post, after the test group has been laid out as visible, so the
     * scroll reaches the newly shown controls.
     */
    fun scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * The cast throws if the host activity does not implement IFlashPatternDialog.
     */
    fun onApplyClicked(dialogInterface: DialogInterface, which: Int) {
        (activity as IFlashPatternDialog).also { listener ->
            prefs.startBatch()
            // If no handled ID is checked, nothing is written, but the batch is still committed.
            patternRadioGroup.checkedRadioButtonId.also {
                when (it) {
                    R.id.customRadioId -> {
                        // Uses the same formula as the seek-bar callbacks. Progress 9 gives
                        // 9*30+30 = 300 ms.
                        prefs.setInt("flash_on_time", onTimeSeekBar.progress * 30 + 30)
                        prefs.setInt("flash_off_time", offTimeSeekBar.progress * 30 + 30)
                        listener.showMessage(getString(R.string.msg_custom_flash_pattern))
                    }
                    R.id.pattern60400RadioId -> {
                        prefs.setInt("flash_on_time", 60)
                        prefs.setInt("flash_off_time", 400)
                        listener.showMessage(getString(R.string.msg_slow_flash))
                    }
                    R.id.pattern400100RadioId -> {
                        prefs.setInt("flash_on_time", 400)
                        prefs.setInt("flash_off_time", 100)
                        listener.showMessage(getString(R.string.msg_uneven_blinking_flash))
                    }
                    R.id.pattern150150RadioId -> {
                        prefs.setInt("flash_on_time", 150)
                        prefs.setInt("flash_off_time", 150)
                        listener.showMessage(getString(R.string.msg_normal_flash))
                    }
                    R.id.pattern300300RadioId -> {
                        prefs.setInt("flash_on_time", 300)
                        prefs.setInt("flash_off_time", 300)
                        listener.showMessage(getString(R.string.msg_fast_flash))
                    }
                }
            }
            prefs.commit()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.customRadioId -> {
                requireContext().also {
                    startFlashTest(
                        it,
                        onTimeSeekBar.progress * 30 + 30,
                        offTimeSeekBar.progress * 30 + 30
                    )
                }
                // The test controls are shown only for custom. Every preset hides them.
                testButtonGroup.visibility = View.VISIBLE
                scrollView.post { scrollToBottom() }
            }
            R.id.pattern60400RadioId -> {
                startFlashTest(requireContext(), 60, 400)
                testButtonGroup.visibility = View.GONE
            }
            R.id.pattern400100RadioId -> {
                startFlashTest(requireContext(), 400, 100)
                testButtonGroup.visibility = View.GONE
            }
            R.id.pattern150150RadioId -> {
                startFlashTest(requireContext(), 150, 150)
                testButtonGroup.visibility = View.GONE
            }
            R.id.pattern300300RadioId -> {
                startFlashTest(requireContext(), 300, 300)
                testButtonGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Every way of closing the dialog ends the test flash, whether it is Apply, Cancel or an
     * outside touch.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireContext().also {
            ContextCompat.startForegroundService(
                it,
                Intent(it, FlashLightService::class.java).also {
                    it.action = "action_stop_service_flash"
                }
            )
        }
    }

    /**
     * Each call starts the service with a fresh intent that carries a test marker and both times.
     * A later call passes the newest timing to the already running service.
     */
    private fun startFlashTest(context: Context, onTime: Int, offTime: Int) {
        ContextCompat.startForegroundService(
            context,
            Intent(context, FlashLightService::class.java).also {
                it.putExtra("flash_for", "flash_for_test")
                it.putExtra("flash_on_time", onTime)
                it.putExtra("flash_off_time", offTime)
            }
        )
    }

    /**
     * fromUser is ignored, so any change made after the listeners are attached retests. This
     * includes moves while a preset is checked. The other bar's current progress supplies the
     * second time.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.offTimeSeekBarId -> {
                val offTime = progress * 30 + 30
                offTimeTextView.text = getString(R.string.tv_flash_time, offTime)
                startFlashTest(requireContext(), onTimeSeekBar.progress * 30 + 30, offTime)
            }
            R.id.onTimeSeekBarId -> {
                val onTime = progress * 30 + 30
                onTimeTextView.text = getString(R.string.tv_flash_time, onTime)
                startFlashTest(requireContext(), onTime, offTimeSeekBar.progress * 30 + 30)
            }
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener. Tests run from onProgressChanged instead.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * The host activity implements this so Apply can show a message describing the saved pattern.
     */
    interface IFlashPatternDialog {
        fun showMessage(message: String)
    }

}
