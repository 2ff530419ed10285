/*
 * Gives the activity's saveVolumes both seek bars captured at construction, so the values saved
 * are their positions at click time.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class VolumeSaveListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;
   private final SeekBar callSeekBar;
   private final SeekBar smsSeekBar;

   public VolumeSaveListener(AnnounceKotlinActivity announceActivity, SeekBar callSeekBar, SeekBar smsSeekBar) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(callSeekBar, "callSeekBar");
      Intrinsics.checkNotNullParameter(smsSeekBar, "smsSeekBar");
      this.activity = announceActivity;
      this.callSeekBar = callSeekBar;
      this.smsSeekBar = smsSeekBar;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // A null dialog skips the save entirely.
      if (dialog != null) {
         this.activity.saveVolumes(this.callSeekBar, this.smsSeekBar, dialog, which);
      }

   }
}
