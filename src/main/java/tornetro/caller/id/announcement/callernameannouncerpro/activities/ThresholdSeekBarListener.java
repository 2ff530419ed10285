package tornetro.caller.id.announcement.callernameannouncerpro.activities;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextView thresholdText;

    final BatteryChargerAnnouncerKotlinActivity activity;

    ThresholdSeekBarListener(TextView textView, BatteryChargerAnnouncerKotlinActivity batteryChargerAnnouncerKotlinActivity) {
        this.thresholdText = textView;
        this.activity = batteryChargerAnnouncerKotlinActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Snap the progress down to a multiple of 5.
        int snappedProgress = (progress / 5) * 5;
        // Calling setProgress here calls back once with the snapped value. That value snaps to
        // itself, so a second setProgress keeps the same progress and the chain ends. Raw values 0
        // to 4 (below API 26, where the minimum is 0) snap to 0 and are not written back.
        if (snappedProgress >= 5) {
            seekBar.setProgress(snappedProgress);
        }
        this.thresholdText.setText(this.activity.getString(R.string.battery_threshold, Integer.valueOf(snappedProgress)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
