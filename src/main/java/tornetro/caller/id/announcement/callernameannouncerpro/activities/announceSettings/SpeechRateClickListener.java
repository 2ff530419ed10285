/*
 * Forwards a speech-rate dialog click to the activity's onSpeechRateClick, together with the index
 * and TextView captured at construction.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class SpeechRateClickListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;
   private final int currentIndex;
   private final TextView textView;

   public SpeechRateClickListener(AnnounceKotlinActivity announceActivity, int currentIndex, TextView textView) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(textView, "textView");
      this.activity = announceActivity;
      this.currentIndex = currentIndex;
      this.textView = textView;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // A null dialog is ignored, so the activity's handler is never called with null.
      if (dialog != null) {
         this.activity.onSpeechRateClick(this.currentIndex, this.textView, dialog, which);
      }

   }
}
