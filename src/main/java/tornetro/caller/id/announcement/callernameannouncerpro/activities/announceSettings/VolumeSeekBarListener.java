/*
 * On every progress change, with fromUser ignored, sets the music stream volume to the progress
 * value, relabels the TextView through formatVolumePercent against maxVolume, and speaks the test
 * text under the fixed id "utterance_id_volume".
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   private final AnnounceKotlinActivity activity;
   private final int maxVolume;
   private final String testText;
   private final TextView textView;

   public VolumeSeekBarListener(AnnounceKotlinActivity announceActivity, TextView textView, int maxVolume, String testText) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(textView, "textView");
      Intrinsics.checkNotNullParameter(testText, "testText");
      this.activity = announceActivity;
      this.textView = textView;
      this.maxVolume = maxVolume;
      this.testText = testText;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      AudioManager audioManager = this.activity.getAudioManager();
      if (audioManager != null) {
         // Progress is used directly as the volume index with no UI flags. A missing AudioManager
         // skips only the volume change, not the label or the speech.
         audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
      }

      this.textView.setText(this.activity.formatVolumePercent(progress, this.maxVolume));
      // Speaking on each step lets the user hear the new level.
      this.activity.speakTestTextAsync(this.testText, "utterance_id_volume");
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
