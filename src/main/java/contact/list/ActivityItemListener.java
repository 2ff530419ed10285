/*
 * Ties the adapter's listener slot to the contacts-management activity, so row click handlers can
 * reach the activity by casting the holder's listener and calling getActivity.
 */
package contact.list;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

public class ActivityItemListener implements ContactAdapter.ItemListener {
    private ManageContactsKotlinActivity activity;

    public ActivityItemListener(ManageContactsKotlinActivity manageContactsActivity) {
        Intrinsics.checkNotNullParameter(manageContactsActivity, "manageContactsActivity");
        this.activity = manageContactsActivity;
    }

    public final ManageContactsKotlinActivity getActivity() {
        return this.activity;
    }
}
