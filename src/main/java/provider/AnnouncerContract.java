package provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names of the per-contact settings table that AnnouncerProvider serves. NUMBER_URI lies below
 * CONTENT_URI, so observers of CONTENT_URI also hear changes made through it.
 */
public final class AnnouncerContract {
    public static final String AUTHORITY = "tornetro.caller.id.announcement.callernameannouncerpro.provider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final String PATH_CONTACTS = "contacts";
    public static final String PATH_NUMBER = "number";

    private AnnouncerContract() {
    }

    public static final class ContactEntry implements BaseColumns {
        public static final String TABLE_NAME = "contacts";

        /** The whole table; queries take the caller's selection. */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONTACTS);

        /** One contact, matched by its number, which is the only selection argument. */
        public static final Uri NUMBER_URI = Uri.withAppendedPath(CONTENT_URI, PATH_NUMBER);

        public static final String COLUMN_CONTACT_NAME = "contact_name";
        public static final String COLUMN_CONTACT_NUMBER = "contact_number";
        public static final String COLUMN_TURN_OFF_ALL = "turn_off_all";
        public static final String COLUMN_SWITCH_CUSTOM_NAME = "switch_custom_name";
        public static final String COLUMN_CUSTOM_NAME = "custom_name";
        public static final String COLUMN_CALL_ANNOUNCE = "call_announce";
        public static final String COLUMN_SMS_ANNOUNCE = "sms_announce";
        public static final String COLUMN_CALL_FLASH = "call_flash";
        public static final String COLUMN_SMS_FLASH = "sms_flash";

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + PATH_CONTACTS;
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd." + AUTHORITY + "." + PATH_CONTACTS;

        private ContactEntry() {
        }

        public static Uri getContentUri() {
            return CONTENT_URI;
        }
    }
}
