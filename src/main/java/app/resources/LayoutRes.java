/*
 * Names int resource ids with prefix 0x7f03 for entries 0 through 9, with no gaps; each value is
 * 0x7f030000, or 2130903040, plus the entry number.
 */
package app.resources;

public abstract class LayoutRes {

    // Resource ids of type 0x7f03.
    public static int layout_7f030000 = 2130903040;
    public static int layout_7f030001 = 2130903041;
    public static int layout_7f030002 = 2130903042;
    public static int layout_7f030003 = 2130903043;
    public static int layout_7f030004 = 2130903044;
    public static int layout_7f030005 = 2130903045;
    public static int layout_7f030006 = 2130903046;
    public static int layout_7f030007 = 2130903047;
    public static int layout_7f030008 = 2130903048;
    public static int layout_7f030009 = 2130903049;
}
