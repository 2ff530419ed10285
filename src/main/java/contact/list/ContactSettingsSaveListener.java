package contact.list;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

/**
 * Carries the settings dialog's widgets, mode, name and number until Save is clicked, then
 * hands them all to the activity in one call.
 */
public final class ContactSettingsSaveListener implements View.OnClickListener {
    private final AlertDialog alertDialog;
    private final ManageContactsKotlinActivity manageContactsActivity;
    private final String name;
    private final String number;
    private final EditText editText;
    private final SwitchCompat switchCompat;
    private final int mode;
    private final SwitchCompat switchCompat2;
    private final SwitchCompat switchCompat3;
    private final SwitchCompat switchCompat4;
    private final SwitchCompat switchCompat5;
    private final SwitchCompat switchCompat6;

    /**
     * Every argument but the mode is null-checked here, so the dialog must be fully built
     * before this listener is created.
     */
    public ContactSettingsSaveListener(ManageContactsKotlinActivity manageContactsActivity, SwitchCompat switchCompat,
                                       EditText editText, SwitchCompat switchCompat2, SwitchCompat switchCompat3,
                                       SwitchCompat switchCompat4, SwitchCompat switchCompat5, SwitchCompat switchCompat6, int mode, String name,
                                       String number, AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(manageContactsActivity, "manageContactsActivity");
        Intrinsics.checkNotNullParameter(switchCompat, "switchCompat");
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(switchCompat2, "switchCompat2");
        Intrinsics.checkNotNullParameter(switchCompat3, "switchCompat3");
        Intrinsics.checkNotNullParameter(switchCompat4, "switchCompat4");
        Intrinsics.checkNotNullParameter(switchCompat5, "switchCompat5");
        Intrinsics.checkNotNullParameter(switchCompat6, "switchCompat6");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.manageContactsActivity = manageContactsActivity;
        this.switchCompat = switchCompat;
        this.editText = editText;
        this.switchCompat2 = switchCompat2;
        this.switchCompat3 = switchCompat3;
        this.switchCompat4 = switchCompat4;
        this.switchCompat5 = switchCompat5;
        this.switchCompat6 = switchCompat6;
        this.mode = mode;
        this.name = name;
        this.number = number;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Arguments go in constructor order: first switch, edit text, switches two to six,
        // mode, name, number, dialog, then the clicked view.
        this.manageContactsActivity.saveContactSettings(this.switchCompat, this.editText, this.switchCompat2, this.switchCompat3, this.switchCompat4, this.switchCompat5, this.switchCompat6, this.mode, this.name, this.number, this.alertDialog, view);
    }
}
