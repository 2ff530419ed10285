/*
 * Turns the feedback layout into typed references to its four buttons. inflate builds the tree,
 * optionally adds it to a parent and calls bind. bind finds each button by id in a fixed order
 * and, if one is not found, throws naming it before any object exists. getRoot returns the
 * LinearLayout to show as the screen.
 */
package app.binding;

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
 * Binding for the Feedback screen.
 */
public final class FeedbackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button sendFeedbackButton;

  /**
   * Only reached from bind after all four lookups succeed, so no field is ever null.
   */
  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button contactButton,
      @NonNull Button emailButton, @NonNull Button rateButton, @NonNull Button sendFeedbackButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.emailButton = emailButton;
    this.rateButton = rateButton;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters only for the report: contact_button is checked first, so if it and rate_button
    // are both absent, the exception names contact_button.
    missingId: {
      id = R.id.contact_button;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      Button sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new FeedbackBinding((LinearLayout) rootView, contactButton, emailButton, rateButton,
          sendFeedbackButton);
    }
    // id still holds the last value set before the break, which is the resource whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
