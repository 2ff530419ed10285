/*
 * Looks up the three required child views of the about layout and keeps them, with the root, on
 * final fields. Callers either inflate the layout through inflate, which always ends in bind, or
 * pass an existing root straight to bind. bind checks every id before the private constructor
 * runs, so a returned instance never holds a null view.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the About screen.
 */
public final class AboutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final Button websiteButton;

  /**
   * Private so that bind is the only way in; the non-null promise on each field rests on bind's
   * checks, not on this constructor.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull Button termsButton,
      @NonNull TextView versionName, @NonNull Button websiteButton) {
    this.rootView = rootView;
    this.termsButton = termsButton;
    this.versionName = versionName;
    this.websiteButton = websiteButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's layout_ attributes are inflated
    // without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.terms_button;
      // The generic lookup casts to the local's type, so a view under this id that is not a Button
      // throws ClassCastException here rather than breaking out.
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.website_button;
      Button websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new AboutBinding((LinearLayout) rootView, termsButton, versionName, websiteButton);
    }
    // Reached only after a break, because the block ends in a return; id still holds the lookup
    // that failed, so a missing version_name gives "Missing required view with ID: " followed by
    // the package name and ":id/version_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
