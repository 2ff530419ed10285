/*
 * Wraps a text and an utterance id so that a later run passes both to the activity's speakText.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;

public final class SpeakTextRunnable implements Runnable {
   private final AnnounceKotlinActivity activity;
   private final String text;
   private final String utteranceId;

   public SpeakTextRunnable(AnnounceKotlinActivity announceActivity, String text, String utteranceId) {
      Intrinsics.checkNotNullParameter(announceActivity, "announceActivity");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      this.activity = announceActivity;
      this.text = text;
      this.utteranceId = utteranceId;
   }

   @Override
   public void run() {
      // The text and id are the values captured at construction, not values read when the runnable
      // runs.
      this.activity.speakText(this.text, this.utteranceId);
   }
}
