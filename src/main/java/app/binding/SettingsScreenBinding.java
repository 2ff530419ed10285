package app.binding;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.view.ViewFinder;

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

import com.google.android.gms.ads.AdView;

/**
 * Holds typed references to the views of the settings layout, all looked up once in bind(). Every
 * field is final and non-null, so a layout lacking one of these ids fails when bound rather than
 * at first use.
 */
public final class SettingsScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout container;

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

  @NonNull
  public final ToolbarBinding panel;

  @NonNull
  public final LinearLayout optionRowOne;

  @NonNull
  public final LinearLayout optionRowTwo;

  @NonNull
  public final LinearLayout optionRowThree;

  @NonNull
  public final LinearLayout optionRowFour;

  @NonNull
  public final LinearLayout optionRowFive;

  @NonNull
  public final LinearLayout optionRowSix;

  @NonNull
  public final LinearLayout optionRowSeven;

  @NonNull
  public final LinearLayout optionRowEight;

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
   * Private so that instances come only from bind(), after every argument has passed its null
   * check.
   */
  private SettingsScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout container, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon,
      @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon,
      @NonNull ImageView eighthIcon, @NonNull ImageView ninthIcon, @NonNull ImageView tenthIcon,
      @NonNull ToolbarBinding panel, @NonNull LinearLayout optionRowOne,
      @NonNull LinearLayout optionRowTwo, @NonNull LinearLayout optionRowThree,
      @NonNull LinearLayout optionRowFour, @NonNull LinearLayout optionRowFive,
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
    this.optionRowTwo = optionRowTwo;
    this.optionRowThree = optionRowThree;
    this.optionRowFour = optionRowFour;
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

  /**
   * Returns the same view that was passed to bind(), the outermost element of the layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and added here afterwards. A given
   * parent therefore only supplies layout params unless attachment is asked for. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.settingsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below rootView in a fixed order and stops at the first one absent, so only
   * that one is reported. A view found under an id but of another type fails its cast with
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block is left normally only through the return. Every break leaves id holding the lookup
    // that failed.
    missingId: {
      // Set before each lookup so that a break right after it reports this exact id.
      id = IdRes.adView;
      AdView adView = (AdView) ViewFinder.findChild(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = IdRes.container;
      FrameLayout container = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.firstIcon;
      ImageView firstIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = IdRes.secondIcon;
      ImageView secondIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = IdRes.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = IdRes.fourthIcon;
      ImageView fourthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = IdRes.fifthIcon;
      ImageView fifthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = IdRes.sixthIcon;
      ImageView sixthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = IdRes.seventhIcon;
      ImageView seventhIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = IdRes.eighthIcon;
      ImageView eighthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = IdRes.ninthIcon;
      ImageView ninthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = IdRes.tenthIcon;
      ImageView tenthIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (tenthIcon == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View and wrapped in its own binding. Here only
      // the include's root is checked for null.
      id = IdRes.toolbarInclude;
      View panel = ViewFinder.findChild(rootView, id);
      if (panel == null) {
        break missingId;
      }
      ToolbarBinding binding_panel = ToolbarBinding.bind(panel);

      id = IdRes.optionRowOne;
      LinearLayout optionRowOne = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowOne == null) {
        break missingId;
      }

      id = IdRes.optionRowTwo;
      LinearLayout optionRowTwo = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowTwo == null) {
        break missingId;
      }

      id = IdRes.optionRowThree;
      LinearLayout optionRowThree = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowThree == null) {
        break missingId;
      }

      id = IdRes.optionRowFour;
      LinearLayout optionRowFour = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowFour == null) {
        break missingId;
      }

      id = IdRes.optionRowFive;
      LinearLayout optionRowFive = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowFive == null) {
        break missingId;
      }

      id = IdRes.optionRowSix;
      LinearLayout optionRowSix = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowSix == null) {
        break missingId;
      }

      id = IdRes.optionRowSeven;
      LinearLayout optionRowSeven = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowSeven == null) {
        break missingId;
      }

      id = IdRes.optionRowEight;
      LinearLayout optionRowEight = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (optionRowEight == null) {
        break missingId;
      }

      // The root itself serves as this section, so there is no lookup and id is not updated. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout sectionOne = (RelativeLayout) rootView;

      id = IdRes.sectionTwo;
      RelativeLayout sectionTwo = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = IdRes.sectionThree;
      RelativeLayout sectionThree = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = IdRes.sectionFour;
      RelativeLayout sectionFour = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = IdRes.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChild(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.switchOne;
      SwitchCompat switchOne = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = IdRes.switchTwo;
      SwitchCompat switchTwo = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = IdRes.switchThree;
      SwitchCompat switchThree = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = IdRes.switchFour;
      SwitchCompat switchFour = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = IdRes.switchFive;
      SwitchCompat switchFive = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = IdRes.switchSix;
      SwitchCompat switchSix = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchSix == null) {
        break missingId;
      }

      id = IdRes.switchSeven;
      SwitchCompat switchSeven = (SwitchCompat) ViewFinder.findChild(rootView, id);
      if (switchSeven == null) {
        break missingId;
      }

      id = IdRes.labelOne;
      TextView labelOne = (TextView) ViewFinder.findChild(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.labelTwo;
      TextView labelTwo = (TextView) ViewFinder.findChild(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.labelThree;
      TextView labelThree = (TextView) ViewFinder.findChild(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = IdRes.labelFour;
      TextView labelFour = (TextView) ViewFinder.findChild(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = IdRes.labelFive;
      TextView labelFive = (TextView) ViewFinder.findChild(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = IdRes.labelSix;
      TextView labelSix = (TextView) ViewFinder.findChild(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = IdRes.labelSeven;
      TextView labelSeven = (TextView) ViewFinder.findChild(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = IdRes.labelEight;
      TextView labelEight = (TextView) ViewFinder.findChild(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again, the same object as
      // sectionOne.
      return new SettingsScreenBinding((RelativeLayout) rootView, adView, container, firstIcon,
          secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon,
          ninthIcon, tenthIcon, binding_panel, optionRowOne, optionRowTwo, optionRowThree,
          optionRowFour, optionRowFive, optionRowSix, optionRowSeven, optionRowEight, sectionOne,
          sectionTwo, sectionThree, sectionFour, scrollView, switchOne, switchTwo, switchThree,
          switchFour, switchFive, switchSix, switchSeven, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight);
    }
    // The name comes in the package:type/entry form that Resources returns, which ties the failure
    // to the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
