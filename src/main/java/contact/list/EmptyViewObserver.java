/*
 * Switches between an empty-state view and the RecyclerView by the attached adapter's item count,
 * once at construction and again on each onChanged notification.
 */
package contact.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    private final View emptyView;
    private final RecyclerView recyclerView;

    public EmptyViewObserver(RecyclerView recyclerView, View emptyView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(emptyView, "emptyView");
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        // Runs once here so the views match the current item count before any notification
        // arrives.
        updateEmptyState();
    }

    private final void updateEmptyState() {
        // Nothing changes while no adapter is attached.
        if (this.recyclerView.getAdapter() != null) {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            boolean isEmpty = false;
            if (adapter != null && adapter.getItemCount() == 0) {
                isEmpty = true;
            }
            // Exactly one of the two views is visible: with 0 items the empty view shows and the
            // list is GONE, and with 3 items it is the other way round.
            this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }
}
