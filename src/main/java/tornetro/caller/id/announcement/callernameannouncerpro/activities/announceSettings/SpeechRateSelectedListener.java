/*
 * Passes a speech-rate dialog click, with the dialog and chosen position, to the activity's
 * onSpeechRateSelected.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class SpeechRateSelectedListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;

   public SpeechRateSelectedListener(AnnounceKotlinActivity announceActivity) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      this.activity = announceActivity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // A null dialog is ignored.
      if (dialog != null) {
         this.activity.onSpeechRateSelected(dialog, which);
      }

   }
}
