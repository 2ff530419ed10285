/*
 * Binds the call announcer layout onto public final fields, each set once. The fields hold an ad
 * view, a container, ten rows, five switches, six subtitle texts and a toolbar include wrapped in
 * its own ToolbarBinding. inflate always ends in bind. bind looks the views up in a fixed order,
 * reports the first missing id by resource name, and otherwise builds the instance through the
 * private constructor. The toolbar include sits late in that order, so ToolbarBinding's own checks
 * run only after every row and switch has been found.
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
 * Binding for the call announcer screen (layout call_announcer).
 */
public final class CallAnnouncerBinding {
  /**
   * Same view object bind received; the cast in bind fixes it to LinearLayout, and getRoot returns
   * it even when it was added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ad banner found by the id ad_view; this binding loads nothing into it. The SMS layout uses the
   * same id name, but each bind searches only its own root.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout llCallActivityContainer;

  @NonNull
  public final RelativeLayout rlCallAnnounceUnknownNumber;

  @NonNull
  public final RelativeLayout rlCallCustomizeUnknownNumber;

  @NonNull
  public final RelativeLayout rlCallDelayBetween;

  @NonNull
  public final RelativeLayout rlCallRepeat;

  @NonNull
  public final RelativeLayout rlCallSpeakNameOnly;

  @NonNull
  public final RelativeLayout rlCallTextAfter;

  @NonNull
  public final RelativeLayout rlCallTextBefore;

  @NonNull
  public final RelativeLayout rlCallWaiting;

  @NonNull
  public final RelativeLayout rlInitialDelayCall;

  @NonNull
  public final RelativeLayout rlReduceRingVolume;

  @NonNull
  public final SwitchCompat switchCallAnnounce;

  @NonNull
  public final SwitchCompat switchCallAnnounceUnknownNumber;

  @NonNull
  public final SwitchCompat switchCallSpeakNameOnly;

  @NonNull
  public final SwitchCompat switchCallWaiting;

  @NonNull
  public final SwitchCompat switchReduceRingVolume;

  /**
   * Unlike the other fields, this is a binding built from the include's root by
   * ToolbarBinding.bind rather than a stored view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCallCustomizeUnknownSubtitle;

  @NonNull
  public final TextView tvCallDelayBetweenSubtitle;

  @NonNull
  public final TextView tvCallRepeatSubtitle;

  @NonNull
  public final TextView tvCallTextAfterSubtitle;

  @NonNull
  public final TextView tvCallTextBeforeSubtitle;

  @NonNull
  public final TextView tvInitialDelaySubtitleCall;

  private CallAnnouncerBinding(
      @NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout llCallActivityContainer,
      @NonNull RelativeLayout rlCallAnnounceUnknownNumber,
      @NonNull RelativeLayout rlCallCustomizeUnknownNumber,
      @NonNull RelativeLayout rlCallDelayBetween, @NonNull RelativeLayout rlCallRepeat,
      @NonNull RelativeLayout rlCallSpeakNameOnly, @NonNull RelativeLayout rlCallTextAfter,
      @NonNull RelativeLayout rlCallTextBefore, @NonNull RelativeLayout rlCallWaiting,
      @NonNull RelativeLayout rlInitialDelayCall, @NonNull RelativeLayout rlReduceRingVolume,
      @NonNull SwitchCompat switchCallAnnounce,
      @NonNull SwitchCompat switchCallAnnounceUnknownNumber,
      @NonNull SwitchCompat switchCallSpeakNameOnly, @NonNull SwitchCompat switchCallWaiting,
      @NonNull SwitchCompat switchReduceRingVolume, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvCallCustomizeUnknownSubtitle,
      @NonNull TextView tvCallDelayBetweenSubtitle, @NonNull TextView tvCallRepeatSubtitle,
      @NonNull TextView tvCallTextAfterSubtitle, @NonNull TextView tvCallTextBeforeSubtitle,
      @NonNull TextView tvInitialDelaySubtitleCall) {
    // Many parameters share a type, so swapping two RelativeLayout, SwitchCompat or TextView
    // arguments here or in bind's call still compiles and quietly mislabels views.
    this.rootView = rootView;
    this.adView = adView;
    this.llCallActivityContainer = llCallActivityContainer;
    this.rlCallAnnounceUnknownNumber = rlCallAnnounceUnknownNumber;
    this.rlCallCustomizeUnknownNumber = rlCallCustomizeUnknownNumber;
    this.rlCallDelayBetween = rlCallDelayBetween;
    this.rlCallRepeat = rlCallRepeat;
    this.rlCallSpeakNameOnly = rlCallSpeakNameOnly;
    this.rlCallTextAfter = rlCallTextAfter;
    this.rlCallTextBefore = rlCallTextBefore;
    this.rlCallWaiting = rlCallWaiting;
    this.rlInitialDelayCall = rlInitialDelayCall;
    this.rlReduceRingVolume = rlReduceRingVolume;
    this.switchCallAnnounce = switchCallAnnounce;
    this.switchCallAnnounceUnknownNumber = switchCallAnnounceUnknownNumber;
    this.switchCallSpeakNameOnly = switchCallSpeakNameOnly;
    this.switchCallWaiting = switchCallWaiting;
    this.switchReduceRingVolume = switchReduceRingVolume;
    this.toolbarLayout = toolbarLayout;
    this.tvCallCustomizeUnknownSubtitle = tvCallCustomizeUnknownSubtitle;
    this.tvCallDelayBetweenSubtitle = tvCallDelayBetweenSubtitle;
    this.tvCallRepeatSubtitle = tvCallRepeatSubtitle;
    this.tvCallTextAfterSubtitle = tvCallTextAfterSubtitle;
    this.tvCallTextBeforeSubtitle = tvCallTextBeforeSubtitle;
    this.tvInitialDelaySubtitleCall = tvInitialDelaySubtitleCall;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallAnnouncerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached, and the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallAnnouncerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.call_announcer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CallAnnouncerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // First failure wins: with rl_call_waiting and tv_call_repeat_subtitle both absent, only
    // rl_call_waiting is reported, and no lookup after it runs.
    missingId: {
      id = R.id.ad_view;
      // The lookup's generic return is cast to the local's type, so a view with this id of another
      // class throws ClassCastException here rather than breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ll_call_activity_container;
      LinearLayout llCallActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCallActivityContainer == null) {
        break missingId;
      }

      id = R.id.rl_call_announce_unknown_number;
      RelativeLayout rlCallAnnounceUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlCallAnnounceUnknownNumber == null) {
        break missingId;
      }

      id = R.id.rl_call_customize_unknown_number;
      RelativeLayout rlCallCustomizeUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlCallCustomizeUnknownNumber == null) {
        break missingId;
      }

      id = R.id.rl_call_delay_between;
      RelativeLayout rlCallDelayBetween = ViewBindings.findChildViewById(rootView, id);
      if (rlCallDelayBetween == null) {
        break missingId;
      }

      id = R.id.rl_call_repeat;
      RelativeLayout rlCallRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlCallRepeat == null) {
        break missingId;
      }

      id = R.id.rl_call_speak_name_only;
      RelativeLayout rlCallSpeakNameOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlCallSpeakNameOnly == null) {
        break missingId;
      }

      id = R.id.rl_call_text_after;
      RelativeLayout rlCallTextAfter = ViewBindings.findChildViewById(rootView, id);
      if (rlCallTextAfter == null) {
        break missingId;
      }

      id = R.id.rl_call_text_before;
      RelativeLayout rlCallTextBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlCallTextBefore == null) {
        break missingId;
      }

      id = R.id.rl_call_waiting;
      RelativeLayout rlCallWaiting = ViewBindings.findChildViewById(rootView, id);
      if (rlCallWaiting == null) {
        break missingId;
      }

      id = R.id.rl_initial_delay_call;
      RelativeLayout rlInitialDelayCall = ViewBindings.findChildViewById(rootView, id);
      if (rlInitialDelayCall == null) {
        break missingId;
      }

      id = R.id.rl_reduce_ring_volume;
      RelativeLayout rlReduceRingVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlReduceRingVolume == null) {
        break missingId;
      }

      id = R.id.switch_call_announce;
      SwitchCompat switchCallAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (switchCallAnnounce == null) {
        break missingId;
      }

      id = R.id.switch_call_announce_unknown_number;
      SwitchCompat switchCallAnnounceUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchCallAnnounceUnknownNumber == null) {
        break missingId;
      }

      id = R.id.switch_call_speak_name_only;
      SwitchCompat switchCallSpeakNameOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchCallSpeakNameOnly == null) {
        break missingId;
      }

      id = R.id.switch_call_waiting;
      SwitchCompat switchCallWaiting = ViewBindings.findChildViewById(rootView, id);
      if (switchCallWaiting == null) {
        break missingId;
      }

      id = R.id.switch_reduce_ring_volume;
      SwitchCompat switchReduceRingVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchReduceRingVolume == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View; its type is not checked here before ToolbarBinding.bind receives
      // it.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The include's views are checked by ToolbarBinding itself.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      id = R.id.tv_call_customize_unknown_subtitle;
      TextView tvCallCustomizeUnknownSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCustomizeUnknownSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_call_delay_between_subtitle;
      TextView tvCallDelayBetweenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDelayBetweenSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_call_repeat_subtitle;
      TextView tvCallRepeatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRepeatSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_call_text_after_subtitle;
      TextView tvCallTextAfterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTextAfterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_call_text_before_subtitle;
      TextView tvCallTextBeforeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTextBeforeSubtitle == null) {
        break missingId;
      }

      // Last lookup; past this check every view argument of the constructor is known to be
      // non-null.
      id = R.id.tv_initial_delay_subtitle_call;
      TextView tvInitialDelaySubtitleCall = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialDelaySubtitleCall == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new CallAnnouncerBinding(
          (LinearLayout) rootView, adView, llCallActivityContainer, rlCallAnnounceUnknownNumber,
          rlCallCustomizeUnknownNumber, rlCallDelayBetween, rlCallRepeat, rlCallSpeakNameOnly,
          rlCallTextAfter, rlCallTextBefore, rlCallWaiting, rlInitialDelayCall,
          rlReduceRingVolume, switchCallAnnounce, switchCallAnnounceUnknownNumber,
          switchCallSpeakNameOnly, switchCallWaiting, switchReduceRingVolume, toolbarLayout,
          tvCallCustomizeUnknownSubtitle, tvCallDelayBetweenSubtitle, tvCallRepeatSubtitle,
          tvCallTextAfterSubtitle, tvCallTextBeforeSubtitle, tvInitialDelaySubtitleCall);
    }
    // Reached only through a break, since the block ends in a return; a missing
    // switch_call_waiting, for example, yields "Missing required view with ID: " plus the package
    // name and ":id/switch_call_waiting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
