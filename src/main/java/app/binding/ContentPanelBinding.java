/*
 * Locates seventeen required views inside an already inflated content panel root and keeps them,
 * with the root, on public final fields. The views are an ad view, a rate button, six cards, four
 * rows, four switches and a toolbar. The caller must supply a root that is a LinearLayout and
 * holds every id. Each lookup runs in a fixed order, and the first id not found is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the main screen's content panel, the layout included as "content" by ContentBinding.
 * Only bound from the include's root, never inflated on its own.
 */
public final class ContentPanelBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this object, not any parent it
   * was included into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnRateApp;

  @NonNull
  public final MaterialCardView cardAnnounce;

  @NonNull
  public final MaterialCardView cardBatteryCharger;

  @NonNull
  public final MaterialCardView cardCallAnnouncer;

  @NonNull
  public final MaterialCardView cardFlashLightAlert;

  @NonNull
  public final MaterialCardView cardManageContacts;

  @NonNull
  public final MaterialCardView cardSmsAnnouncer;

  @NonNull
  public final LinearLayout rowCallAnnouncer;

  @NonNull
  public final LinearLayout rowCallerInfo;

  @NonNull
  public final LinearLayout rowFlashLightAlert;

  @NonNull
  public final LinearLayout rowSmsAnnouncer;

  @NonNull
  public final SwitchCompat switchCallAnnounce;

  @NonNull
  public final SwitchCompat switchCallerInfo;

  @NonNull
  public final SwitchCompat switchFlashAlert;

  @NonNull
  public final SwitchCompat switchSmsAnnounce;

  /**
   * Held as the androidx Toolbar itself, not as a nested binding; bind only checks that a view
   * with this id exists and casts it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after all seventeen lookups have passed. Many arguments share the
   * MaterialCardView, LinearLayout or SwitchCompat type, so swapping two of them still compiles
   * and mislabels views.
   */
  private ContentPanelBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton btnRateApp, @NonNull MaterialCardView cardAnnounce,
      @NonNull MaterialCardView cardBatteryCharger, @NonNull MaterialCardView cardCallAnnouncer,
      @NonNull MaterialCardView cardFlashLightAlert, @NonNull MaterialCardView cardManageContacts,
      @NonNull MaterialCardView cardSmsAnnouncer, @NonNull LinearLayout rowCallAnnouncer,
      @NonNull LinearLayout rowCallerInfo, @NonNull LinearLayout rowFlashLightAlert,
      @NonNull LinearLayout rowSmsAnnouncer, @NonNull SwitchCompat switchCallAnnounce,
      @NonNull SwitchCompat switchCallerInfo, @NonNull SwitchCompat switchFlashAlert,
      @NonNull SwitchCompat switchSmsAnnounce, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnRateApp = btnRateApp;
    this.cardAnnounce = cardAnnounce;
    this.cardBatteryCharger = cardBatteryCharger;
    this.cardCallAnnouncer = cardCallAnnouncer;
    this.cardFlashLightAlert = cardFlashLightAlert;
    this.cardManageContacts = cardManageContacts;
    this.cardSmsAnnouncer = cardSmsAnnouncer;
    this.rowCallAnnouncer = rowCallAnnouncer;
    this.rowCallerInfo = rowCallerInfo;
    this.rowFlashLightAlert = rowFlashLightAlert;
    this.rowSmsAnnouncer = rowSmsAnnouncer;
    this.switchCallAnnounce = switchCallAnnounce;
    this.switchCallerInfo = switchCallerInfo;
    this.switchFlashAlert = switchFlashAlert;
    this.switchSmsAnnounce = switchSmsAnnounce;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in this order and the first miss ends the search: with both
    // card_manage_contacts and switch_flash_alert absent, only card_manage_contacts is reported.
    missingId: {
      id = R.id.ad_view;
      // The generic lookup casts to the local's type, so an id bound to another view class throws
      // ClassCastException here instead of breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      ImageButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.card_announce;
      MaterialCardView cardAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (cardAnnounce == null) {
        break missingId;
      }

      id = R.id.card_battery_charger;
      MaterialCardView cardBatteryCharger = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryCharger == null) {
        break missingId;
      }

      id = R.id.card_call_announcer;
      MaterialCardView cardCallAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (cardCallAnnouncer == null) {
        break missingId;
      }

      id = R.id.card_flash_light_alert;
      MaterialCardView cardFlashLightAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardFlashLightAlert == null) {
        break missingId;
      }

      id = R.id.card_manage_contacts;
      MaterialCardView cardManageContacts = ViewBindings.findChildViewById(rootView, id);
      if (cardManageContacts == null) {
        break missingId;
      }

      id = R.id.card_sms_announcer;
      MaterialCardView cardSmsAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (cardSmsAnnouncer == null) {
        break missingId;
      }

      id = R.id.row_call_announcer;
      LinearLayout rowCallAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (rowCallAnnouncer == null) {
        break missingId;
      }

      // The row and the switch for caller info are separate lookups under different ids; either
      // one missing fails bind on its own id.
      id = R.id.row_caller_info;
      LinearLayout rowCallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowCallerInfo == null) {
        break missingId;
      }

      id = R.id.row_flash_light_alert;
      LinearLayout rowFlashLightAlert = ViewBindings.findChildViewById(rootView, id);
      if (rowFlashLightAlert == null) {
        break missingId;
      }

      id = R.id.row_sms_announcer;
      LinearLayout rowSmsAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (rowSmsAnnouncer == null) {
        break missingId;
      }

      id = R.id.switch_call_announce;
      SwitchCompat switchCallAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (switchCallAnnounce == null) {
        break missingId;
      }

      id = R.id.switch_caller_info;
      SwitchCompat switchCallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchCallerInfo == null) {
        break missingId;
      }

      id = R.id.switch_flash_alert;
      SwitchCompat switchFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashAlert == null) {
        break missingId;
      }

      id = R.id.switch_sms_announce;
      SwitchCompat switchSmsAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsAnnounce == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ContentPanelBinding((LinearLayout) rootView, adView, btnRateApp, cardAnnounce,
          cardBatteryCharger, cardCallAnnouncer, cardFlashLightAlert, cardManageContacts,
          cardSmsAnnouncer, rowCallAnnouncer, rowCallerInfo, rowFlashLightAlert, rowSmsAnnouncer,
          switchCallAnnounce, switchCallerInfo, switchFlashAlert, switchSmsAnnounce, toolbar);
    }
    // Runs only after a break, because the block ends in a return; id is the failed lookup, so a
    // missing toolbar yields "Missing required view with ID: " plus the package name and
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
