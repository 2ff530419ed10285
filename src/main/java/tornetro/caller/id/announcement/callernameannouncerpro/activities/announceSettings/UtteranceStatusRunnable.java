/*
 * Calls the utterance listener's showTestStatus with the text captured at construction.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class UtteranceStatusRunnable implements Runnable {
   private final String text;
   private final AnnounceKotlinActivity.UtteranceListener listener;

   public UtteranceStatusRunnable(AnnounceKotlinActivity.UtteranceListener utteranceProgressListener, String text) {
      Intrinsics.checkNotNullParameter(utteranceProgressListener, "utteranceProgressListener");
      Intrinsics.checkNotNullParameter(text, "text");
      this.listener = utteranceProgressListener;
      this.text = text;
   }

   @Override
   public void run() {
      // Only the stored text is passed.
      this.listener.showTestStatus(this.text);
   }
}
