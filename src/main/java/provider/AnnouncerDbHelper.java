/*
 * Creates and opens the SQLite file behind AnnouncerProvider, with one contacts table whose
 * columns come from the contract.
 */
package provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import provider.AnnouncerContract.ContactEntry;

/**
 * One row per contact number. Flags are 0/1 integers.
 */
public final class AnnouncerDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "announcer.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * contact_number is NOT NULL and UNIQUE, so a duplicate number or a row without one fails and
     * insert returns -1; announce and flash flags default to 1, turn_off_all and
     * switch_custom_name to 0.
     */
    private static final String SQL_CREATE_CONTACTS = "CREATE TABLE " + ContactEntry.TABLE_NAME + " ("
            + ContactEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ContactEntry.COLUMN_CONTACT_NAME + " TEXT, "
            + ContactEntry.COLUMN_CONTACT_NUMBER + " TEXT NOT NULL UNIQUE, "
            + ContactEntry.COLUMN_TURN_OFF_ALL + " INTEGER NOT NULL DEFAULT 0, "
            + ContactEntry.COLUMN_SWITCH_CUSTOM_NAME + " INTEGER NOT NULL DEFAULT 0, "
            + ContactEntry.COLUMN_CUSTOM_NAME + " TEXT, "
            + ContactEntry.COLUMN_CALL_ANNOUNCE + " INTEGER NOT NULL DEFAULT 1, "
            + ContactEntry.COLUMN_SMS_ANNOUNCE + " INTEGER NOT NULL DEFAULT 1, "
            + ContactEntry.COLUMN_CALL_FLASH + " INTEGER NOT NULL DEFAULT 1, "
            + ContactEntry.COLUMN_SMS_FLASH + " INTEGER NOT NULL DEFAULT 1)";

    public AnnouncerDbHelper(Context context) {
        // The null factory uses the default cursor; the file is created on the first
        // getReadableDatabase or getWritableDatabase call, which then runs onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CONTACTS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
