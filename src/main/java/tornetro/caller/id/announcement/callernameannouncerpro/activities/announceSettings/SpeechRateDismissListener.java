/*
 * Hands the dismissed speech-rate dialog to the activity's onSpeechRateDialogDismiss.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class SpeechRateDismissListener implements DialogInterface.OnDismissListener {
   private final AnnounceKotlinActivity activity;

   public SpeechRateDismissListener(AnnounceKotlinActivity announceActivity) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      this.activity = announceActivity;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // A null dialog is skipped and nothing is forwarded.
      if (dialog != null) {
         this.activity.onSpeechRateDialogDismiss(dialog);
      }

   }
}
