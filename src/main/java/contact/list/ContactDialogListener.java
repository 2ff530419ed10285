/*
 * A single shared dialog click handler, reached through getInstance or the Companion, that passes
 * a non-null dialog and the button index on to onCancelClick.
 */
package contact.list;

import android.content.DialogInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

public final class ContactDialogListener implements DialogInterface.OnClickListener {
    /**
     * The Companion only forwards to the static getInstance, so both paths return the same
     * INSTANCE.
     */
    public static final Companion companion = new Companion(null);
    private static final ContactDialogListener INSTANCE = new ContactDialogListener();

    private ContactDialogListener() {
    }

    public static final ContactDialogListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A null dialog makes the click a no-op.
        if (dialogInterface != null) {
            new ManageContactsKotlinActivity().onCancelClick(dialogInterface, which);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ContactDialogListener getInstance() {
            return ContactDialogListener.getInstance();
        }
    }
}
