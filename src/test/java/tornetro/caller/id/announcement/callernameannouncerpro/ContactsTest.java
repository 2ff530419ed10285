/*
 * Exercises the manage-contacts screen end to end under Robolectric. Rows are seeded through the
 * app's ContentResolver, the PickedPhones provider plays the system contact picker, and the tests
 * check the list, the add, edit and delete dialogs, the toasts, and the stored columns. The screen
 * loads and reloads its list asynchronously, so waitUntil polls with main-looper idles instead of
 * asserting at once. openScreen waits for the first load, and pickContact drives Add through a
 * picker result. layOut must run before list children are read, because RecyclerView creates rows
 * only on layout.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import provider.AnnouncerContract.ContactEntry;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;

/** The manage-contacts screen's jobs, through the screen, its dialogs and the app's provider. */
public class ContactsTest extends AppTestCase {
    /**
     * NAME and NUMBER are both what PickedPhones returns and what storeContact inserts, so a
     * picked contact and a stored one share the same number.
     */
    private static final String NAME = "Ali Khan";
    private static final String NUMBER = "0300 1234567";
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The system contact picker's side: the phone row a pick returns. */
    public static class PickedPhones extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its URI, projection or selection, returns the same single row,
         * with the number in data1 and the name in display_name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"data1", "display_name"});
            cursor.addRow(new Object[] {NUMBER, NAME});
            return cursor;
        }
        /**
         * The remaining operations change nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling and a 10 ms sleep, about 5 seconds in all; if the condition
        // still fails, the assertion fails with the given message.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private ManageContactsKotlinActivity openScreen() throws InterruptedException {
        ManageContactsKotlinActivity screen = Robolectric.buildActivity(ManageContactsKotlinActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list counts as loaded once the empty label shows or the adapter has at least one
        // row.
        waitUntil("list not loaded", () -> screen.findViewById(R.id.empty_label).getVisibility() == View.VISIBLE
                || list.getAdapter().getItemCount() > 0);
        return screen;
    }

    private Cursor storedRow(String number) {
        // Queries NUMBER_URI with the number as the only selection argument. The caller must close
        // the cursor, which the tests do with try-with-resources.
        Cursor cursor = app.getContentResolver().query(ContactEntry.NUMBER_URI, null, null, new String[] {number}, null);
        assertNotNull(cursor);
        return cursor;
    }

    private void storeContact() {
        ContentValues values = new ContentValues();
        // Only name and number are given, so every other column takes the provider's defaults.
        values.put("contact_name", NAME);
        values.put("contact_number", NUMBER);
        assertNotNull(app.getContentResolver().insert(ContactEntry.getContentUri(), values));
    }

    /** Taps Add, and answers the system picker with the phone row above. */
    private AlertDialog pickContact(ManageContactsKotlinActivity screen) {
        // Registers PickedPhones under the contacts authority, so the screen's lookup of the
        // picked URI reads the fake row.
        Robolectric.setupContentProvider(PickedPhones.class, ContactsContract.AUTHORITY);
        screen.findViewById(R.id.action_button).performClick();
        // peek leaves the request queued; the Add button must ask for a phone number through
        // ACTION_PICK on the phone content URI.
        ShadowActivity.IntentForResult pick = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        // Clearing ShadowDialog first makes getLatestDialog return null when no dialog opens,
        // which the duplicate-number test relies on.
        ShadowDialog.reset();
        // PickedPhones ignores the URI, so the appended row id only needs to form a valid data
        // URI.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void layOut(RecyclerView list) {
        // Measuring and laying out at 1000 by 1000 pixels makes RecyclerView bind its rows, so
        // getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void listShowsTheStoredContactsAndTheEmptyViewOnlyWithNone() throws Exception {
        ManageContactsKotlinActivity screen = openScreen();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // With no rows, content_layout is visible and the list is gone; one stored row reverses
        // both.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        storeContact();
        // The insert reaches the list asynchronously, so the test waits for exactly one item.
        waitUntil("added contact not listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        layOut(list);
        assertEquals(NAME, ((TextView) list.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
        assertEquals(NUMBER, ((TextView) list.getChildAt(0).findViewById(R.id.contact_number)).getText().toString());
    }

    @Test
    public void pickedContactOpensTheAddDialogWhichStoresItsSettings() throws Exception {
        ManageContactsKotlinActivity screen = openScreen();
        AlertDialog dialog = pickContact(screen);
        assertNotNull("add dialog not shown", dialog);
        assertEquals(NAME, ((TextView) dialog.findViewById(R.id.contact_name_text)).getText().toString());
        assertEquals(NUMBER, ((TextView) dialog.findViewById(R.id.contact_number_text)).getText().toString());

        // A custom name switched on but left empty is refused.
        ((SwitchCompat) dialog.findViewById(R.id.custom_name_switch)).setChecked(true);
        EditText customName = dialog.findViewById(R.id.custom_name_input);
        // Besides the error and the open dialog, the refusal stores nothing: no row exists for the
        // number.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.custom_name_required), customName.getError().toString());
        assertTrue(dialog.isShowing());
        try (Cursor none = storedRow(NUMBER)) {
            assertFalse(none.moveToFirst());
        }

        // With the name filled in and sms_flash turned off, the saved row shows what the dialog
        // writes: the custom name flag 1, turn_off_all 0, call_announce, sms_announce and
        // call_flash 1, and sms_flash 0.
        customName.setText("Uncle");
        ((SwitchCompat) dialog.findViewById(R.id.sms_flash_switch)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.contact_added), ShadowToast.getTextOfLatestToast());
        try (Cursor row = storedRow(NUMBER)) {
            assertTrue(row.moveToFirst());
            assertEquals(NAME, row.getString(row.getColumnIndexOrThrow("contact_name")));
            assertEquals("Uncle", row.getString(row.getColumnIndexOrThrow("custom_name")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("switch_custom_name")));
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow("turn_off_all")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("call_announce")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("sms_announce")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("call_flash")));
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow("sms_flash")));
        }
    }

    @Test
    public void pickingAStoredNumberSaysItExistsAndAddsNothing() throws Exception {
        storeContact();
        ManageContactsKotlinActivity screen = openScreen();
        // A picked number that is already stored opens no dialog, shows the already-exists toast,
        // and leaves a single row.
        assertEquals(null, pickContact(screen));
        assertEquals(app.getString(R.string.contact_already_exists), ShadowToast.getTextOfLatestToast());
        try (Cursor all = app.getContentResolver().query(ContactEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, all.getCount());
        }
    }

    @Test
    public void tappingAContactEditsItAndDeleteAsksFirst() throws Exception {
        storeContact();
        ManageContactsKotlinActivity screen = openScreen();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layOut(list);
        // Tapping a row opens its edit dialog with turn_off_all off. Turning it on hides
        // options_layout, and saving writes 1 to that column.
        list.getChildAt(0).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        SwitchCompat turnOffAll = edit.findViewById(R.id.turn_off_all_switch);
        assertFalse(turnOffAll.isChecked());
        turnOffAll.setChecked(true);
        assertEquals(View.GONE, edit.findViewById(R.id.options_layout).getVisibility());
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.contact_updated), ShadowToast.getTextOfLatestToast());
        try (Cursor row = storedRow(NUMBER)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("turn_off_all")));
        }

        layOut(list);
        // The row's contact_action opens a confirmation, and the stored row survives until the
        // positive button is pressed.
        list.getChildAt(0).findViewById(R.id.contact_action).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        try (Cursor row = storedRow(NUMBER)) {
            assertTrue(row.moveToFirst());
        }
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.contact_deleted), ShadowToast.getTextOfLatestToast());
        try (Cursor row = storedRow(NUMBER)) {
            assertFalse(row.moveToFirst());
        }
        // Once the last row is deleted and the list reloads, the adapter is empty and the empty
        // label shows again.
        waitUntil("empty view not back", () -> list.getAdapter().getItemCount() == 0
                && screen.findViewById(R.id.empty_label).getVisibility() == View.VISIBLE);
    }
}
