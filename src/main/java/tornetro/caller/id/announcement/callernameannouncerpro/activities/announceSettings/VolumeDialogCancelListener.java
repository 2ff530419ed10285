package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

/**
 * Runs on any dismissal, not only cancel. It passes the volume captured at construction. A null
 * dialog is ignored.
 */
public final class VolumeDialogCancelListener implements DialogInterface.OnDismissListener {
   private final AnnounceKotlinActivity activity;
   private final int restoreVolume;

   public VolumeDialogCancelListener(AnnounceKotlinActivity announceActivity, int restoreVolume) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      this.activity = announceActivity;
      this.restoreVolume = restoreVolume;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      if (dialog != null) {
         this.activity.onVolumeDialogCancel(this.restoreVolume, dialog);
      }

   }
}
