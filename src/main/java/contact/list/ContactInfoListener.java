package contact.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

/**
 * Action-button handler; asks the activity to confirm deleting the entry with the two bound
 * strings.
 */
public final class ContactInfoListener implements View.OnClickListener {
    private final ContactAdapter.ViewHolder myViewHolder;
    private final String string;
    private final String string1;

    public ContactInfoListener(ContactAdapter.ViewHolder myViewHolder, String string, String string1) {
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(string1, "string1");
        this.myViewHolder = myViewHolder;
        this.string = string;
        this.string1 = string1;
    }

    /**
     * The adapter is only null-checked, never stored.
     */
    public ContactInfoListener(ContactAdapter contactAdapter, ContactAdapter.ViewHolder myViewHolder, String string, String string1) {
        this(myViewHolder, string, string1);
        Intrinsics.checkNotNullParameter(contactAdapter, "contactAdapter");
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(string1, "string1");
    }

    @Override
    public void onClick(View view) {
        ManageContactsKotlinActivity manageContactsActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        ContactAdapter.ItemListener listener = this.myViewHolder.getListener();
        ManageContactsKotlinActivity manageContactsActivity2 = null;
        // Without a listener, or with one that is not an ActivityItemListener, the click is
        // ignored.
        if (listener != null) {
            ActivityItemListener activityItemListener = listener instanceof ActivityItemListener ? (ActivityItemListener) listener : null;
            if (activityItemListener != null) {
                manageContactsActivity = activityItemListener.getActivity();
            } else {
                manageContactsActivity = null;
            }
            if (manageContactsActivity != null) {
                manageContactsActivity2 = manageContactsActivity;
                // The activity is passed both as receiver and as argument.
                manageContactsActivity2.showDeleteConfirmation(manageContactsActivity2, this.string, this.string1);
            }
        }
    }
}
