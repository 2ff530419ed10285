package contact.list;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

/**
 * Binds one entry's text to a dialog button; the click passes text, dialog and button index to
 * deleteContactEntry.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private final ManageContactsKotlinActivity activity;
    private final String text;

    public ConfirmDialogListener(ManageContactsKotlinActivity manageContactsActivity, String text) {
        Intrinsics.checkNotNullParameter(manageContactsActivity, "manageContactsActivity");
        Intrinsics.checkNotNullParameter(text, "text");
        this.activity = manageContactsActivity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A click without a dialog is dropped.
        if (dialogInterface != null) {
            this.activity.deleteContactEntry(this.text, dialogInterface, i);
        }
    }
}
