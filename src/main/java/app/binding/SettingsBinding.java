/*
 * Holds typed references to the views of the settings layout, so callers reach each view through a
 * field instead of looking it up by id. Either inflate method builds R.layout.settings and hands
 * its root to bind. bind looks up each required child by id in a fixed order, casts it to its
 * declared type and passes them all to the private constructor. If any lookup comes back null,
 * bind stops there and throws a NullPointerException naming that id's resource. The resulting
 * object only stores references and adds no listeners.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once and
 * never changes afterwards.
 */
public final class SettingsBinding {
    /**
     * The root is the same ScrollView object as scrollContent, because bind passes that one cast
     * view for both parameters; getRoot() and scrollContent therefore always refer to one
     * instance.
     */
    private final ScrollView root;
    public final AdView adView;
    public final MaterialButton actionButton;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final Group group1;
    public final Group group2;
    public final Group group3;
    public final ImageView icon1;
    public final ImageView icon2;
    public final AppCompatImageView iconArrow;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    /**
     * Holds a nested binding built by ToolbarBinding.bind from the view with id included_toolbar,
     * not a single view; the toolbar's own views are reached through its fields.
     */
    public final ToolbarBinding includedBinding;
    public final LinearLayout llActivityContainer;
    public final LinearLayout container2;
    public final LinearLayout container3;
    public final LinearLayout container4;
    public final LinearLayout container5;
    public final ScrollView scrollContent;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final LinearLayout rowContainer;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final RelativeLayout row6;
    public final RelativeLayout row7;

    public final SwitchCompat switch1;
    public final SwitchCompat switch2;
    public final SwitchCompat switch3;
    public final SwitchCompat switch4;
    public final SwitchCompat switch5;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;

    public final AppCompatTextView labelCompat1;
    public final AppCompatTextView labelCompat2;

    /**
     * Parameters are positional, and their order differs from the field declaration order:
     * labelCompat1 sits between label3 and label4, and divider4 comes last. The call in bind must
     * list arguments in exactly this order. Swapping two arguments of the same type, such as two
     * TextViews, still compiles but wires a field to the wrong view.
     */
    private SettingsBinding(
            ScrollView root,
            AdView adView,
            MaterialButton actionButton,
            ConstraintLayout topLayout,
            ConstraintLayout bottomLayout,
            View divider1,
            View divider2,
            View divider3,
            Group group1,
            Group group2,
            Group group3,
            ImageView icon1,
            ImageView icon2,
            AppCompatImageView iconArrow,
            ImageView icon3,
            ImageView icon4,
            ImageView icon5,
            ImageView icon6,
            ToolbarBinding includedBinding,
            LinearLayout llActivityContainer,
            LinearLayout container2,
            LinearLayout container3,
            LinearLayout container4,
            LinearLayout container5,
            ScrollView scrollContent,
            RelativeLayout row1,
            RelativeLayout row2,
            LinearLayout rowContainer,
            RelativeLayout row3,
            RelativeLayout row4,
            RelativeLayout row5,
            RelativeLayout row6,
            RelativeLayout row7,

            SwitchCompat switch1,
            SwitchCompat switch2,
            SwitchCompat switch3,
            SwitchCompat switch4,
            SwitchCompat switch5,
            TextView label1,
            TextView label2,
            TextView label3,
            AppCompatTextView labelCompat1,
            TextView label4,
            TextView label5,
            TextView label6,
            TextView label7,
            TextView label8,
            TextView label9,
            AppCompatTextView labelCompat2,
            TextView label10,
            TextView label11,
            TextView label12,
            TextView label13,
            TextView label14,

            View divider4
    ) {
        // Plain assignments with no checks; the non-null guarantees for looked-up views come from
        // the checks in bind, the only caller within this class.
        this.root = root;
        this.adView = adView;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.iconArrow = iconArrow;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.includedBinding = includedBinding;
        this.llActivityContainer = llActivityContainer;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.scrollContent = scrollContent;
        this.row1 = row1;
        this.row2 = row2;
        this.rowContainer = rowContainer;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;


        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.labelCompat1 = labelCompat1;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.labelCompat2 = labelCompat2;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.divider4 = divider4;
    }

