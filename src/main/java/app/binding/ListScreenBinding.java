package app.binding;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.view.ViewFinder;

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

/**
 * Typed references to the list screen's views, fixed at construction and never null.
 */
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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyLabel;

  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView iconView, @NonNull ToolbarBinding header,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.header = header;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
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
    // Always inflated unattached and added afterwards, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Set before each lookup so that a break reports the id that was not found.
      id = IdRes.actionButton;
      Button actionButton = (Button) ViewFinder.findChild(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.iconView;
      ImageView iconView = (ImageView) ViewFinder.findChild(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The toolbar include is found as a plain View and then wrapped in its own binding.
      id = IdRes.toolbarInclude;
      View header = ViewFinder.findChild(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = IdRes.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is the footer layout, so no id is checked. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.emptyLabel;
      TextView emptyLabel = (TextView) ViewFinder.findChild(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      return new ListScreenBinding((LinearLayout) rootView, actionButton, iconView, binding_header,
          contentLayout, footerLayout, recyclerView, emptyLabel);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
