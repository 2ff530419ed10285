/*
 * Binds the settings_screen layout, whose root must be a RelativeLayout, into 41 typed public
 * fields. inflate builds the layout and passes its root to bind, which looks up each child by id,
 * casts it, and hands all of them to the private constructor. By id it finds the ad banner, a
 * container frame, ten icons, eight option rows, three child sections, a scroll view, seven
 * switches and eight labels. The toolbar_include child becomes a nested ToolbarBinding, and
 * sectionOne is the root itself. Any id not found aborts binding with a NullPointerException that
 * names it.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a
 * binding with a missing view.
 */
public final class SettingsScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from the ad_view id and cast to the Google Mobile Ads AdView. The layout must declare
   * that widget type there, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AdView adView;

  /**
   * A FrameLayout found by the container id. Unlike ContentBinding.container, it is a child, not
   * the root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The ten icon fields map in order to the ids first_icon through tenth_icon, and each must be an
   * ImageView.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final ImageView tenthIcon;

  /**
   * Wraps the toolbar_include child through ToolbarBinding.bind, so the toolbar's own views are
   * reached through this field rather than directly.
   */
  @NonNull
  public final ToolbarBinding panel;

  /**
   * The eight option rows map to ids option_row_one through option_row_eight. The fields for rows
   * two to four carry names unlike their ids.
   */
  @NonNull
  public final LinearLayout optionRowOne;

  /**
   * Bound to id option_row_two; llFlashSms takes option_row_three and llFlashNotification takes
   * option_row_four.
   */
  @NonNull
  public final LinearLayout llFlashCall;

  @NonNull
  public final LinearLayout llFlashSms;

  @NonNull
  public final LinearLayout llFlashNotification;

  @NonNull
  public final LinearLayout optionRowFive;

  @NonNull
  public final LinearLayout optionRowSix;

  @NonNull
  public final LinearLayout optionRowSeven;

  @NonNull
  public final LinearLayout optionRowEight;

  /**
   * Not looked up by id: bind casts the root itself, so sectionOne and getRoot return the same
   * RelativeLayout, while sections two to four are children.
   */
  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The seven switches map in order to ids switch_one through switch_seven and must be AndroidX
   * SwitchCompat widgets, since the platform Switch does not pass this cast.
   */
  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final SwitchCompat switchFive;

  @NonNull
  public final SwitchCompat switchSix;

  @NonNull
  public final SwitchCompat switchSeven;

  /**
   * The eight labels map in order to ids label_one through label_eight; any TextView subclass
   * passes the cast.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  /**
   * Parameters follow the order of the fields and of the lookups in bind. Since many share a type,
   * swapping two arguments would still compile but bind the wrong views.
   */
  private SettingsScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout container, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon,
      @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon,
      @NonNull ImageView eighthIcon, @NonNull ImageView ninthIcon, @NonNull ImageView tenthIcon,
      @NonNull ToolbarBinding panel, @NonNull LinearLayout optionRowOne,
      @NonNull LinearLayout llFlashCall, @NonNull LinearLayout llFlashSms,
      @NonNull LinearLayout llFlashNotification, @NonNull LinearLayout optionRowFive,
      @NonNull LinearLayout optionRowSix, @NonNull LinearLayout optionRowSeven,
      @NonNull LinearLayout optionRowEight, @NonNull RelativeLayout sectionOne,
      @NonNull RelativeLayout sectionTwo, @NonNull RelativeLayout sectionThree,
      @NonNull RelativeLayout sectionFour, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchOne, @NonNull SwitchCompat switchTwo,
      @NonNull SwitchCompat switchThree, @NonNull SwitchCompat switchFour,
      @NonNull SwitchCompat switchFive, @NonNull SwitchCompat switchSix,
      @NonNull SwitchCompat switchSeven, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight) {
    // Every field is final and assigned once here, so the binding keeps the same view references
    // for its whole life.
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.panel = panel;
    this.optionRowOne = optionRowOne;
    this.llFlashCall = llFlashCall;
    this.llFlashSms = llFlashSms;
    this.llFlashNotification = llFlashNotification;
    this.optionRowFive = optionRowFive;
    this.optionRowSix = optionRowSix;
    this.optionRowSeven = optionRowSeven;
    this.optionRowEight = optionRowEight;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.scrollView = scrollView;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.switchSeven = switchSeven;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so parent supplies layout parameters while
    // attaching stays an explicit step below. attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first failure, so at most one missing id is
    // reported per call even if several are absent. For example, with ad_view present and
    // container absent, id holds R.id.container at the break.
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches below rootView for the id. A view of the wrong class passes the
      // null check but throws ClassCastException at this cast.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.seventh_icon;
      ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.eighth_icon;
      ImageView eighthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.ninth_icon;
      ImageView ninthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.tenth_icon;
      ImageView tenthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tenthIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // Only the toolbar root's presence is checked here; the views inside it are resolved by
      // ToolbarBinding.bind.
      ToolbarBinding binding_panel = ToolbarBinding.bind(panel);

      id = R.id.option_row_one;
      LinearLayout optionRowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionRowOne == null) {
        break missingId;
      }

      id = R.id.option_row_two;
      LinearLayout llFlashCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFlashCall == null) {
        break missingId;
      }

      id = R.id.option_row_three;
      LinearLayout llFlashSms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFlashSms == null) {
        break missingId;
      }

      id = R.id.option_row_four;
      LinearLayout llFlashNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFlashNotification == null) {
        break missingId;
      }

      id = R.id.option_row_five;
      LinearLayout optionRowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionRowFive == null) {
        break missingId;
      }

      id = R.id.option_row_six;
      LinearLayout optionRowSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionRowSix == null) {
        break missingId;
      }

      id = R.id.option_row_seven;
      LinearLayout optionRowSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionRowSeven == null) {
        break missingId;
      }

      id = R.id.option_row_eight;
      LinearLayout optionRowEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionRowEight == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, since the parameter is the view
      // itself. If the root is not a RelativeLayout, the cast throws ClassCastException before any
      // later lookup runs.
      RelativeLayout sectionOne = (RelativeLayout) rootView;

      id = R.id.section_two;
      RelativeLayout sectionTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      RelativeLayout sectionThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_four;
      RelativeLayout sectionFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      // Every lookup, this one included, searches from rootView. Ids must therefore be distinct
      // across the whole layout, not just within one section, or the first match found is bound.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Switch lookups use the same break pattern, so a missing switch_one stops the search before
      // any label is bound.
      id = R.id.switch_one;
      SwitchCompat switchOne = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchCompat switchTwo = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switch_four;
      SwitchCompat switchFour = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.switch_five;
      SwitchCompat switchFive = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.switch_six;
      SwitchCompat switchSix = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSix == null) {
        break missingId;
      }

      id = R.id.switch_seven;
      SwitchCompat switchSeven = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSeven == null) {
        break missingId;
      }

      // Labels are checked last, so a layout missing both a switch and a label reports the switch.
      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. rootView is cast again for the private root
      // field, which makes that field the same object as sectionOne.
      return new SettingsScreenBinding((RelativeLayout) rootView, adView, container, firstIcon,
          secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon,
          ninthIcon, tenthIcon, binding_panel, optionRowOne, llFlashCall, llFlashSms,
          llFlashNotification, optionRowFive, optionRowSix, optionRowSeven, optionRowEight, sectionOne,
          sectionTwo, sectionThree, sectionFour, scrollView, switchOne, switchTwo, switchThree,
          switchFour, switchFive, switchSix, switchSeven, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a name such as
    // package:id/label_eight for the message. The method throws instead of returning null, so
    // callers need no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
