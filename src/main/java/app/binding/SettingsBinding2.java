/*
 * Gives typed access to the views of the settings2 layout. inflate builds the view tree,
 * optionally adds its root to a parent, and hands the root to bind. bind looks up 44 required
 * views by id and passes them, with the root, to the private constructor. Either every lookup
 * succeeds and a binding with all fields non-null is returned, or bind throws and no binding
 * exists. The binding only holds references and changes no view, so callers read and configure the
 * views through its public final fields once bind returns.
 */
package app.binding;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

/**
 * Declared final and built only through the private constructor, so bind is the single way to get
 * an instance. Each binding points at the views of exactly one inflated tree, and these references
 * are never rebound, so a freshly inflated tree needs its own binding.
 */
public final class SettingsBinding2 {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout. It is private and
     * exposed only through getRoot().
     */
    private final LinearLayout rootView;

    /**
     * Every public field below is final, is set once by the constructor and is non-null. The
     * constructor's only caller is bind, which checks each lookup for null before calling it.
     */
    public final AdView adView;
    public final ImageButton backButton;
    /**
     * The six section layouts, like the other numbered groups, are separate fields, each bound to
     * its own id in bind. Nothing in this class links section N to imageView N or row N, so any
     * such pairing comes from the layout and from callers.
     */
    public final LinearLayout section1Layout;
    public final LinearLayout section2Layout;
    public final LinearLayout section3Layout;
    public final LinearLayout section4Layout;
    public final LinearLayout section5Layout;
    public final LinearLayout section6Layout;
    /**
     * Six ImageView fields, looked up right after the section layouts. As with every group, adding
     * a seventh means adding a field, a constructor parameter, an assignment and a guarded lookup,
     * all at matching positions.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    /**
     * Eight row layouts, looked up from row1_layout to row8_layout in that order. All eight must
     * exist in the inflated tree, or bind fails at the first missing one.
     */
    public final LinearLayout row1Layout;
    public final LinearLayout row2Layout;
    public final LinearLayout row3Layout;
    public final LinearLayout row4Layout;
    public final LinearLayout row5Layout;
    public final LinearLayout row6Layout;
    public final LinearLayout row7Layout;
    public final LinearLayout row8Layout;
    /**
     * Bound by its id like the rest. Whether the other views sit inside it is decided by the
     * layout file, and the lookups in bind find them either way because they search the whole tree
     * below the root.
     */
    public final ScrollView scrollView;
    /**
     * The field order is toggle1, then switch1 to switch4, then toggle2 to toggle4. This follows
     * the lookup order in bind and the constructor parameter order, not the number in each name.
     */
    public final ToggleButton toggle1;
    /**
     * SwitchCompat comes from AppCompat. A view at these ids that is not a SwitchCompat or a
     * subclass makes the matching assignment in bind throw ClassCastException.
     */
    public final SwitchCompat switch1;
    public final SwitchCompat switch2;
    public final SwitchCompat switch3;
    public final SwitchCompat switch4;
    public final ToggleButton toggle2;
    public final ToggleButton toggle3;
    public final ToggleButton toggle4;
    /**
     * This is androidx.appcompat.widget.Toolbar, which does not extend android.widget.Toolbar, so
     * a framework Toolbar at this id fails the cast in bind.
     */
    public final Toolbar toolbar;
    /**
     * Twelve TextViews, textView1 to textView12, declared in lookup order. Because the declared
     * type is TextView, any TextView subclass placed at these ids, such as a Button, also passes
     * the cast in bind.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;

    /**
     * Takes every view positionally, in the lookup order of bind. Many neighbouring parameters
     * share a type: the root and six section LinearLayouts, then six ImageViews, then eight row
     * LinearLayouts, and so on. Swapping two arguments of the same type still compiles but
     * silently binds a field to the wrong view. Any change must keep the field declarations, these
     * parameters, the assignments and the call in bind in the same order.
     */
    private SettingsBinding2(LinearLayout rootView, AdView adView, ImageButton backButton, LinearLayout section1Layout, LinearLayout section2Layout, LinearLayout section3Layout, LinearLayout section4Layout, LinearLayout section5Layout, LinearLayout section6Layout, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout row1Layout, LinearLayout row2Layout, LinearLayout row3Layout, LinearLayout row4Layout, LinearLayout row5Layout, LinearLayout row6Layout, LinearLayout row7Layout, LinearLayout row8Layout, ScrollView scrollView, ToggleButton toggle1, SwitchCompat switch1, SwitchCompat switch2, SwitchCompat switch3, SwitchCompat switch4, ToggleButton toggle2, ToggleButton toggle3, ToggleButton toggle4, Toolbar toolbar, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = rootView;
        this.adView = adView;
        this.backButton = backButton;
        this.section1Layout = section1Layout;
        this.section2Layout = section2Layout;
        this.section3Layout = section3Layout;
        this.section4Layout = section4Layout;
        this.section5Layout = section5Layout;
        this.section6Layout = section6Layout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.row6Layout = row6Layout;
        this.row7Layout = row7Layout;
        this.row8Layout = row8Layout;
        this.scrollView = scrollView;
        this.toggle1 = toggle1;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    /**
     * Returns the root that bind received. After inflate with attachToParent true, that root
     * already has a parent, so adding it to a container again throws IllegalStateException. With
     * the one-argument inflate it has no parent, and the caller must attach or display it.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is not attached. The layout_ attributes on the root
     * element are also ignored, since no parent exists to turn them into LayoutParams.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added afterwards; when attachToParent is true, parent must be
     * non-null.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent even though attachment is deferred, so a non-null parent generates
        // LayoutParams for the root from its layout_ attributes. The third argument, false, keeps
        // inflate itself from adding the root; that is done explicitly below.
        View root = inflater.inflate(R.layout.settings2, parent, false);
        // With attachToParent true and parent null, parent.addView throws NullPointerException
        // after the tree is already inflated. With attachToParent false, the parent, null or not,
        // only supplies layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. So when a required view is missing, the exception is thrown
        // while the root stays attached to parent, and a caller that catches it must remove the
        // root itself. With attachToParent false, nothing outside is touched before bind fails.
        return bind(root);
    }

    /**
     * Resolves all 44 ids in one fixed order, from ad_view to text_view12, and calls the
     * constructor only when every one was found. Failure always shows up as an exception, never as
     * a null return or a partly filled binding, so callers need no null checks on the fields. The
     * root may come from inflate or from a tree the caller already has, but it must be a
     * LinearLayout for the final cast.
     */
    public static SettingsBinding2 bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // ad_view is checked first. On a tree missing several views, the exception therefore names
        // only the earliest missing id in this order, not every missing one.
        id = R.id.ad_view;
        // findChildViewById is generic, so this assignment casts the found view to the declared
        // type. A view with this id but of another class throws ClassCastException here, not the
        // missing-view exception at the end. The search covers only the views below rootView, so
        // an id carried by rootView itself is not found.
        AdView adView = ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards all later lookups. When a check fails, control skips every
        // remaining block, leaves the chain and reaches the throw after it, with id still holding
        // the id that failed.
        if (adView != null) {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.section1_layout;
                LinearLayout section1Layout = ViewBindings.findChildViewById(rootView, id);
                if (section1Layout != null) {
                    id = R.id.section2_layout;
                    LinearLayout section2Layout = ViewBindings.findChildViewById(rootView, id);
                    if (section2Layout != null) {
                        id = R.id.section3_layout;
                        LinearLayout section3Layout = ViewBindings.findChildViewById(rootView, id);
                        if (section3Layout != null) {
                            id = R.id.section4_layout;
                            LinearLayout section4Layout = ViewBindings.findChildViewById(rootView, id);
                            if (section4Layout != null) {
                                id = R.id.section5_layout;
                                LinearLayout section5Layout = ViewBindings.findChildViewById(rootView, id);
                                if (section5Layout != null) {
                                    id = R.id.section6_layout;
                                    LinearLayout section6Layout = ViewBindings.findChildViewById(rootView, id);
                                    // section6_layout ends the first LinearLayout group. Passing
                                    // this check means all six section fields will be non-null,
                                    // and the ImageView ids are looked up next.
                                    if (section6Layout != null) {
                                        id = R.id.image_view1;
                                        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                                        if (imageView1 != null) {
                                            id = R.id.image_view2;
                                            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                            if (imageView2 != null) {
                                                id = R.id.image_view3;
                                                ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                                if (imageView3 != null) {
                                                    id = R.id.image_view4;
                                                    ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.image_view5;
                                                        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView5 != null) {
                                                            id = R.id.image_view6;
                                                            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView6 != null) {
                                                                id = R.id.row1_layout;
                                                                LinearLayout row1Layout = ViewBindings.findChildViewById(rootView, id);
                                                                if (row1Layout != null) {
                                                                    id = R.id.row2_layout;
                                                                    LinearLayout row2Layout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (row2Layout != null) {
                                                                        id = R.id.row3_layout;
                                                                        LinearLayout row3Layout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (row3Layout != null) {
                                                                            id = R.id.row4_layout;
                                                                            LinearLayout row4Layout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (row4Layout != null) {
                                                                                id = R.id.row5_layout;
                                                                                LinearLayout row5Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (row5Layout != null) {
                                                                                    id = R.id.row6_layout;
                                                                                    LinearLayout row6Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (row6Layout != null) {
                                                                                        id = R.id.row7_layout;
                                                                                        LinearLayout row7Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (row7Layout != null) {
                                                                                            id = R.id.row8_layout;
                                                                                            LinearLayout row8Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                            // Passing this check means 22 views, adView through
                                                                                            // row8Layout, are held in locals. None of them is
                                                                                            // stored anywhere until the constructor call, so a
                                                                                            // failure after this point discards them all and
                                                                                            // leaves the views themselves unchanged.
                                                                                            if (row8Layout != null) {
                                                                                                id = R.id.scroll_view;
                                                                                                // scroll_view sits between the row layouts and the
                                                                                                // toggles in this order, so a missing scroll view is
                                                                                                // reported before any toggle or switch id.
                                                                                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    id = R.id.toggle1;
                                                                                                    // The toggle and switch ids are checked in the mixed
                                                                                                    // order toggle1, switch1 to switch4, toggle2 to
                                                                                                    // toggle4. For example, a layout missing both
                                                                                                    // toggle2 and switch3 reports switch3, because it
                                                                                                    // comes first here.
                                                                                                    ToggleButton toggle1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toggle1 != null) {
                                                                                                        id = R.id.switch1;
                                                                                                        SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (switch1 != null) {
                                                                                                            id = R.id.switch2;
                                                                                                            SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (switch2 != null) {
                                                                                                                id = R.id.switch3;
                                                                                                                SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (switch3 != null) {
                                                                                                                    id = R.id.switch4;
                                                                                                                    SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (switch4 != null) {
                                                                                                                        id = R.id.toggle2;
                                                                                                                        ToggleButton toggle2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (toggle2 != null) {
                                                                                                                            id = R.id.toggle3;
                                                                                                                            ToggleButton toggle3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (toggle3 != null) {
                                                                                                                                id = R.id.toggle4;
                                                                                                                                ToggleButton toggle4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (toggle4 != null) {
                                                                                                                                    id = R.id.toolbar;
                                                                                                                                    // Found by R.id.toolbar somewhere below the
                                                                                                                                    // LinearLayout root. ToolbarBinding in the same
                                                                                                                                    // package instead binds a view that is itself a
                                                                                                                                    // Toolbar, so the two bindings expect the Toolbar in
                                                                                                                                    // different places.
                                                                                                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (toolbar != null) {
                                                                                                                                        id = R.id.text_view1;
                                                                                                                                        // The twelve text ids are the last group checked. A
                                                                                                                                        // layout that lacks one of them fails only after all
                                                                                                                                        // 32 earlier views were found, and the message then
                                                                                                                                        // names that text id.
                                                                                                                                        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textView1 != null) {
                                                                                                                                            id = R.id.text_view2;
                                                                                                                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textView2 != null) {
                                                                                                                                                id = R.id.text_view3;
                                                                                                                                                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    id = R.id.text_view4;
                                                                                                                                                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                        id = R.id.text_view5;
                                                                                                                                                        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                            id = R.id.text_view6;
                                                                                                                                                            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                id = R.id.text_view7;
                                                                                                                                                                TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                    id = R.id.text_view8;
                                                                                                                                                                    TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                        id = R.id.text_view9;
                                                                                                                                                                        TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                            id = R.id.text_view10;
                                                                                                                                                                            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                                id = R.id.text_view11;
                                                                                                                                                                                TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                                    id = R.id.text_view12;
                                                                                                                                                                                    TextView textView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                                        // The cast of rootView to LinearLayout happens only
                                                                                                                                                                                        // after every lookup succeeds. A root of another
                                                                                                                                                                                        // type that contains every id therefore passes every
                                                                                                                                                                                        // check and then throws ClassCastException here,
                                                                                                                                                                                        // because the root's type is not tested earlier. The
                                                                                                                                                                                        // arguments must stay in the constructor's parameter
                                                                                                                                                                                        // order.
                                                                                                                                                                                        return new SettingsBinding2((LinearLayout) rootView, adView, backButton, section1Layout, section2Layout, section3Layout, section4Layout, section5Layout, section6Layout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, row1Layout, row2Layout, row3Layout, row4Layout, row5Layout, row6Layout, row7Layout, row8Layout, scrollView, toggle1, switch1, switch2, switch3, switch4, toggle2, toggle3, toggle4, toolbar, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if section3Layout is absent,
        // adView through section2Layout were found, nothing after section3Layout was looked up,
        // and id equals R.id.section3_layout here. getResourceName turns the id into its full
        // "package:type/entry" name for the message. An id with no resource name makes that call
        // throw Resources.NotFoundException instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
