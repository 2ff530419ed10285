/*
 * Builds a checklist of launchable apps and keeps each row's tick in step with the shared
 * selection store. onCreate sets up the insets and the toolbar, gets the store, fills the apps
 * list through loadLauncherApps, and only then attaches the adapter, which reads that same list. A
 * row tap flips the stored state through setAppSelected and redraws the list. getView reads each
 * tick back from the store, so the store, not the checkbox, holds the state.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.notification;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding.ToolbarBinding;
import app.core.SelectionPreferences;
import systembars.EdgeToEdge;
import tornetro.caller.id.announcement.callernameannouncerpro.R;

/**
 * Lists the installed apps that have a launcher entry. A ticked app's package name is a key in
 * SelectionPreferences, which NotificationListener checks with containsKey; unticking removes it.
 */
public final class NotificationActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before the adapter or the click listener can use it.
     */
    private SelectionPreferences selection;
    /**
     * Handed by reference to AppAdapter, so loadLauncherApps refills it in place, and click
     * positions match adapter positions.
     */
    private final List<AppEntry> apps = new ArrayList<>();

    static final class AppEntry {
        final String packageName;
        final String label;
        final ResolveInfo info;

        AppEntry(String packageName, String label, ResolveInfo info) {
            this.packageName = packageName;
            this.label = label;
            this.info = info;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notification);
        // Pads the root by the system bar sizes so content stays clear of the bars once
        // edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar_include));
        setSupportActionBar(toolbar.toolbar);
        toolbar.toolbarTitle.setText(R.string.flash_apps_screen_title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Cleared because the toolbar's own title view shows the screen title.
            actionBar.setTitle("");
        }
        this.selection = SelectionPreferences.Companion.getInstance(this);
        // Filled before the adapter is attached, so the first layout already has every entry
        // without a notifyDataSetChanged call.
        loadLauncherApps();
        ListView listView = findViewById(R.id.app_list);
        AppAdapter adapter = new AppAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppEntry entry = this.apps.get(position);
            // The new state comes from the store, not the checkbox: a package that is not yet a
            // key gets added, and a stored one gets removed.
            setAppSelected(entry.packageName, !this.selection.containsKey(entry.packageName));
            // Redraws the rows so getView reads containsKey again and the tick matches the store.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * One entry per package, even when it has several launcher activities, sorted by label.
     */
    private void loadLauncherApps() {
        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, AppEntry> byPackage = new LinkedHashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            // The first launcher activity found for a package supplies its label and icon; later
            // ones are skipped.
            if (!byPackage.containsKey(packageName)) {
                CharSequence label = info.loadLabel(packageManager);
                // Falls back to the package name, so the sort never meets a null label.
                byPackage.put(packageName, new AppEntry(packageName, label != null ? label.toString() : packageName, info));
            }
        }
        this.apps.clear();
        this.apps.addAll(byPackage.values());
        // Case-insensitive, so "camera" sorts before "Clock". Collections.sort is stable, so equal
        // labels keep their query order.
        Collections.sort(this.apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
    }

    /**
     * Choosing stores the package as a key; un-choosing removes the key, since the listener only
     * asks whether the key exists.
     */
    public void setAppSelected(String packageName, boolean selected) {
        if (selected) {
            this.selection.setBoolean(packageName, true);
        } else {
            this.selection.removeKey(packageName);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private final class AppAdapter extends ArrayAdapter<AppEntry> {
        AppAdapter() {
            super(NotificationActivity.this, R.layout.app_list_item, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one, and inflates a new one only
            // otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.app_list_item, parent, false);
            AppEntry entry = getItem(position);
            // Loaded again from the stored ResolveInfo each time a row is bound.
            Drawable icon = entry.info.loadIcon(getPackageManager());
            ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(icon);
            ((TextView) view.findViewById(R.id.app_name)).setText(entry.label);
            ((CheckBox) view.findViewById(R.id.app_check)).setChecked(selection.containsKey(entry.packageName));
            return view;
        }
    }
}
