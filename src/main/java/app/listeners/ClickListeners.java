package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listeners that need no state.
 */
public final class ClickListeners {
  /** Builds listeners that do nothing on a click. */
  public static final IgnoreClick ignoreClick = new IgnoreClick();

  private ClickListeners() {
  }

  public static final class IgnoreClick {
    private IgnoreClick() {
    }

    /**
     * A listener that ignores the click. Passing it to a dialog builder still makes the dialog
     * create that button.
     */
    public DialogInterface.OnClickListener create() {
      return (dialog, which) -> {
      };
    }
  }
}
