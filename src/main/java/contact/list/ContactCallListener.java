package contact.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row-click handler; opens the edit dialog with the bound name and number in that order.
 */
public final class ContactCallListener implements View.OnClickListener {
    private final ContactAdapter adapter;
    private final ContactAdapter.ViewHolder myViewHolder;
    private final String str1;
    private final String str2;

    public ContactCallListener(ContactAdapter adapter, ContactAdapter.ViewHolder myViewHolder, String str1, String str2) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        Intrinsics.checkNotNullParameter(str1, "str1");
        Intrinsics.checkNotNullParameter(str2, "str2");
        this.adapter = adapter;
        this.myViewHolder = myViewHolder;
        this.str1 = str1;
        this.str2 = str2;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContactAdapter.ItemListener listener = this.myViewHolder.getListener();
        // Any non-null listener must be an ActivityItemListener because the cast below is
        // unchecked; a null listener ignores the click.
        if (listener != null) {
            ((ActivityItemListener) listener).getActivity().showEditDialog(this.str1, this.str2, 52);
        }
    }
}