    /**
     * Inflates without a parent, so the root receives no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() to a window or container itself.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly for
     * addView; when attachToParent is false, parent may be null.
     */
    public static SettingsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params that fit
        // parent without adding the view yet. Attaching is done separately below, so bind always
        // receives the layout's own root rather than the parent that an attaching inflate would
        // return.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Expects the root of the settings layout. view must be a ScrollView, and every id looked up
     * below must be found beneath it; otherwise an exception is thrown instead of a binding being
     * returned.
     */
    public static SettingsBinding bind(View view) {
        // id always holds the id of the lookup in progress, because it is set before each lookup;
        // after a break, the error message names exactly the view that was missing. For example,
        // if ad_view is found but action_button is not, the break happens with id equal to
        // R.id.action_button, and the message names that resource.
        int id = R.id.ad_view;

        // A required view that is not found leaves this block with its id still in "id".
        missingId:
        {
            // If a view has the right id but another type, the cast throws ClassCastException
            // here, which skips the missing-view message below. The same holds for every cast
            // lookup in this method.
            AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingId;
            id = R.id.action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;
            id = R.id.top_layout;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topLayout == null) break missingId;
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) break missingId;
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 == null) break missingId;
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, id);
            if (divider2 == null) break missingId;
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(view, id);
            if (divider3 == null) break missingId;
            id = R.id.group1;
            Group group1 = (Group) ViewBindings.findChildViewById(view, id);
            if (group1 == null) break missingId;
            id = R.id.group2;
            Group group2 = (Group) ViewBindings.findChildViewById(view, id);
            if (group2 == null) break missingId;
            id = R.id.group3;
            Group group3 = (Group) ViewBindings.findChildViewById(view, id);
            if (group3 == null) break missingId;
            id = R.id.icon1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon1 == null) break missingId;
            id = R.id.icon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon2 == null) break missingId;
            id = R.id.icon_arrow;
            AppCompatImageView iconArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconArrow == null) break missingId;
            id = R.id.icon3;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon3 == null) break missingId;
            id = R.id.icon4;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon4 == null) break missingId;
            id = R.id.icon5;
            ImageView icon5 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon5 == null) break missingId;
            id = R.id.icon6;
            ImageView icon6 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon6 == null) break missingId;
            {
                // The inner braces only narrow the scope of the locals; a break from inside still
                // jumps past both blocks to the throw.
                id = R.id.included_toolbar;
                // Only the included view itself is checked for null here; whatever happens with
                // the toolbar's inner views is left to ToolbarBinding.bind.
                View nestedView = ViewBindings.findChildViewById(view, id);
                if (nestedView == null) break missingId;
                ToolbarBinding includedBinding = ToolbarBinding.bind(nestedView);

                id = R.id.ll_activity_container;
                LinearLayout llActivityContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llActivityContainer == null) break missingId;
                id = R.id.container2;
                LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container2 == null) break missingId;
                id = R.id.container3;
                LinearLayout container3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container3 == null) break missingId;
                id = R.id.container4;
                LinearLayout container4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container4 == null) break missingId;
                id = R.id.container5;
                LinearLayout container5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container5 == null) break missingId;
                // No lookup happens here, and id is left unchanged because the scroll container is
                // the root view itself, cast directly. A root of another type throws
                // ClassCastException rather than the missing-view error.
                ScrollView scrollContent = (ScrollView) view;
                id = R.id.row1;
                RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row1 == null) break missingId;
                id = R.id.row2;
                RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row2 == null) break missingId;
                id = R.id.row_container;
                LinearLayout rowContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (rowContainer == null) break missingId;
                id = R.id.row3;
                RelativeLayout row3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row3 == null) break missingId;
                id = R.id.row4;
                RelativeLayout row4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row4 == null) break missingId;
                id = R.id.row5;
                RelativeLayout row5 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row5 == null) break missingId;
                id = R.id.row6;
                RelativeLayout row6 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row6 == null) break missingId;
                id = R.id.row7;
                RelativeLayout row7 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (row7 == null) break missingId;
                // Lookups run in this order and stop at the first null. When several views are
                // missing, only the first one in this order is reported; the later ones show up
                // only once that one is present.
                id = R.id.switch1;
                SwitchCompat switch1 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switch1 == null) break missingId;
                id = R.id.switch2;
                SwitchCompat switch2 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switch2 == null) break missingId;
                id = R.id.switch3;
                SwitchCompat switch3 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switch3 == null) break missingId;
                id = R.id.switch4;
                SwitchCompat switch4 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switch4 == null) break missingId;
                id = R.id.switch5;
                SwitchCompat switch5 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switch5 == null) break missingId;
                id = R.id.label1;
                TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label1 == null) break missingId;
                id = R.id.label2;
                TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label2 == null) break missingId;
                id = R.id.label3;
                TextView label3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label3 == null) break missingId;
                id = R.id.label_compat1;
                AppCompatTextView labelCompat1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelCompat1 == null) break missingId;
                id = R.id.label4;
                TextView label4 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label4 == null) break missingId;
                id = R.id.label5;
                TextView label5 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label5 == null) break missingId;
                id = R.id.label6;
                TextView label6 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label6 == null) break missingId;
                id = R.id.label7;
                TextView label7 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label7 == null) break missingId;
                id = R.id.label8;
                TextView label8 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label8 == null) break missingId;
                id = R.id.label9;
                TextView label9 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label9 == null) break missingId;
                id = R.id.label_compat2;
                AppCompatTextView labelCompat2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelCompat2 == null) break missingId;
                id = R.id.label10;
                TextView label10 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label10 == null) break missingId;
                id = R.id.label11;
                TextView label11 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label11 == null) break missingId;
                id = R.id.label12;
                TextView label12 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label12 == null) break missingId;
                id = R.id.label13;
                TextView label13 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label13 == null) break missingId;
                id = R.id.label14;
                TextView label14 = (TextView) ViewBindings.findChildViewById(view, id);
                if (label14 == null) break missingId;
                // divider4 is looked up last even though its field is declared with the other
                // dividers, matching its final position in the constructor's parameter list.
                id = R.id.divider4;
                View divider4 = ViewBindings.findChildViewById(view, id);
                if (divider4 == null) break missingId;

                // Reached only when every lookup above returned non-null. scrollContent is passed
                // twice: once as the root and once for the scrollContent field.
                return new SettingsBinding(
                        scrollContent,
                        adView,
                        actionButton,
                        topLayout,
                        bottomLayout,
                        divider1,
                        divider2,
                        divider3,
                        group1,
                        group2,
                        group3,
                        icon1,
                        icon2,
                        iconArrow,
                        icon3,
                        icon4,
                        icon5,
                        icon6,
                        includedBinding,
                        llActivityContainer,
                        container2,
                        container3,
                        container4,
                        container5,
                        scrollContent,
                        row1,
                        row2,
                        rowContainer,
                        row3,
                        row4,
                        row5,
                        row6,
                        row7,

                        switch1,
                        switch2,
                        switch3,
                        switch4,
                        switch5,
                        label1,
                        label2,
                        label3,
                        labelCompat1,
                        label4,
                        label5,
                        label6,
                        label7,
                        label8,
                        label9,
                        labelCompat2,
                        label10,
                        label11,
                        label12,
                        label13,
                        label14,
                        divider4
                );
            }
        }
        // Reached only through a break, with id still set to the failing lookup; getResourceName
        // turns that int into the resource's full name for the message. If the id had no resource
        // name, getResourceName would throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means a binding is never returned with a missing view, so no field from a
        // failed lookup is ever null in an instance.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same ScrollView as scrollContent; this is the view to pass to setContentView or
     * to add to a container when inflate was called without attaching.
     */
    public ScrollView getRoot() {
        return root;
    }
}
