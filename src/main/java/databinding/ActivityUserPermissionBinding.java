/*
 * Turns the activity_user_permission layout into typed references to its continue and skip
 * buttons. inflate builds the tree, optionally attaches it and calls bind. bind looks up both
 * buttons by id and either returns a complete binding or throws naming the absent id.
 */
package databinding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the permission screen (layout activity_user_permission).
 */
public final class ActivityUserPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button skipButton;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private ActivityUserPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, the usual form when the root becomes an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_user_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // continue_button is checked before skip_button, so when both are absent only continue_button
    // is reported.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ActivityUserPermissionBinding((LinearLayout) rootView, continueButton, skipButton);
    }
    // Reached only through a break. The name comes from the resources of rootView's context, for
    // example the entry for skip_button when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
