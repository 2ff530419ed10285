/*
 * Binds rows of a contacts cursor to RecyclerView items that show a name and a number, each with a
 * row click and an action-button click. onCreateViewHolder inflates the row layout and hands the
 * current ItemListener to each holder. onBindViewHolder moves the cursor to the position, reads
 * the two columns and sets new click handlers that capture that row's values. Row clicks go
 * through ContactCallListener and button clicks through ContactInfoListener, and both reach the
 * activity through the holder's listener. A null cursor counts as zero rows.
 */
package contact.list;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    private final Context context;
    /**
     * Nullable; it is replaced only through swapCursor and is read both for the count and for
     * binding.
     */
    private Cursor cursor;
    /**
     * Copied into each holder when the holder is created, so setItemListener must run before the
     * first holders are made; holders created earlier keep null, and their clicks do nothing.
     */
    private ItemListener itemListener;

    public interface ItemListener {
    }

    public ContactAdapter(Context context, Cursor cursor) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Row-click target: builds a ContactCallListener from the row's captured name and number and
     * runs it at once.
     */
    private static final void onItemClicked(ContactAdapter adapter, ViewHolder holder, String name, String number, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(number, "$number");
        new ContactCallListener(adapter, holder, name, number).onClick(view);
    }

    /**
     * Action-button target: the same pattern, but through ContactInfoListener.
     */
    private static final void onActionClicked(ContactAdapter adapter, ViewHolder holder, String name, String number, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(number, "$number");
        new ContactInfoListener(adapter, holder, name, number).onClick(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(this.context).inflate(R.layout.contact_list_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new ViewHolder(view, this.itemListener, null);
    }

    public final void setItemListener(ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    /**
     * Returns the previous cursor so the caller can dispose of it. When the same cursor is passed
     * again, or null while the cursor is already null, it changes nothing and returns null. The
     * list is refreshed only when the new cursor is non-null.
     */
    public final Cursor swapCursor(Cursor cursor) {
        if (Intrinsics.areEqual(this.cursor, cursor)) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        if (cursor != null) {
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Cursor cursor = this.cursor;
        if (cursor != null) {
            // Binding needs this step, because both reads below take the cursor's current row.
            cursor.moveToPosition(position);
        }
        String numberOrEmpty = "";
        String nameOrEmpty;
        // A null cursor or a NULL contact_name both give an empty name; such a row shows blank
        // text and passes "" to its click handlers.
        if (cursor == null || (nameOrEmpty = cursor.getString(cursor != null ? cursor.getColumnIndex("contact_name") : -1)) == null) {
            nameOrEmpty = "";
        }
        if (cursor != null) {
            String storedNumber = cursor.getString(cursor != null ? cursor.getColumnIndex("contact_number") : -1);
            if (storedNumber != null) {
                numberOrEmpty = storedNumber;
            }
        }
        String name = nameOrEmpty;
        holder.getNameView().setText(name);
        String number = numberOrEmpty;
        holder.getNumberView().setText(number);
        // Handlers are set again on every bind because holders are recycled; the lambdas capture
        // this row's name and number, not the cursor position.
        holder.itemView.setOnClickListener(view -> onItemClicked(this, holder, name, number, view));
        holder.getActionButton().setOnClickListener(view -> onActionClicked(this, holder, name, number, view));
    }

    /**
     * Holds the three row views, found once when the holder is created, plus the listener the
     * adapter passed in.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageButton actionButton;
        private ItemListener listener;
        private final TextView nameView;
        private final TextView numberView;

        public ViewHolder(View view, ItemListener itemListener, ArrayList list) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.listener = itemListener;
            View viewFindViewById = view.findViewById(R.id.contact_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.nameView = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.contact_number);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.numberView = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.contact_action);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.actionButton = (ImageButton) viewFindViewById3;
        }

        public final ItemListener getListener() {
            return this.listener;
        }

        public final ImageButton getActionButton() {
            return this.actionButton;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getNumberView() {
            return this.numberView;
        }
    }
}
