/*
 * Maps hex-suffixed names to int resource ids that share the prefix 0x7f08, so callers can refer
 * to each id by name rather than by a literal. Every value is the name's hex suffix written in
 * decimal. The high byte is 0x7f, the next byte is 0x08, and the low 16 bits are the entry number.
 * So 0x7f080000 equals 2131230720, and each entry adds its index to that base. The class has no
 * methods and no instance state; callers read its static fields directly through the class name.
 */
package app.resources;

/**
 * Declared abstract with no abstract members, so it cannot be created with new and serves only as
 * a namespace. The fields are static but not final, so they are not compile-time constants. They
 * cannot be used as switch case labels, javac does not inline them, and an assignment anywhere
 * would change the value every reader sees.
 */
public abstract class DrawableRes {

    // Resource ids of type 0x7f08.
    public static int drawable_7f08007a = 2131230842;
    /**
     * Entries 0x7b and 0x7c have no field, so the sequence skips from 0x7a to 0x7d, and a value
     * must never be inferred by counting fields. Here 0x7d is 125, and 2131230720 + 125 gives
     * 2131230845.
     */
    public static int drawable_7f08007d = 2131230845;
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f08007f = 2131230847;
    public static int drawable_7f080080 = 2131230848;
    public static int drawable_7f080081 = 2131230849;
    public static int drawable_7f080082 = 2131230850;
    public static int drawable_7f080083 = 2131230851;
    public static int drawable_7f080084 = 2131230852;
    public static int drawable_7f080085 = 2131230853;
    public static int drawable_7f080086 = 2131230854;
    public static int drawable_7f080087 = 2131230855;
    public static int drawable_7f080088 = 2131230856;
    public static int drawable_7f080089 = 2131230857;
    public static int drawable_7f08008a = 2131230858;
    public static int drawable_7f08008b = 2131230859;
    public static int drawable_7f08008c = 2131230860;
    public static int drawable_7f08008d = 2131230861;
    public static int drawable_7f08008e = 2131230862;
    public static int drawable_7f08008f = 2131230863;
    public static int drawable_7f080090 = 2131230864;
    public static int drawable_7f080091 = 2131230865;
    public static int drawable_7f080092 = 2131230866;
    public static int drawable_7f080093 = 2131230867;
    public static int drawable_7f080094 = 2131230868;
    public static int drawable_7f080095 = 2131230869;
    public static int drawable_7f080096 = 2131230870;
    public static int drawable_7f080097 = 2131230871;
    public static int drawable_7f080098 = 2131230872;
    /**
     * The run jumps from entry 0x98 to 0xb4: 0xb4 is 180, so the value is 2131230720 + 180 =
     * 2131230900. When adding a field, keep the suffix and the value in step, since nothing in
     * this class would detect a mismatch.
     */
    public static int drawable_7f0800b4 = 2131230900;
    public static int drawable_7f0800bb = 2131230907;
    public static int drawable_7f0800bc = 2131230908;
    public static int drawable_7f0800bf = 2131230911;
    public static int drawable_7f0800c0 = 2131230912;
    public static int drawable_7f0800c1 = 2131230913;
    public static int drawable_7f0800c2 = 2131230914;
    public static int drawable_7f0800c3 = 2131230915;
    public static int drawable_7f0800c4 = 2131230916;
    public static int drawable_7f0800c5 = 2131230917;
    public static int drawable_7f0800c7 = 2131230919;
    public static int drawable_7f0800c8 = 2131230920;
    public static int drawable_7f0800c9 = 2131230921;
    public static int drawable_7f0800ca = 2131230922;
    public static int drawable_7f0800cb = 2131230923;
    public static int drawable_7f0800cc = 2131230924;
    public static int drawable_7f0800cd = 2131230925;
    /**
     * Another gap: entries 0xce to 0xd1 are absent, and 0xd5 below is also skipped.
     */
    public static int drawable_7f0800d2 = 2131230930;
    public static int drawable_7f0800d3 = 2131230931;
    public static int drawable_7f0800d4 = 2131230932;
    public static int drawable_7f0800d6 = 2131230934;
    public static int drawable_7f0800d7 = 2131230935;
    public static int drawable_7f0800d8 = 2131230936;
    public static int drawable_7f0800d9 = 2131230937;
    public static int drawable_7f0800da = 2131230938;
    public static int drawable_7f0800db = 2131230939;
    public static int drawable_7f0800dc = 2131230940;
    public static int drawable_7f0800dd = 2131230941;
    public static int drawable_7f0800e0 = 2131230944;
    public static int drawable_7f0800e1 = 2131230945;
    public static int drawable_7f0800e2 = 2131230946;
    public static int drawable_7f0800e3 = 2131230947;
    public static int drawable_7f0800e4 = 2131230948;
    public static int drawable_7f0800e5 = 2131230949;
    public static int drawable_7f0800e6 = 2131230950;
    public static int drawable_7f0800e7 = 2131230951;
    public static int drawable_7f0800e8 = 2131230952;
    public static int drawable_7f0800e9 = 2131230953;
    public static int drawable_7f0800ea = 2131230954;
    public static int drawable_7f0800eb = 2131230955;
    public static int drawable_7f0800ec = 2131230956;
    public static int drawable_7f0800ed = 2131230957;
    public static int drawable_7f0800ee = 2131230958;
    public static int drawable_7f0800ef = 2131230959;
    public static int drawable_7f0800f0 = 2131230960;
    public static int drawable_7f0800f1 = 2131230961;
    public static int drawable_7f0800f3 = 2131230963;
    public static int drawable_7f0800f4 = 2131230964;
    /**
     * After 0xf4 the next entry is 0xf8, which is 248 and gives 2131230968; 0xfd follows it.
     */
    public static int drawable_7f0800f8 = 2131230968;
    public static int drawable_7f0800fd = 2131230973;
    public static int drawable_7f0800fe = 2131230974;
    public static int drawable_7f0800ff = 2131230975;
    /**
     * 0x100 is 256, the first entry that needs more than one byte: 2131230720 + 256 = 2131230976,
     * still within the low 16 bits, so the type byte stays 0x08.
     */
    public static int drawable_7f080100 = 2131230976;
    public static int drawable_7f080101 = 2131230977;
    public static int drawable_7f080102 = 2131230978;
    public static int drawable_7f080103 = 2131230979;
    public static int drawable_7f080104 = 2131230980;
    public static int drawable_7f080105 = 2131230981;
    public static int drawable_7f080106 = 2131230982;
    public static int drawable_7f080107 = 2131230983;
    public static int drawable_7f080108 = 2131230984;
    public static int drawable_7f080109 = 2131230985;
    public static int drawable_7f08010a = 2131230986;
    public static int drawable_7f08010b = 2131230987;
    public static int drawable_7f08010c = 2131230988;
    public static int drawable_7f08010d = 2131230989;
    public static int drawable_7f08010e = 2131230990;
    /**
     * Entry 0x10f has no field.
     */
    public static int drawable_7f080110 = 2131230992;
    public static int drawable_7f080111 = 2131230993;
    public static int drawable_7f080112 = 2131230994;
    public static int drawable_7f080113 = 2131230995;
    public static int drawable_7f080114 = 2131230996;
    public static int drawable_7f080115 = 2131230997;
    public static int drawable_7f080116 = 2131230998;
    public static int drawable_7f080117 = 2131230999;
    public static int drawable_7f080118 = 2131231000;
    public static int drawable_7f080119 = 2131231001;
    public static int drawable_7f08011a = 2131231002;
    public static int drawable_7f08011b = 2131231003;
    public static int drawable_7f08011c = 2131231004;
    public static int drawable_7f08011d = 2131231005;
    public static int drawable_7f08011e = 2131231006;
    /**
     * The next jump goes from 0x11e to 0x15a; 0x15a is 346, giving 2131230720 + 346 = 2131231066.
     */
    public static int drawable_7f08015a = 2131231066;
    public static int drawable_7f08015b = 2131231067;
    public static int drawable_7f08015c = 2131231068;
    public static int drawable_7f08015d = 2131231069;
    public static int drawable_7f08015e = 2131231070;
    public static int drawable_7f08015f = 2131231071;
    public static int drawable_7f080160 = 2131231072;
    public static int drawable_7f080161 = 2131231073;
    public static int drawable_7f080162 = 2131231074;
    /**
     * Entries 0x163 through 0x172 are absent; 0x173 is 371, giving 2131231091.
     */
    public static int drawable_7f080173 = 2131231091;
    public static int drawable_7f080174 = 2131231092;
    public static int drawable_7f080175 = 2131231093;
    public static int drawable_7f080176 = 2131231094;
    public static int drawable_7f080177 = 2131231095;
    public static int drawable_7f080178 = 2131231096;
    public static int drawable_7f080179 = 2131231097;
    public static int drawable_7f08017a = 2131231098;
    /**
     * This is the last and highest id in the class: 0x17b is 379, so 2131230720 + 379 =
     * 2131231099.
     */
    public static int drawable_7f08017b = 2131231099;
}
