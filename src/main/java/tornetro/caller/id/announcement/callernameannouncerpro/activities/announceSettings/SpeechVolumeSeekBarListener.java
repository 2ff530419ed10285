/*
 * On each progress change, whether made by the user or not (fromUser is not checked), sets the
 * music stream volume to the progress value. It then updates the label through the activity's
 * formatVolumePercent and speaks the test text under a fixed utterance id.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class SpeechVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   private final AnnounceKotlinActivity activity;
   private final int maxVolume;
   private final String testText;
   private final TextView textView;

   public SpeechVolumeSeekBarListener(AnnounceKotlinActivity announceActivity, TextView textView, int maxVolume, String testText) {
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
         // Progress goes in unchanged as the stream's volume index. Flag 0 shows no system volume
         // UI, and nothing is set when the activity has no AudioManager.
         audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
      }

      // For example, progress 5 and maxVolume 15 are both passed to formatVolumePercent, which
      // builds the label text.
      this.textView.setText(this.activity.formatVolumePercent(progress, this.maxVolume));
      // The same fixed id is used for every change.
      this.activity.speakTestTextAsync(this.testText, "utterance_id_volume");
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
