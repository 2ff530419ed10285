/*
 * Holds typed references to the views of the subscription layout, one public final field per
 * child. Both inflate overloads build the view tree and hand its root to bind, which looks up each
 * child by id in a fixed order and builds the binding only when all are found. The first missing
 * view stops the lookups, and its resource name goes into the thrown exception. Because every
 * field is final and non-null once construction succeeds, callers can read the views directly
 * without null checks, and getRoot gives the top view to pass to setContentView.
 */
package databinding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the subscription screen: three plan cards, the purchase button and the policy links.
 */
public final class SubscriptionBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; it is reachable only through getRoot,
   * not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Each of the three plan cards is a LinearLayout, with its title and price TextViews held as
   * separate fields rather than found through the card.
   */
  @NonNull
  public final LinearLayout monthlyCard;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView monthlyTitleText;

  @NonNull
  public final LinearLayout oneTimeCard;

  @NonNull
  public final TextView oneTimePriceText;

  @NonNull
  public final TextView oneTimeTitleText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LinearLayout yearlyCard;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final TextView yearlyTitleText;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup returned a non-null view.
   */
  private SubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull LinearLayout monthlyCard, @NonNull TextView monthlyPriceText,
      @NonNull TextView monthlyTitleText, @NonNull LinearLayout oneTimeCard,
      @NonNull TextView oneTimePriceText, @NonNull TextView oneTimeTitleText,
      @NonNull TextView privacyPolicyText, @NonNull Button purchaseButton,
      @NonNull TextView termsText, @NonNull LinearLayout yearlyCard,
      @NonNull TextView yearlyPriceText, @NonNull TextView yearlyTitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.monthlyCard = monthlyCard;
    this.monthlyPriceText = monthlyPriceText;
    this.monthlyTitleText = monthlyTitleText;
    this.oneTimeCard = oneTimeCard;
    this.oneTimePriceText = oneTimePriceText;
    this.oneTimeTitleText = oneTimeTitleText;
    this.privacyPolicyText = privacyPolicyText;
    this.purchaseButton = purchaseButton;
    this.termsText = termsText;
    this.yearlyCard = yearlyCard;
    this.yearlyPriceText = yearlyPriceText;
    this.yearlyTitleText = yearlyTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.subscription, parent, false);
    // Adding the root by hand after inflating means bind always receives the layout's own root,
    // whether or not a parent is involved.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves both overloads, so a missing view fails in the same way for
    // each.
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup; only a run where
    // every view is found reaches the return inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the first one in this sequence wins.
      id = R.id.back_button;
      // findChildViewById searches rootView's descendants and returns the result typed as the
      // target; a view with this id but another class throws ClassCastException here rather than
      // returning null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.monthly_card;
      LinearLayout monthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.monthly_price_text;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.monthly_title_text;
      TextView monthlyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitleText == null) {
        break missingId;
      }

      id = R.id.one_time_card;
      LinearLayout oneTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCard == null) {
        break missingId;
      }

      id = R.id.one_time_price_text;
      TextView oneTimePriceText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePriceText == null) {
        break missingId;
      }

      id = R.id.one_time_title_text;
      TextView oneTimeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeTitleText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.yearly_card;
      LinearLayout yearlyCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCard == null) {
        break missingId;
      }

      id = R.id.yearly_price_text;
      TextView yearlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceText == null) {
        break missingId;
      }

      id = R.id.yearly_title_text;
      TextView yearlyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTitleText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new SubscriptionBinding((LinearLayout) rootView, backButton, monthlyCard,
          monthlyPriceText, monthlyTitleText, oneTimeCard, oneTimePriceText, oneTimeTitleText,
          privacyPolicyText, purchaseButton, termsText, yearlyCard, yearlyPriceText,
          yearlyTitleText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing back button
    // is reported with a name ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during bind, so a layout that lacks any of the thirteen child views fails before any
    // field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
