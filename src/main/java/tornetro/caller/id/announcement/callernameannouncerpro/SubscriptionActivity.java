/*
 * Shows a plan picker with monthly, yearly and one-time cards, keeps one of them highlighted, and
 * starts a Play Billing purchase for the chosen product. onCreate builds the BillingManager once
 * and hands it to the click listeners as a local variable, so it is reachable only through those
 * lambdas. Tapping a card restyles all three cards, starts the purchase flow for that product and
 * records it in selectedSku; the purchase button relaunches the flow for whatever selectedSku
 * holds. Prices arrive later through onSkuDetailsLoaded and are written on the UI thread.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import databinding.SubscriptionBinding;

import app.core.AppHelper;
import app.core.BillingManager;
import app.core.PurchaseListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;
import java.util.Objects;

import systembars.EdgeToEdge;

public final class SubscriptionActivity extends AppCompatActivity implements PurchaseListener {

    /**
     * Product IDs are passed to launchPurchaseFlow and also used as keys into the details map in
     * showPrices; the one-time product goes with type "inapp", the other two with "subs".
     */
    private final String oneTimeSku = "call_announce_one_time_premium_purchase";
    private final String monthlySku = "premium_monthly";
    private final String yearlySku = "premium_yearly";

    /**
     * Holds one of the three SKU strings; it starts as monthlySku in onCreate so the purchase
     * button always has a target.
     */
    private String selectedSku;
    /**
     * Set in onCreate before any listener is attached; every static helper reaches the views
     * through this field.
     */
    private SubscriptionBinding binding;

    /** 🔒 Apply system window insets and return the WindowInsets */
    private static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // Reads the combined status and navigation bar insets and turns them into padding, so
        // content sits clear of the bars once edge-to-edge is enabled.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // Returning the same insets leaves them unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge runs before inflation, which is why the inset listener below is needed to
        // keep content out from under the system bars.
        EdgeToEdge.enable(this);
        final BillingManager billingManager = new BillingManager(this, this);

        binding = SubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The inset listener is attached to the view with R.id.main, so that ID must exist
        // in the inflated layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> applyWindowInsets(v, insets));
        getOnBackPressedDispatcher().addCallback(
                new OnBackPressedCallback(true) {

                    @Override
                    public void handleOnBackPressed() {
                        // Back gesture, back button and Up all finish with RESULT_OK, so the
                        // caller cannot tell them apart by result code.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
        );
        // The back button, the back gesture and onSupportNavigateUp all set RESULT_OK and finish,
        // giving the caller the same outcome on every exit path.
        binding.backButton.setOnClickListener((view) -> finishWithResult(this, view));
        // Show loading state for prices
        binding.monthlyPriceText.setText("Loading...");
        binding.yearlyPriceText.setText("Loading...");
        // Only the monthly and yearly texts are refreshed from billing details; this one-time text
        // stays fixed.
        binding.oneTimePriceText.setText("Rs 5000.00/ Billed once");
        // The initial styling matches what selectMonthly applies, and it agrees with selectedSku
        // being monthlySku on the next line.
        binding.monthlyCard.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_plan_background));
        binding.yearlyCard.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_plan_background));
        binding.oneTimeCard.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_plan_background));
        selectedSku = monthlySku;
        // Text colors
        binding.monthlyPriceText.setTextColor(-1);
        binding.yearlyPriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        binding.oneTimePriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        binding.monthlyTitleText.setTextColor(-1);

        // Selection listeners
        binding.oneTimeCard.setOnClickListener((view) -> selectOneTime(this, billingManager, view));
        binding.yearlyCard.setOnClickListener( (view) -> selectYearly(this, billingManager, view));
        binding.monthlyCard.setOnClickListener((view) -> selectMonthly(this, billingManager, view));

        // Purchase button
        binding.purchaseButton.setOnClickListener((view) -> purchaseSelected(this, billingManager, view));
        // Policy and terms
        binding.privacyPolicyText.setOnClickListener((view) -> openPolicyPage(this, view));
        binding.termsText.setOnClickListener((view) -> openTermsPage(this, view));

    }

    /**
     * Same result and finish as the back callback, reused for the on-screen back button.
     */
    private static final void finishWithResult(SubscriptionActivity activity, View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Each select method sets all three card backgrounds and all six texts, so the result does not
     * depend on which card was selected before.
     */
    private static final void selectOneTime(SubscriptionActivity activity, BillingManager billingManager, View view) {
        activity.binding.monthlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.yearlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.oneTimeCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_plan_background));
        activity.binding.monthlyPriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.yearlyPriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.oneTimePriceText.setTextColor(-1);
        activity.binding.monthlyTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.yearlyTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.oneTimeTitleText.setTextColor(-1);

        // The purchase flow starts as soon as the card is tapped, before the purchase button is
        // pressed.
        billingManager.launchPurchaseFlow(activity, activity.oneTimeSku, "inapp");
        // Assigned after the launch call, so if that call throws, the earlier selection stays in
        // place.
        activity.selectedSku = activity.oneTimeSku;
    }

    private static final void selectMonthly(SubscriptionActivity activity, BillingManager billingManager, View view) {
        activity.binding.monthlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_plan_background));
        activity.binding.yearlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.oneTimeCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.monthlyPriceText.setTextColor(-1);
        activity.binding.yearlyPriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.oneTimePriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.monthlyTitleText.setTextColor(-1);
        activity.binding.yearlyTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.oneTimeTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);

        billingManager.launchPurchaseFlow(activity,  activity.monthlySku, "subs");
        activity.selectedSku = activity.monthlySku;
    }


    private static final void selectYearly(SubscriptionActivity activity, BillingManager billingManager, View view) {
        activity.binding.monthlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.yearlyCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_plan_background));
        activity.binding.oneTimeCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_plan_background));
        activity.binding.monthlyPriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.yearlyPriceText.setTextColor(-1);
        activity.binding.oneTimePriceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.monthlyTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        activity.binding.yearlyTitleText.setTextColor(-1);
        activity.binding.oneTimeTitleText.setTextColor(ViewCompat.MEASURED_STATE_MASK);

        billingManager.launchPurchaseFlow(activity, activity.yearlySku, "subs");
        activity.selectedSku = activity.yearlySku;
    }

    /**
     * Dispatches on selectedSku to pick the product type: monthly and yearly go as "subs",
     * one-time as "inapp". Objects.equals tolerates null, and a value matching none of the three
     * launches nothing.
     */
    private static final void purchaseSelected(SubscriptionActivity activity, BillingManager billingManager, View view) {
        String sku = activity.selectedSku;
        if (Objects.equals(sku, activity.monthlySku)) {
            billingManager.launchPurchaseFlow(activity, activity.monthlySku, "subs");
        } else if (Objects.equals(sku, activity.yearlySku)) {
            billingManager.launchPurchaseFlow(activity, activity.yearlySku, "subs");
        } else if (Objects.equals(sku, activity.oneTimeSku)) {
            billingManager.launchPurchaseFlow(activity, activity.oneTimeSku, "inapp");
        }
    }

    private static final void openPolicyPage(SubscriptionActivity activity, View view) {
        AppHelper.Companion.openPrivacyPolicy(activity);
    }

    private static final void openTermsPage(SubscriptionActivity activity, View view) {
        AppHelper.Companion.openTermsConditions(activity);
    }

    /**
     * The map is keyed by SKU string. A missing entry or a null price shows "N/A"; for example a
     * monthly price string "4.99" becomes "4.99/ Per Month".
     */
    private static final void showPrices(SubscriptionActivity activity, Map map) {
        TextView priceText = activity.binding.monthlyPriceText;
        // The raw Map is cast per entry, so a value that is not a SkuDetails throws
        // ClassCastException here.
        SkuDetails details = (SkuDetails)map.get(activity.monthlySku);
        String price = details != null ? details.getPrice() : null;
        priceText.setText(price != null ? price + "/ Per Month" : "N/A");
        priceText = activity.binding.yearlyPriceText;
        details = (SkuDetails)map.get(activity.yearlySku);
        price = details != null ? details.getPrice() : null;
        priceText.setText(price != null ? price + "/ Per Year" : "N/A");
    }

    @Override
    public void onSkuDetailsLoaded(Map skuDetailsMap) {
        // runOnUiThread runs the update at once when already on the main thread and otherwise
        // posts it there, so view changes stay on the UI thread whatever thread delivers the
        // callback.
        this.runOnUiThread(() -> showPrices(this, skuDetailsMap));

    }

    @Override
    public boolean onSupportNavigateUp() {
        this.setResult(Activity.RESULT_OK);
        this.finish();
        // Returning true tells AppCompat the Up navigation was handled after finishing with
        // RESULT_OK.
        return true;
    }
}
