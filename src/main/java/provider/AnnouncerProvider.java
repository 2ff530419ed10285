/*
 * Sends every content-resolver call on the contacts table to one SQLite database through a shared
 * AnnouncerDbHelper, which onCreate builds before any other method can run. Each call first
 * matches its URI against the two registered codes and throws for anything else. Queries attach
 * CONTENT_URI as their notification URI. Writes notify it only when SQLite reports an inserted id
 * or a changed row count, so a no-op update or delete wakes no observer.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import provider.AnnouncerContract.ContactEntry;

/**
 * Serves the per-contact settings table. CONTENT_URI passes the caller's selection through;
 * NUMBER_URI selects by contact_number, taken from the first selection argument. Every change
 * notifies CONTENT_URI, so the contact list's loader reloads.
 */
public final class AnnouncerProvider extends ContentProvider {
    /**
     * Codes returned by URI_MATCHER; any other URI matches NO_MATCH and reaches a default branch
     * that throws.
     */
    private static final int CONTACTS = 100;
    private static final int CONTACT_BY_NUMBER = 101;
    /**
     * Bound with a single argument, so the caller's own selection string is ignored on NUMBER_URI.
     */
    private static final String NUMBER_SELECTION = ContactEntry.COLUMN_CONTACT_NUMBER + " = ?";
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AnnouncerContract.AUTHORITY, AnnouncerContract.PATH_CONTACTS, CONTACTS);
        // Matches contacts/number exactly, so no further path segment is accepted after it.
        URI_MATCHER.addURI(AnnouncerContract.AUTHORITY,
                AnnouncerContract.PATH_CONTACTS + "/" + AnnouncerContract.PATH_NUMBER, CONTACT_BY_NUMBER);
    }

    private AnnouncerDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened lazily by the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new AnnouncerDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                cursor = db.query(ContactEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTACT_BY_NUMBER:
                cursor = db.query(ContactEntry.TABLE_NAME, projection, NUMBER_SELECTION, numberArgs(selectionArgs),
                        null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Even by-number cursors watch CONTENT_URI, so any change to the table through this
        // provider refreshes them.
        cursor.setNotificationUri(getContext().getContentResolver(), ContactEntry.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                return ContactEntry.CONTENT_TYPE;
            case CONTACT_BY_NUMBER:
                return ContactEntry.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Returns null when the row could not be inserted, for example when the number is already
     * stored.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the whole-table URI accepts inserts; on NUMBER_URI the number belongs in the
        // values, not the URI.
        if (URI_MATCHER.match(uri) != CONTACTS) {
            throw new IllegalArgumentException("Insert is not supported for " + uri);
        }
        long id = dbHelper.getWritableDatabase().insert(ContactEntry.TABLE_NAME, null, values);
        if (id == -1) {
            return null;
        }
        notifyContactsChanged();
        // A new row with id 7 yields CONTENT_URI followed by /7.
        return ContentUris.withAppendedId(ContactEntry.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                count = db.delete(ContactEntry.TABLE_NAME, selection, selectionArgs);
                break;
            case CONTACT_BY_NUMBER:
                count = db.delete(ContactEntry.TABLE_NAME, NUMBER_SELECTION, numberArgs(selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // delete and update return the number of rows they touched; zero sends no notification.
        if (count > 0) {
            notifyContactsChanged();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                count = db.update(ContactEntry.TABLE_NAME, values, selection, selectionArgs);
                break;
            case CONTACT_BY_NUMBER:
                count = db.update(ContactEntry.TABLE_NAME, values, NUMBER_SELECTION, numberArgs(selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (count > 0) {
            notifyContactsChanged();
        }
        return count;
    }

    /** NUMBER_URI's one argument: the number the caller passed first. */
    private static String[] numberArgs(String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length == 0) {
            throw new IllegalArgumentException("NUMBER_URI needs the contact number as its selection argument");
        }
        // Extra arguments are dropped: {"555", "x"} becomes {"555"}, matching the single
        // placeholder in NUMBER_SELECTION.
        return new String[]{selectionArgs[0]};
    }

    private void notifyContactsChanged() {
        // A null observer means every registered observer is told, including those watching
        // CONTENT_URI's descendants.
        getContext().getContentResolver().notifyChange(ContactEntry.CONTENT_URI, null);
    }
}
