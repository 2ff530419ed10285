/*
 * Binds the SMS announcer layout into one object: the root LinearLayout, an ad view, a nested
 * toolbar binding and twenty views of rows, switches and subtitles, all held as public final
 * fields. inflate always finishes in bind. bind looks each view up in a fixed order, stops at the
 * first missing id and reports it by resource name. The toolbar include is not stored as a raw
 * view; its root is handed to ToolbarBinding.bind, so that binding's own checks run in the middle
 * of this one. A returned instance has every field set.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

/**
 * Binding for the SMS announcer screen (layout activity_sms).
 */
public final class ActivitySmsBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; when inflate attached it, this is the
   * added child, not the parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ad banner view found in the layout; this binding only locates it and loads nothing into it.
   */
  @NonNull
  public final AdView adView;

  /**
   * Holds a ToolbarBinding built from the include's root, not the raw included view.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout llSmsActivityContainer;

  /**
   * Rows, switches and subtitles are separate lookups, so renaming any one id in the layout makes
   * bind fail on that id alone.
   */
  @NonNull
  public final RelativeLayout rlDelayBetween;

  @NonNull
  public final RelativeLayout rlInitialDelay;

  @NonNull
  public final RelativeLayout rlReadContent;

  @NonNull
  public final RelativeLayout rlRepeatTimes;

  @NonNull
  public final RelativeLayout rlSmsCustomizeUnknownNumber;

  @NonNull
  public final RelativeLayout rlSmsTextAfter;

  @NonNull
  public final RelativeLayout rlSmsTextBefore;

  @NonNull
  public final RelativeLayout rlSpeakNameOnly;

  @NonNull
  public final RelativeLayout rlUnknownNumber;

  @NonNull
  public final SwitchCompat smsAnnounceSwitch;

  @NonNull
  public final SwitchCompat smsReadContentSwitch;

  @NonNull
  public final SwitchCompat smsSpeakNameOnlySwitch;

  @NonNull
  public final SwitchCompat smsUnknownNumberSwitch;

  @NonNull
  public final TextView tvInitialDelaySubtitleSms;

  @NonNull
  public final TextView tvSmsCustomizeUnknownSubtitle;

  @NonNull
  public final TextView tvSmsDelayBetweenSubtitle;

  @NonNull
  public final TextView tvSmsRepeatSubtitle;

  @NonNull
  public final TextView tvSmsTextAfterSubtitle;

  @NonNull
  public final TextView tvSmsTextBeforeSubtitle;

  private ActivitySmsBinding(
      @NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ToolbarBinding includedToolbar, @NonNull LinearLayout llSmsActivityContainer,
      @NonNull RelativeLayout rlDelayBetween, @NonNull RelativeLayout rlInitialDelay,
      @NonNull RelativeLayout rlReadContent, @NonNull RelativeLayout rlRepeatTimes,
      @NonNull RelativeLayout rlSmsCustomizeUnknownNumber,
      @NonNull RelativeLayout rlSmsTextAfter, @NonNull RelativeLayout rlSmsTextBefore,
      @NonNull RelativeLayout rlSpeakNameOnly, @NonNull RelativeLayout rlUnknownNumber,
      @NonNull SwitchCompat smsAnnounceSwitch, @NonNull SwitchCompat smsReadContentSwitch,
      @NonNull SwitchCompat smsSpeakNameOnlySwitch, @NonNull SwitchCompat smsUnknownNumberSwitch,
      @NonNull TextView tvInitialDelaySubtitleSms,
      @NonNull TextView tvSmsCustomizeUnknownSubtitle,
      @NonNull TextView tvSmsDelayBetweenSubtitle, @NonNull TextView tvSmsRepeatSubtitle,
      @NonNull TextView tvSmsTextAfterSubtitle, @NonNull TextView tvSmsTextBeforeSubtitle) {
    // Many parameters share a type, so swapping two RelativeLayout, SwitchCompat or TextView
    // arguments here or in bind's call still compiles and quietly mislabels views.
    this.rootView = rootView;
    this.adView = adView;
    this.includedToolbar = includedToolbar;
    this.llSmsActivityContainer = llSmsActivityContainer;
    this.rlDelayBetween = rlDelayBetween;
    this.rlInitialDelay = rlInitialDelay;
    this.rlReadContent = rlReadContent;
    this.rlRepeatTimes = rlRepeatTimes;
    this.rlSmsCustomizeUnknownNumber = rlSmsCustomizeUnknownNumber;
    this.rlSmsTextAfter = rlSmsTextAfter;
    this.rlSmsTextBefore = rlSmsTextBefore;
    this.rlSpeakNameOnly = rlSpeakNameOnly;
    this.rlUnknownNumber = rlUnknownNumber;
    this.smsAnnounceSwitch = smsAnnounceSwitch;
    this.smsReadContentSwitch = smsReadContentSwitch;
    this.smsSpeakNameOnlySwitch = smsSpeakNameOnlySwitch;
    this.smsUnknownNumberSwitch = smsUnknownNumberSwitch;
    this.tvInitialDelaySubtitleSms = tvInitialDelaySubtitleSms;
    this.tvSmsCustomizeUnknownSubtitle = tvSmsCustomizeUnknownSubtitle;
    this.tvSmsDelayBetweenSubtitle = tvSmsDelayBetweenSubtitle;
    this.tvSmsRepeatSubtitle = tvSmsRepeatSubtitle;
    this.tvSmsTextAfterSubtitle = tvSmsTextAfterSubtitle;
    this.tvSmsTextBeforeSubtitle = tvSmsTextBeforeSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are inflated
    // without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view still throws, but only once the root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and the first failure wins: if both rl_read_content and
    // tv_sms_repeat_subtitle were absent, only rl_read_content would be named, and no lookup after
    // it would run.
    missingId: {
      id = R.id.ad_view;
      // The generic lookup casts to the local's type, so a view with this id of another class
      // throws ClassCastException at this assignment instead of reaching the missing-id report.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      // Found as a plain View; no type is checked here before it goes to ToolbarBinding.bind.
      View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarView == null) {
        break missingId;
      }
      // The include's views are checked by ToolbarBinding itself.
      ToolbarBinding includedToolbar = ToolbarBinding.bind(includedToolbarView);

      id = R.id.ll_sms_activity_container;
      LinearLayout llSmsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsActivityContainer == null) {
        break missingId;
      }

      id = R.id.rl_delay_between;
      RelativeLayout rlDelayBetween = ViewBindings.findChildViewById(rootView, id);
      if (rlDelayBetween == null) {
        break missingId;
      }

      id = R.id.rl_initial_delay;
      RelativeLayout rlInitialDelay = ViewBindings.findChildViewById(rootView, id);
      if (rlInitialDelay == null) {
        break missingId;
      }

      id = R.id.rl_read_content;
      RelativeLayout rlReadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReadContent == null) {
        break missingId;
      }

      id = R.id.rl_repeat_times;
      RelativeLayout rlRepeatTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatTimes == null) {
        break missingId;
      }

      id = R.id.rl_sms_customize_unknown_number;
      RelativeLayout rlSmsCustomizeUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsCustomizeUnknownNumber == null) {
        break missingId;
      }

      id = R.id.rl_sms_text_after;
      RelativeLayout rlSmsTextAfter = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsTextAfter == null) {
        break missingId;
      }

      id = R.id.rl_sms_text_before;
      RelativeLayout rlSmsTextBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsTextBefore == null) {
        break missingId;
      }

      id = R.id.rl_speak_name_only;
      RelativeLayout rlSpeakNameOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakNameOnly == null) {
        break missingId;
      }

      id = R.id.rl_unknown_number;
      RelativeLayout rlUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlUnknownNumber == null) {
        break missingId;
      }

      id = R.id.sms_announce_switch;
      SwitchCompat smsAnnounceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnounceSwitch == null) {
        break missingId;
      }

      id = R.id.sms_read_content_switch;
      SwitchCompat smsReadContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsReadContentSwitch == null) {
        break missingId;
      }

      id = R.id.sms_speak_name_only_switch;
      SwitchCompat smsSpeakNameOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSpeakNameOnlySwitch == null) {
        break missingId;
      }

      id = R.id.sms_unknown_number_switch;
      SwitchCompat smsUnknownNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsUnknownNumberSwitch == null) {
        break missingId;
      }

      id = R.id.tv_initial_delay_subtitle_sms;
      TextView tvInitialDelaySubtitleSms = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialDelaySubtitleSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_customize_unknown_subtitle;
      TextView tvSmsCustomizeUnknownSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCustomizeUnknownSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_delay_between_subtitle;
      TextView tvSmsDelayBetweenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDelayBetweenSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_repeat_subtitle;
      TextView tvSmsRepeatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRepeatSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_text_after_subtitle;
      TextView tvSmsTextAfterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTextAfterSubtitle == null) {
        break missingId;
      }

      // Last lookup; passing this check means every lookup above succeeded and each constructor
      // argument is non-null.
      id = R.id.tv_sms_text_before_subtitle;
      TextView tvSmsTextBeforeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTextBeforeSubtitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ActivitySmsBinding(
          (LinearLayout) rootView, adView, includedToolbar, llSmsActivityContainer,
          rlDelayBetween, rlInitialDelay, rlReadContent, rlRepeatTimes,
          rlSmsCustomizeUnknownNumber, rlSmsTextAfter, rlSmsTextBefore, rlSpeakNameOnly,
          rlUnknownNumber, smsAnnounceSwitch, smsReadContentSwitch, smsSpeakNameOnlySwitch,
          smsUnknownNumberSwitch, tvInitialDelaySubtitleSms, tvSmsCustomizeUnknownSubtitle,
          tvSmsDelayBetweenSubtitle, tvSmsRepeatSubtitle, tvSmsTextAfterSubtitle,
          tvSmsTextBeforeSubtitle);
    }
    // Reached only by a break, because the block ends in a return; id holds the last id tried, so
    // a missing ad_view gives "Missing required view with ID: " followed by the package name and
    // ":id/ad_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
