/*
 * Names int resource ids with prefix 0x7f14, where each value equals the hex suffix read as a
 * number. The base 0x7f140000 is 2132017152, and the low 16 bits carry the entry. Like the other
 * resource classes, it holds only static fields and no behaviour.
 */
package app.resources;

/**
 * Abstract so it is never instantiated. Its fields are mutable statics rather than constants, so
 * each use reads the current field value at run time.
 */
public abstract class StyleRes {

    // Resource ids of type 0x7f14.
    public static int style_7f140000 = 2132017152;
    /**
     * Entries 0x01 to 0x0b are absent; 0x0c is 12, giving 2132017164.
     */
    public static int style_7f14000c = 2132017164;
    public static int style_7f14000d = 2132017165;
    public static int style_7f14000e = 2132017166;
    public static int style_7f14000f = 2132017167;
    public static int style_7f140010 = 2132017168;
    /**
     * The run jumps from 0x10 to 0x125: 0x125 is 293, so 2132017152 + 293 = 2132017445.
     */
    public static int style_7f140125 = 2132017445;
    public static int style_7f140126 = 2132017446;
    public static int style_7f140127 = 2132017447;
    public static int style_7f14012b = 2132017451;
    public static int style_7f14012c = 2132017452;
    public static int style_7f14012d = 2132017453;
    public static int style_7f14012e = 2132017454;
    public static int style_7f14012f = 2132017455;
    public static int style_7f140130 = 2132017456;
    public static int style_7f140131 = 2132017457;
    public static int style_7f140146 = 2132017478;
    public static int style_7f140147 = 2132017479;
    public static int style_7f140148 = 2132017480;
    /**
     * 0x1d7 is 471, giving 2132017623, and the next field jumps to 0x2ba.
     */
    public static int style_7f1401d7 = 2132017623;
    /**
     * 0x2ba is 698, so the value is 2132017152 + 698 = 2132017850.
     */
    public static int style_7f1402ba = 2132017850;
    /**
     * From 0x4ad, which is 1197 and gives 2132018349, the entries run without gaps to the end of
     * the class.
     */
    public static int style_7f1404ad = 2132018349;
    public static int style_7f1404ae = 2132018350;
    public static int style_7f1404af = 2132018351;
    public static int style_7f1404b0 = 2132018352;
    public static int style_7f1404b1 = 2132018353;
    public static int style_7f1404b2 = 2132018354;
    public static int style_7f1404b3 = 2132018355;
    public static int style_7f1404b4 = 2132018356;
    public static int style_7f1404b5 = 2132018357;
    public static int style_7f1404b6 = 2132018358;
    public static int style_7f1404b7 = 2132018359;
    public static int style_7f1404b8 = 2132018360;
    public static int style_7f1404b9 = 2132018361;
    public static int style_7f1404ba = 2132018362;
    public static int style_7f1404bb = 2132018363;
    public static int style_7f1404bc = 2132018364;
    public static int style_7f1404bd = 2132018365;
    public static int style_7f1404be = 2132018366;
    public static int style_7f1404bf = 2132018367;
    public static int style_7f1404c0 = 2132018368;
    public static int style_7f1404c1 = 2132018369;
    public static int style_7f1404c2 = 2132018370;
    public static int style_7f1404c3 = 2132018371;
    public static int style_7f1404c4 = 2132018372;
    public static int style_7f1404c5 = 2132018373;
    public static int style_7f1404c6 = 2132018374;
    public static int style_7f1404c7 = 2132018375;
    public static int style_7f1404c8 = 2132018376;
    public static int style_7f1404c9 = 2132018377;
    public static int style_7f1404ca = 2132018378;
    public static int style_7f1404cb = 2132018379;
    public static int style_7f1404cc = 2132018380;
    public static int style_7f1404cd = 2132018381;
    public static int style_7f1404ce = 2132018382;
    public static int style_7f1404cf = 2132018383;
    public static int style_7f1404d0 = 2132018384;
    public static int style_7f1404d1 = 2132018385;
    public static int style_7f1404d2 = 2132018386;
    public static int style_7f1404d3 = 2132018387;
    public static int style_7f1404d4 = 2132018388;
    public static int style_7f1404d5 = 2132018389;
    public static int style_7f1404d6 = 2132018390;
    /**
     * This is the last id: 0x4d7 is 1239, so 2132017152 + 1239 = 2132018391.
     */
    public static int style_7f1404d7 = 2132018391;
}
