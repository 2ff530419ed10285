/*
 * Binds the list_screen layout, whose root must be a LinearLayout, into typed fields. inflate
 * builds the layout and calls bind, which looks up each required child by id in a fixed order and
 * casts it to its widget type. The toolbar_include child is wrapped in a nested ToolbarBinding
 * rather than stored as a plain view. Lookups stop at the first id not found, and the exception
 * names that id.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerViewContact;

  @NonNull
  public final TextView emptyLabel;

  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView iconView, @NonNull ToolbarBinding header,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerViewContact, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.header = header;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerViewContact = recyclerViewContact;
    this.emptyLabel = emptyLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is added only once, below, and only on
    // request. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported when several are absent. If action_button is
    // found but icon_view is not, id still holds R.id.icon_view at the break, so the message names
    // icon_view.
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header's presence is checked here; the views inside it are resolved by
      // ToolbarBinding.bind.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // footerLayout is the root itself, not a looked-up child, so footerLayout and getRoot refer
      // to the same LinearLayout.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // Any view with this id passes the null check, but one that is not a RecyclerView throws
      // ClassCastException at this cast.
      RecyclerView recyclerViewContact = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContact == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      return new ListScreenBinding((LinearLayout) rootView, actionButton, iconView, binding_header,
          contentLayout, footerLayout, recyclerViewContact, emptyLabel);
    }
    // getResourceName turns the int id into a name like package:id/empty_label, which gives a
    // readable message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
