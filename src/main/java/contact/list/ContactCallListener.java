/*
 * Row-click handler that opens the activity's edit dialog for one contact's name and number,
 * reaching the activity through the holder's listener.
 */
package contact.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContactCallListener implements View.OnClickListener {
    private final ContactAdapter adapter;
    private final ContactAdapter.ViewHolder myViewHolder;
    private final String name;
    private final String number;

    public ContactCallListener(ContactAdapter adapter, ContactAdapter.ViewHolder myViewHolder, String name, String number) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        this.adapter = adapter;
        this.myViewHolder = myViewHolder;
        this.name = name;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read from the holder when the click happens, so if none was set on the
        // adapter, the click does nothing.
        ContactAdapter.ItemListener listener = this.myViewHolder.getListener();
        // A non-null listener is cast to ActivityItemListener to reach the activity; the last
        // argument to showEditDialog is a fixed value.
        if (listener != null) {
            ((ActivityItemListener) listener).getActivity().showEditDialog(this.name, this.number, 52);
        }
    }
}
