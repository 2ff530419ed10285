package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

/**
 * Wraps speakText so the call can be posted as a task. Both strings are checked non-null at
 * construction, not when it runs.
 */
public final class SpeakTextRunnable implements Runnable {
   private final AnnounceKotlinActivity activity;
   private final String string1;
   private final String string2;

   public SpeakTextRunnable(AnnounceKotlinActivity announceActivity, String string1, String string2) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(string1, "string");
      Intrinsics.checkNotNullParameter(string2, "string1");
      this.activity = announceActivity;
      this.string1 = string1;
      this.string2 = string2;
   }

   @Override
   public void run() {
      this.activity.speakText(this.string1, this.string2);
   }
}
