/*
 * Names int resource ids that share the prefix 0x7f06, each value being the name's hex suffix in
 * decimal. The base 0x7f060000 is 2131099648, and the low 16 bits add the entry number. The class
 * holds only static fields, read by name, with no methods or other state.
 */
package app.resources;

/**
 * Abstract only so it cannot be instantiated directly. The fields are static but not final, so
 * they are not constant expressions and cannot serve as switch case labels or annotation values.
 */
public abstract class StringRes {

    // Resource ids of type 0x7f06.
    public static int string_7f060000 = 2131099648;
    /**
     * The entries are sparse: nothing between 0x00 and 0x1c is declared. 0x1c is 28, so 2131099648
     * + 28 = 2131099676.
     */
    public static int string_7f06001c = 2131099676;
    public static int string_7f06001f = 2131099679;
    public static int string_7f060024 = 2131099684;
    public static int string_7f060025 = 2131099685;
    public static int string_7f060026 = 2131099686;
    public static int string_7f060027 = 2131099687;
    public static int string_7f060028 = 2131099688;
    public static int string_7f060029 = 2131099689;
    public static int string_7f06002a = 2131099690;
    public static int string_7f06002b = 2131099691;
    public static int string_7f06002c = 2131099692;
    public static int string_7f06002d = 2131099693;
    public static int string_7f06002e = 2131099694;
    public static int string_7f06002f = 2131099695;
    public static int string_7f060030 = 2131099696;
    /**
     * 0x3b is 59, giving 2131099707; entries 0x31 to 0x3a before it have no field.
     */
    public static int string_7f06003b = 2131099707;
    public static int string_7f060044 = 2131099716;
    public static int string_7f060045 = 2131099717;
    public static int string_7f060046 = 2131099718;
    public static int string_7f060047 = 2131099719;
    public static int string_7f060048 = 2131099720;
    public static int string_7f060049 = 2131099721;
    public static int string_7f06004a = 2131099722;
    public static int string_7f06004b = 2131099723;
    public static int string_7f06004c = 2131099724;
    public static int string_7f06004d = 2131099725;
    public static int string_7f06004e = 2131099726;
    public static int string_7f06004f = 2131099727;
    public static int string_7f060050 = 2131099728;
    public static int string_7f060051 = 2131099729;
    public static int string_7f060052 = 2131099730;
    public static int string_7f060053 = 2131099731;
    public static int string_7f06005f = 2131099743;
    public static int string_7f060060 = 2131099744;
    /**
     * The run jumps from 0x60 to 0x8d: 0x8d is 141, so the value is 2131099789.
     */
    public static int string_7f06008d = 2131099789;
    public static int string_7f06008e = 2131099790;
    public static int string_7f06008f = 2131099791;
    public static int string_7f060090 = 2131099792;
    public static int string_7f060093 = 2131099795;
    public static int string_7f060094 = 2131099796;
    public static int string_7f060095 = 2131099797;
    public static int string_7f060096 = 2131099798;
    public static int string_7f060097 = 2131099799;
    public static int string_7f060098 = 2131099800;
    public static int string_7f060099 = 2131099801;
    public static int string_7f06009a = 2131099802;
    public static int string_7f06009b = 2131099803;
    public static int string_7f06009c = 2131099804;
    public static int string_7f06009d = 2131099805;
    public static int string_7f06009e = 2131099806;
    public static int string_7f06009f = 2131099807;
    public static int string_7f0600a0 = 2131099808;
    public static int string_7f0600a1 = 2131099809;
    public static int string_7f0600a2 = 2131099810;
    public static int string_7f0600a3 = 2131099811;
    public static int string_7f0600a4 = 2131099812;
    public static int string_7f0600a5 = 2131099813;
    public static int string_7f0600a6 = 2131099814;
    /**
     * Entry 0xa7 is skipped, as are 0xac and 0xad below.
     */
    public static int string_7f0600a8 = 2131099816;
    public static int string_7f0600a9 = 2131099817;
    public static int string_7f0600aa = 2131099818;
    public static int string_7f0600ab = 2131099819;
    public static int string_7f0600ae = 2131099822;
    public static int string_7f0600af = 2131099823;
    public static int string_7f0600b0 = 2131099824;
    public static int string_7f0600b1 = 2131099825;
    /**
     * This is the largest jump, from 0xb1 to 0x340: 0x340 is 832, giving 2131099648 + 832 =
     * 2131100480. The entry now spans both low bytes but stays below the 16-bit limit.
     */
    public static int string_7f060340 = 2131100480;
    public static int string_7f060341 = 2131100481;
    public static int string_7f06034f = 2131100495;
    public static int string_7f060350 = 2131100496;
    public static int string_7f060351 = 2131100497;
    public static int string_7f060358 = 2131100504;
    /**
     * 0x360 is 864, giving 2131100512; entries 0x359 to 0x35f have no field.
     */
    public static int string_7f060360 = 2131100512;
    public static int string_7f060363 = 2131100515;
    public static int string_7f060364 = 2131100516;
    public static int string_7f060365 = 2131100517;
    public static int string_7f060366 = 2131100518;
    /**
     * This is the highest id here: 0x367 is 871, so 2131099648 + 871 = 2131100519.
     */
    public static int string_7f060367 = 2131100519;
}
