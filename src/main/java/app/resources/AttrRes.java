package app.resources;

/**
 * Attribute ids with type byte 0x01, so 0x7f01001d = 2130771968 + 29 = 2130771997.
 */
public abstract class AttrRes {

    // Resource ids of type 0x7f01.
    public static int attr_7f01000c = 2130771980;
    public static int attr_7f01001d = 2130771997;
}
