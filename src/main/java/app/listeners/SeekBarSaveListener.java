/*
 * Bridges a dialog button to PermissionDialogs.saveSeekBarProgress. All state is fixed at
 * construction, and the listener itself stores nothing else.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.AppPreferences;
import app.core.PermissionDialogs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Save button of the seek-bar dialog: holds the values captured when the dialog was built and
 * hands them, with the dialog and the clicked button, to saveSeekBarProgress.
 */
public final class SeekBarSaveListener implements DialogInterface.OnClickListener {
  private final SeekBar seekBar;

  private final AppPreferences appPreferences;

  private final String prefKey;

  private final TextView textView;

  private final Activity activity;

  public SeekBarSaveListener(SeekBar seekBar, AppPreferences appPreferences, String prefKey,
      TextView textView, Activity activity) {
    // A null argument fails here with an exception naming the parameter, at construction rather
    // than at the later click.
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
    Intrinsics.checkNotNullParameter(prefKey, "prefKey");
    Intrinsics.checkNotNullParameter(textView, "textView");
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.seekBar = seekBar;
    this.appPreferences = appPreferences;
    this.prefKey = prefKey;
    this.textView = textView;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // The dialog and which are forwarded unchanged; what happens with them is decided by
    // saveSeekBarProgress.
    PermissionDialogs.saveSeekBarProgress(seekBar, appPreferences, prefKey, textView, activity,
        dialogInterface, which);
  }
}
