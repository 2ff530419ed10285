/*
 * Dialog button listener that takes an input field, a text view, a preferences object and a string
 * when it is built. On each click it passes all four, plus the clicked dialog and the button
 * index, to PermissionDialogs.saveEditedText, which does the actual work.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  private final TextInputEditText inputEditText;

  private final TextView textView;

  private final AppPreferences appPreferences;

  private final String text;

  public DialogClickListener(TextInputEditText inputEditText, TextView textView,
      AppPreferences appPreferences, String text) {
    // Each argument is checked in turn, so a null throws here when the listener is built, not
    // later when a button is pressed.
    Intrinsics.checkNotNullParameter(inputEditText, "inputEditText");
    Intrinsics.checkNotNullParameter(textView, "textView");
    Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
    Intrinsics.checkNotNullParameter(text, "text");
    this.inputEditText = inputEditText;
    this.textView = textView;
    this.appPreferences = appPreferences;
    this.text = text;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // The button index goes through unchanged (for example -1 for the positive button), so the
    // callee decides which buttons save.
    PermissionDialogs.saveEditedText(inputEditText, textView, appPreferences, text,
        dialogInterface, which);
  }
}
