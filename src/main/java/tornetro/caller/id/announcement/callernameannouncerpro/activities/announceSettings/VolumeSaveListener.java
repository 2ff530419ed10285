package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

/**
 * Holds the two seek bars themselves rather than their positions, so saveVolumes receives them as
 * they stand when the button is clicked. A null dialog is ignored.
 */
public final class VolumeSaveListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;
   private final SeekBar seekBar;
   private final SeekBar secondSeekBar;

   public VolumeSaveListener(AnnounceKotlinActivity announceActivity, SeekBar seekBar, SeekBar secondSeekBar) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
      Intrinsics.checkNotNullParameter(secondSeekBar, "seekBar1");
      this.activity = announceActivity;
      this.seekBar = seekBar;
      this.secondSeekBar = secondSeekBar;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         this.activity.saveVolumes(this.seekBar, this.secondSeekBar, dialog, which);
      }

   }
}
