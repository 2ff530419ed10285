/*
 * Binds the splash layout's eight required child views onto final fields next to the root
 * LinearLayout; they include two section layouts, a terms check box and three buttons. inflate
 * always ends in bind. bind checks each id in turn and throws at the first one not found, so an
 * instance only exists when all eight are present. Nothing here shows or hides either section;
 * both are only located.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the splash screen: logo, the first-time section (terms box, links, continue) and the
 * returning section.
 */
public final class ActivitySplashScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout firstTimeSection;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout returningSection;

  @NonNull
  public final Button secondButton;

  /**
   * Typed as TextView although named as a button; bind casts whatever has this id to TextView, so
   * the layout may use a TextView or any subclass of it, Button included.
   */
  @NonNull
  public final TextView termsButton;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Private; reachable only from bind after all eight lookups have passed.
   */
  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull Button firstButton,
      @NonNull LinearLayout firstTimeSection, @NonNull ImageView logo,
      @NonNull LinearLayout returningSection, @NonNull Button secondButton,
      @NonNull TextView termsButton, @NonNull CheckBox termsCheckBox) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.firstButton = firstButton;
    this.firstTimeSection = firstTimeSection;
    this.logo = logo;
    this.returningSection = returningSection;
    this.secondButton = secondButton;
    this.termsButton = termsButton;
    this.termsCheckBox = termsCheckBox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached, and the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block rather than a loop: each break skips straight past the return, and the
    // locals declared inside stay out of scope below. If logo were missing, continue_button,
    // first_button and first_time_section are found first, then the break leaves id at the logo
    // id.
    missingId: {
      id = R.id.continue_button;
      // The generic lookup casts to the local's type, so an id on a view of another class throws
      // ClassCastException here instead of breaking out.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_time_section;
      LinearLayout firstTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeSection == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.returning_section;
      LinearLayout returningSection = ViewBindings.findChildViewById(rootView, id);
      if (returningSection == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, continueButton, firstButton,
          firstTimeSection, logo, returningSection, secondButton, termsButton, termsCheckBox);
    }
    // getResourceName gives the full package:type/entry name, so a missing logo produces a message
    // ending in ":id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
