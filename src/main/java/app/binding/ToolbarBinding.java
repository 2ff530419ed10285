/*
 * Wraps a view that is itself a Toolbar and finds its required title TextView below it. bind
 * returns a binding only when the title exists; otherwise it throws NullPointerException naming
 * the toolbar_title id.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    private final Toolbar rootView;

    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private ToolbarBinding(Toolbar rootView, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static ToolbarBinding bind(View rootView) {
        // The cast runs before the lookup, so a root that is not a Toolbar throws
        // ClassCastException first. The same object fills both rootView and toolbar.
        Toolbar toolbar = (Toolbar) rootView;
        int id = R.id.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle != null) {
            return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
