/*
 * Binds the views of the activity_main layout into typed fields. inflate builds the layout and
 * passes its root to bind. bind casts that root to a ConstraintLayout, finds the child with id
 * content and wraps it through ContentPanelBinding.bind. If that child is not found, bind throws a
 * NullPointerException naming the id.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContentPanelBinding content;

  private ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ContentPanelBinding content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // container is the root view itself, not a child, so it and getRoot return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentPanelBinding binding_content = ContentPanelBinding.bind(content);

      // Reached only when the content child was found, so every field of the returned binding is
      // set.
      return new ContentBinding((ConstraintLayout) rootView, container, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
