/*
 * Builds the About screen from an inflated layout binding, pads it for the system bars, fills in a
 * version label and wires two buttons. onCreate inflates the binding, stores it in the binding
 * field and sets it as content. It then reads the field back to fill the label and attach click
 * listeners. The static handlers receive the activity and pass it to AppHelper, which opens the
 * terms page or the website.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.menu;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import app.binding.AboutBinding;
import app.core.AppHelper;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import systembars.EdgeToEdge;

public final class AboutKotlinActivity extends AppCompatActivity {
    /**
     * Set once in onCreate before any view is touched; each later read throws an
     * uninitialized-property exception if it is still null, so code that reads it must run after
     * the inflate step.
     */
    private AboutBinding binding;

    // Pads the root view so its content is not drawn under the system bars.
    private static final WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        // Each check throws if its argument is null, so the padding below only runs with a real
        // view and real insets.
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
        // Uses the combined system bar sizes on every side, so a 24-pixel status bar becomes 24
        // pixels of top padding; the insets are returned as received.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    private static final void onTermsClick(AboutKotlinActivity aboutKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(aboutKotlinActivity, "this$0");
        AppHelper.Companion.openTermsConditions(aboutKotlinActivity);
    }

    private static final void onWebsiteClick(AboutKotlinActivity aboutKotlinActivity, View view) {
        Intrinsics.checkNotNullParameter(aboutKotlinActivity, "this$0");
        AppHelper.Companion.openWebsite(aboutKotlinActivity);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AboutBinding inflated = AboutBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        EdgeToEdge.enable(this);
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // The listener targets R.id.main, which findViewById can only find after setContentView
        // has attached the layout above.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> AboutKotlinActivity.applySystemBarInsets(v, insets));
        // Allows disk and network access on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        AboutBinding versionBinding = this.binding;
        AboutBinding checkedBinding = null;
        if (versionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            versionBinding = null;
        }
        // The label is "v" followed by the fixed text "1.13", giving "v1.13"; nothing here reads
        // the installed package's version.
        TextView textView = versionBinding.versionName;
        StringBuilder version = new StringBuilder();
        version.append('v');
        version.append("1.13");
        textView.setText(version.toString());
        AboutBinding termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            termsBinding = null;
        }
        // Handlers take the activity explicitly so AppHelper gets a Context for launching the
        // terms page or the website.
        termsBinding.termsButton.setOnClickListener(v -> AboutKotlinActivity.onTermsClick(this, v));
        AboutBinding websiteBinding = this.binding;
        if (websiteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            checkedBinding = websiteBinding;
        }
        checkedBinding.websiteButton.setOnClickListener(v -> AboutKotlinActivity.onWebsiteClick(this, v));
    }
}
