package app.binding;

import app.resources.IdRes;
import app.view.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    private final Toolbar rootView;

    /**
     * Same object as rootView.
     */
    public final Toolbar toolbar;
    public final TextView titleView;

    private ToolbarBinding(Toolbar rootView, Toolbar toolbar, TextView titleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public static ToolbarBinding bind(View rootView) {
        // Runs before the title lookup, so a root that is not a Toolbar throws ClassCastException
        // even if the title exists.
        Toolbar toolbar = (Toolbar) rootView;
        int id = IdRes.toolbarTitle;
        TextView titleView = ViewFinder.findChildViewById(rootView, id);
        if (titleView != null) {
            return new ToolbarBinding((Toolbar) rootView, toolbar, titleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
