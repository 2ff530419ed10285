/*
 * Turns the faqs layout into a typed set of views for the FAQ screen. inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up each of the
 * eleven child views by id and builds the object only when all of them are present; otherwise it
 * throws, naming the first absent id. Callers then read the question and answer texts and the
 * contact button through the final fields, and use getRoot as the screen's content view.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the FAQ screen: five questions, each with its answer, and the contact button.
 */
public final class FaqsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView question4;

  @NonNull
  public final TextView question5;

  /**
   * Private, so every instance comes from bind, which passes only views it actually found; this is
   * what keeps the NonNull fields true.
   */
  private FaqsBinding(@NonNull ScrollView rootView, @NonNull TextView answer1,
      @NonNull TextView answer2, @NonNull TextView answer3, @NonNull TextView answer4,
      @NonNull TextView answer5, @NonNull Button contactButton, @NonNull TextView question1,
      @NonNull TextView question2, @NonNull TextView question3, @NonNull TextView question4,
      @NonNull TextView question5) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.contactButton = contactButton;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
    this.question5 = question5;
  }

  @NonNull
  public ScrollView getRoot() {
    // The root is the ScrollView itself, not a child, so bind never looks it up by id.
    return rootView;
  }

  @NonNull
  public static FaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so
    // layout_* attributes on the root tag are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.faqs, parent, false);
    // Passing parent to inflate while still attaching here lets the root's layout params fit that
    // parent. A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // view that failed. If answer3 and question1 are both absent, the message names answer3,
    // because the lookups run in this order.
    missingId: {
      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer5;
      TextView answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.contact_button;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question3;
      TextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question4;
      TextView question4 = ViewBindings.findChildViewById(rootView, id);
      if (question4 == null) {
        break missingId;
      }

      id = R.id.question5;
      TextView question5 = ViewBindings.findChildViewById(rootView, id);
      if (question5 == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new FaqsBinding((ScrollView) rootView, answer1, answer2, answer3, answer4, answer5,
          contactButton, question1, question2, question3, question4, question5);
    }
    // getResourceName gives the full package:type/entry form, so in the case above the entry part
    // reads id/answer3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
