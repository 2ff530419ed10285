/*
 * Action-button handler for a contact row; it asks the activity to show a delete confirmation for
 * that row's name and number. The activity is found through the holder's listener when the click
 * happens, and each step of that lookup does nothing if the listener is missing or of another
 * type.
 */
package contact.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

public final class ContactInfoListener implements View.OnClickListener {
    private final ContactAdapter.ViewHolder myViewHolder;
    private final String name;
    private final String number;

    public ContactInfoListener(ContactAdapter.ViewHolder myViewHolder, String name, String number) {
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        this.myViewHolder = myViewHolder;
        this.name = name;
        this.number = number;
    }

    /**
     * The form ContactAdapter uses: the adapter is only null-checked, never stored, and the rest
     * goes to the three-argument constructor.
     */
    public ContactInfoListener(ContactAdapter contactAdapter, ContactAdapter.ViewHolder myViewHolder, String name, String number) {
        this(myViewHolder, name, number);
        Intrinsics.checkNotNullParameter(contactAdapter, "contactAdapter");
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
    }

    @Override
    public void onClick(View view) {
        ManageContactsKotlinActivity manageContactsActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        ContactAdapter.ItemListener listener = this.myViewHolder.getListener();
        if (listener != null) {
            // Checked with instanceof, so any other ItemListener type gives null here and no
            // confirmation is shown.
            ActivityItemListener activityItemListener = listener instanceof ActivityItemListener ? (ActivityItemListener) listener : null;
            if (activityItemListener != null) {
                manageContactsActivity = activityItemListener.getActivity();
            } else {
                manageContactsActivity = null;
            }
            if (manageContactsActivity != null) {
                // The activity is passed both as the receiver and as the first argument.
                manageContactsActivity.showDeleteConfirmation(manageContactsActivity, this.name, this.number);
            }
        }
    }
}
