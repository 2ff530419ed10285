// Stand-in for the Google Mobile Ads SDK banner view (the real library is not in this build).
// A plain empty FrameLayout that layouts can inflate; loadAd() fetches nothing, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served: nothing is loaded, nothing is reported, the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
