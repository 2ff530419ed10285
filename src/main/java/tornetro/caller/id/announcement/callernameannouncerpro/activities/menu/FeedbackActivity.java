/*
 * Runs a feedback screen with four buttons, one of which sends an email whose body carries device
 * details gathered when the screen is created. onCreate inflates and stores the binding and
 * creates a DeviceScreenInfo for this activity. It then builds the shared sb text from the brand,
 * the model and the version info before attaching any listeners. Three handlers start an email
 * with the localized feedback_subject string as the subject and differ only in the body they pass.
 * The rate handler passes the activity to AppHelper.rateApp. Because sb is filled before the send
 * listener exists, a click never finds it unset.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.menu;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import device.DeviceScreenInfo;

import app.binding.FeedbackBinding;
import app.core.AppHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates it; every read checks it and throws an uninitialized-property
     * exception if it is missing.
     */
    private FeedbackBinding binding;
    /**
     * Holds the finished device-details text; written only in onCreate and read when the
     * send-with-details button is clicked.
     */
    private StringBuilder sb;
    /**
     * Source of the model and version strings; it must be created before the lines of sb that read
     * it.
     */
    private DeviceScreenInfo mScreen;

    private static final void onSendWithDeviceInfoClick(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        String subject = feedbackActivity.getString(R.string.feedback_subject);
        Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
        StringBuilder details = feedbackActivity.sb;
        // Throws if sb was never built; onCreate builds it before this listener is attached, so a
        // click goes on to the email call.
        if (details == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            details = null;
        }
        String body = details.toString();
        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
        // The body is the whole sb text, so whatever the email carries besides the subject comes
        // from onCreate.
        AppHelper.Companion.sendFeedbackEmail(feedbackActivity, subject, body);
    }

    private static final void onEmailClick(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        String subject = feedbackActivity.getString(R.string.feedback_subject);
        Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
        // Passes an empty body, so the email opens with only the subject filled in.
        AppHelper.Companion.sendFeedbackEmail(feedbackActivity, subject, "");
    }

    private static final void onRateClick(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        // Hands the activity to AppHelper so it has a Context for opening the rating screen.
        AppHelper.Companion.rateApp(feedbackActivity);
    }

    private static final void onContactClick(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        String subject = feedbackActivity.getString(R.string.feedback_subject);
        Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
        // Same subject and empty body as onEmailClick, so the two buttons start identical emails.
        AppHelper.Companion.sendFeedbackEmail(feedbackActivity, subject, "");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FeedbackBinding inflated = FeedbackBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // Created after setContentView and before any step below that reads mScreen.
        this.mScreen = new DeviceScreenInfo(this);
        // Device details that can be attached to the feedback message.
        StringBuilder newSb = new StringBuilder();
        this.sb = newSb;
        // Three line separators come first, so the details start below a gap at the top of the
        // body.
        newSb.append(System.lineSeparator());
        StringBuilder sbBlank1 = this.sb;
        StringBuilder lastSb = null;
        if (sbBlank1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank1 = null;
        }
        sbBlank1.append(System.lineSeparator());
        StringBuilder sbBlank2 = this.sb;
        if (sbBlank2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank2 = null;
        }
        sbBlank2.append(System.lineSeparator());
        StringBuilder sbDivider1 = this.sb;
        if (sbDivider1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbDivider1 = null;
        }
        // A dashed line, the notice and a second dashed line, each followed by a separator, frame
        // the notice so it stands apart from the device details.
        sbDivider1.append("-----------------------------");
        StringBuilder sbBlank3 = this.sb;
        if (sbBlank3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank3 = null;
        }
        sbBlank3.append(System.lineSeparator());
        StringBuilder sbNotice = this.sb;
        if (sbNotice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbNotice = null;
        }
        sbNotice.append("Do not delete the following information. it will help us to locate the problem.");
        StringBuilder sbBlank4 = this.sb;
        if (sbBlank4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank4 = null;
        }
        sbBlank4.append(System.lineSeparator());
        StringBuilder sbDivider2 = this.sb;
        if (sbDivider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbDivider2 = null;
        }
        sbDivider2.append("-----------------------------");
        StringBuilder sbBlank5 = this.sb;
        if (sbBlank5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank5 = null;
        }
        sbBlank5.append(System.lineSeparator());
        StringBuilder sbBrand = this.sb;
        if (sbBrand == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBrand = null;
        }
        // Build.BRAND is the brand string Android reports for the device; a brand of "xyz" gives
        // the line "MANUFACTURER - xyz".
        sbBrand.append("MANUFACTURER - " + Build.BRAND);
        StringBuilder sbBlank6 = this.sb;
        if (sbBlank6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank6 = null;
        }
        sbBlank6.append(System.lineSeparator());
        StringBuilder sbModel = this.sb;
        if (sbModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbModel = null;
        }
        DeviceScreenInfo screenForModel = this.mScreen;
        if (screenForModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScreen");
            screenForModel = null;
        }
        // The model line ends in '\n' and the next step appends a separator, which on Android is
        // also "\n", so a blank line follows the model, for example "Model - X1" followed by an
        // empty line.
        StringBuilder modelLine = new StringBuilder();
        modelLine.append("Model - ");
        modelLine.append(screenForModel.getDeviceModel());
        modelLine.append('\n');
        sbModel.append(modelLine.toString());
        StringBuilder sbBlank7 = this.sb;
        if (sbBlank7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank7 = null;
        }
        sbBlank7.append(System.lineSeparator());
        StringBuilder sbVersion = this.sb;
        if (sbVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbVersion = null;
        }
        DeviceScreenInfo screenForVersion = this.mScreen;
        if (screenForVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScreen");
            screenForVersion = null;
        }
        // Built the same way as the model line: a fixed label, then the value from
        // DeviceScreenInfo, then a trailing '\n'.
        StringBuilder versionLine = new StringBuilder();
        versionLine.append("Android & App Version - ");
        versionLine.append(screenForVersion.getVersionInfo());
        versionLine.append('\n');
        sbVersion.append(versionLine.toString());
        StringBuilder sbBlank8 = this.sb;
        if (sbBlank8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank8 = null;
        }
        sbBlank8.append(System.lineSeparator());
        StringBuilder sbDivider3 = this.sb;
        if (sbDivider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbDivider3 = null;
        }
        // This divider carries its own '\n', so together with the two separators after it the text
        // ends in three line breaks.
        sbDivider3.append("-----------------------------\n");
        StringBuilder sbBlank9 = this.sb;
        if (sbBlank9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
            sbBlank9 = null;
        }
        sbBlank9.append(System.lineSeparator());
        StringBuilder sbBlank10 = this.sb;
        if (sbBlank10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sb");
        } else {
            lastSb = sbBlank10;
        }
        lastSb.append(System.lineSeparator());
        // currentBinding is reused further down for the contact button after that button's own
        // null check.
        FeedbackBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Only this button sends sb; the email and contact buttons send an empty body, and the
        // rate button opens rating instead.
        currentBinding.sendFeedbackButton.setOnClickListener(v -> FeedbackActivity.onSendWithDeviceInfoClick(this, v));
        FeedbackBinding emailBinding = this.binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emailBinding = null;
        }
        emailBinding.emailButton.setOnClickListener(v -> FeedbackActivity.onEmailClick(this, v));
        FeedbackBinding rateBinding = this.binding;
        if (rateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateBinding = null;
        }
        rateBinding.rateButton.setOnClickListener(v -> FeedbackActivity.onRateClick(this, v));
        FeedbackBinding contactBinding = this.binding;
        if (contactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            currentBinding = contactBinding;
        }
        currentBinding.contactButton.setOnClickListener(v -> FeedbackActivity.onContactClick(this, v));
    }
}
