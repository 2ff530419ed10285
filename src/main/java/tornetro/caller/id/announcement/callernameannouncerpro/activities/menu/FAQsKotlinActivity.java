/*
 * Shows a FAQ screen where five question views each expand or collapse their own answer, plus a
 * contact button that starts a feedback email. onCreate inflates the binding, stores it in the
 * field and pads the root for the system bars. It then attaches one click listener per question.
 * Each listener calls a static toggle method that reads the field again and flips the matching
 * answer between visible and gone. The toggles rely on the binding being stored first, and this
 * holds because the listeners are attached only after it is set.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.menu;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import app.binding.FaqsBinding;

import app.core.AppHelper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import systembars.EdgeToEdge;

public final class FAQsKotlinActivity extends AppCompatActivity {
    /**
     * Shared by onCreate and every toggle handler; null only before onCreate inflates it, and any
     * read while null throws an uninitialized-property exception.
     */
    private FaqsBinding binding;

    // Pads the root view so its content is not drawn under the system bars.
    private static final WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        // Each check throws if its argument is null, so padding is only applied to a real view.
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
        // Pads all four sides by the system bar sizes; with a 48-pixel navigation bar at the
        // bottom, the bottom padding becomes 48 while the other sides follow their own bars.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Both null checks below read the same field; if it is null the first one throws, so the
     * visibility test only ever runs on the stored binding.
     */
    private static final void toggleFirstAnswer(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        FaqsBinding current = null;
        if (fAQsKotlinActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        FaqsBinding faqsBinding = fAQsKotlinActivity.binding;
        if (faqsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = faqsBinding;
        }
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and goes to VISIBLE;
        // GONE rather than INVISIBLE takes the answer out of layout, so the items below it move
        // up.
        if (current.answer1.getVisibility() == View.VISIBLE) {
            faqsBinding.answer1.setVisibility(View.GONE);
        } else {
            faqsBinding.answer1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as the first toggle, acting on answer2 only.
     */
    private static final void toggleSecondAnswer(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        FaqsBinding current = null;
        if (fAQsKotlinActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        FaqsBinding faqsBinding = fAQsKotlinActivity.binding;
        if (faqsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = faqsBinding;
        }
        // Two clicks bring answer2 back to where it started, for example VISIBLE to GONE and back
        // to VISIBLE.
        if (current.answer2.getVisibility() == View.VISIBLE) {
            faqsBinding.answer2.setVisibility(View.GONE);
        } else {
            faqsBinding.answer2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow for answer3; each toggle touches only its own answer, so several answers can be
     * open at once.
     */
    private static final void toggleThirdAnswer(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        FaqsBinding current = null;
        if (fAQsKotlinActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        FaqsBinding faqsBinding = fAQsKotlinActivity.binding;
        if (faqsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = faqsBinding;
        }
        if (current.answer3.getVisibility() == View.VISIBLE) {
            faqsBinding.answer3.setVisibility(View.GONE);
        } else {
            faqsBinding.answer3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle flow, acting on answer4.
     */
    private static final void toggleFourthAnswer(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        FaqsBinding current = null;
        if (fAQsKotlinActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        FaqsBinding faqsBinding = fAQsKotlinActivity.binding;
        if (faqsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = faqsBinding;
        }
        if (current.answer4.getVisibility() == View.VISIBLE) {
            faqsBinding.answer4.setVisibility(View.GONE);
        } else {
            faqsBinding.answer4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle flow, acting on answer5.
     */
    private static final void toggleFifthAnswer(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        FaqsBinding current = null;
        if (fAQsKotlinActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        FaqsBinding faqsBinding = fAQsKotlinActivity.binding;
        if (faqsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = faqsBinding;
        }
        if (current.answer5.getVisibility() == View.VISIBLE) {
            faqsBinding.answer5.setVisibility(View.GONE);
        } else {
            faqsBinding.answer5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the localized feedback_subject string as the subject and passes an empty body, so the
     * message text is left for the user to write.
     */
    private static final void onContactClick(FAQsKotlinActivity fAQsKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(fAQsKotlinActivity, "this$0");
        String subject = fAQsKotlinActivity.getString(R.string.feedback_subject);
        Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
        AppHelper.Companion.sendFeedbackEmail(fAQsKotlinActivity, subject, "");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FaqsBinding checkedBinding = null;
        FaqsBinding inflated = FaqsBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        EdgeToEdge.enable(this);
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // Registered after setContentView so findViewById can locate R.id.main in the inflated
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> FAQsKotlinActivity.applySystemBarInsets(v, insets));
        FaqsBinding q1Binding = this.binding;
        if (q1Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            q1Binding = null;
        }
        // Question n is wired to the toggle for answer n; renaming a question or answer id in the
        // layout means changing both this line and the matching toggle.
        q1Binding.question1.setOnClickListener(v -> FAQsKotlinActivity.toggleFirstAnswer(this, v));
        FaqsBinding q2Binding = this.binding;
        if (q2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            q2Binding = null;
        }
        q2Binding.question2.setOnClickListener(v -> FAQsKotlinActivity.toggleSecondAnswer(this, v));
        FaqsBinding q3Binding = this.binding;
        if (q3Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            q3Binding = null;
        }
        q3Binding.question3.setOnClickListener(v -> FAQsKotlinActivity.toggleThirdAnswer(this, v));
        FaqsBinding q4Binding = this.binding;
        if (q4Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            q4Binding = null;
        }
        q4Binding.question4.setOnClickListener(v -> FAQsKotlinActivity.toggleFourthAnswer(this, v));
        FaqsBinding q5Binding = this.binding;
        if (q5Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            q5Binding = null;
        }
        q5Binding.question5.setOnClickListener(v -> FAQsKotlinActivity.toggleFifthAnswer(this, v));
        // The contact button is the last of the six listeners; after it, onCreate touches no more
        // views.
        FaqsBinding contactBinding = this.binding;
        if (contactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            checkedBinding = contactBinding;
        }
        checkedBinding.contactButton.setOnClickListener(v -> FAQsKotlinActivity.onContactClick(this, v));
    }
}
