/*
 * Turns an engine-dialog click into a call to the activity's onEngineDialogClick, passing the
 * index and package array captured at construction together with the dialog and the clicked
 * position.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class EngineSelectListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;
   /**
    * Fixed when the listener is built, so it reflects the selection at the time the dialog was
    * created.
    */
   private final int currentIndex;
   private final String[] enginePackages;

   public EngineSelectListener(AnnounceKotlinActivity announceActivity, int currentIndex, String[] enginePackages) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(enginePackages, "enginePackages");
      this.activity = announceActivity;
      this.currentIndex = currentIndex;
      this.enginePackages = enginePackages;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // A null dialog is dropped, so the activity never receives null here.
      if (dialog != null) {
         this.activity.onEngineDialogClick(this.currentIndex, this.enginePackages, dialog, which);
      }

   }
}
