/*
 * Dialog button handler for deleting one entry; it keeps the activity and number from
 * construction, so a later click needs no lookup.
 */
package contact.list;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

/**
 * Binds one entry's number to a dialog button; the click passes number, dialog and button index to
 * deleteContactEntry.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private final ManageContactsKotlinActivity activity;
    private final String number;

    /**
     * Both arguments are null-checked here, so a missing number fails when the dialog is built,
     * not when a button is pressed.
     */
    public ConfirmDialogListener(ManageContactsKotlinActivity manageContactsActivity, String number) {
        Intrinsics.checkNotNullParameter(manageContactsActivity, "manageContactsActivity");
        Intrinsics.checkNotNullParameter(number, "number");
        this.activity = manageContactsActivity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A null dialog makes the click a no-op, so deleteContactEntry is only called with a real
        // dialog.
        if (dialogInterface != null) {
            this.activity.deleteContactEntry(this.number, dialogInterface, which);
        }
    }
}
