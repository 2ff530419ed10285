package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

/**
 * Forwards an engine choice with the index and options captured when the dialog was built. which
 * is the clicked position. A null dialog is ignored.
 */
public final class EngineSelectListener implements DialogInterface.OnClickListener {
   private final AnnounceKotlinActivity activity;
   private final int index;
   private final String[] options;

   public EngineSelectListener(AnnounceKotlinActivity announceActivity, int index, String[] options) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(options, "options");
      this.activity = announceActivity;
      this.index = index;
      this.options = options;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         this.activity.onEngineDialogClick(this.index, this.options, dialog, which);
      }

   }
}
