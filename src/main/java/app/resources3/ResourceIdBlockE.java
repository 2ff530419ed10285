/*
 * Provides another fixed table of int ids as public static fields read by name from other code;
 * there is no logic, only values. Each value is 0x7f0a0000 (2131361792) plus the last four hex
 * digits of the field name, so res7f0a0001 = 2131361792 + 1 = 2131361793. This base sits 0x20000
 * (131072) above the 0x7f08 base of 2131230720 used in ResourceIdBlockD, so with four-hex-digit
 * low parts no value here can equal one there. Like those, the fields are non-final: they are set
 * by the static initializer, read at run time, unusable as switch case labels and writable by any
 * code.
 */
package app.resources3;

// Resource ids of type 0x7f0a; each field is named after its id in hex.
public abstract class ResourceIdBlockE {

	/**
	 * The table starts at 0x0001, with no field for 0x0000, and the fields ascend in id order.
	 * Nothing here checks that a value matches its name, so each edit must keep the two equal by
	 * hand.
	 */
	public static int res7f0a0001 = 2131361793;
	public static int res7f0a0002 = 2131361794;
	/**
	 * 0x0002 (2131361794) jumps to 0x000f, which is 15, so the value is 2131361792 + 15 =
	 * 2131361807.
	 */
	public static int res7f0a000f = 2131361807;
	/**
	 * 0x15 is 21, giving 2131361813. The run 0x15 to 0x17 is followed by 0x19 and 0x1a, so 0x18,
	 * which would be 2131361816, has no field.
	 */
	public static int res7f0a0015 = 2131361813;
	public static int res7f0a0016 = 2131361814;
	public static int res7f0a0017 = 2131361815;
	public static int res7f0a0019 = 2131361817;
	public static int res7f0a001a = 2131361818;
	/**
	 * From 0x1e (30, value 2131361822) up to 0x3f the ids run without a gap, so each value is one
	 * more than the one above, and 0x3f gives 2131361855.
	 */
	public static int res7f0a001e = 2131361822;
	public static int res7f0a001f = 2131361823;
	public static int res7f0a0020 = 2131361824;
	public static int res7f0a0021 = 2131361825;
	public static int res7f0a0022 = 2131361826;
	public static int res7f0a0023 = 2131361827;
	public static int res7f0a0024 = 2131361828;
	public static int res7f0a0025 = 2131361829;
	public static int res7f0a0026 = 2131361830;
	public static int res7f0a0027 = 2131361831;
	public static int res7f0a0028 = 2131361832;
	public static int res7f0a0029 = 2131361833;
	public static int res7f0a002a = 2131361834;
	public static int res7f0a002b = 2131361835;
	public static int res7f0a002c = 2131361836;
	public static int res7f0a002d = 2131361837;
	public static int res7f0a002e = 2131361838;
	public static int res7f0a002f = 2131361839;
	public static int res7f0a0030 = 2131361840;
	public static int res7f0a0031 = 2131361841;
	public static int res7f0a0032 = 2131361842;
	public static int res7f0a0033 = 2131361843;
	public static int res7f0a0034 = 2131361844;
	public static int res7f0a0035 = 2131361845;
	public static int res7f0a0036 = 2131361846;
	public static int res7f0a0037 = 2131361847;
	public static int res7f0a0038 = 2131361848;
	public static int res7f0a0039 = 2131361849;
	public static int res7f0a003a = 2131361850;
	public static int res7f0a003b = 2131361851;
	public static int res7f0a003c = 2131361852;
	public static int res7f0a003d = 2131361853;
	public static int res7f0a003e = 2131361854;
	public static int res7f0a003f = 2131361855;
	/**
	 * After 0x3f the ids resume at 0x43 (67), skipping three, and run without a gap to 0x55, which
	 * is 85 and gives 2131361877.
	 */
	public static int res7f0a0043 = 2131361859;
	public static int res7f0a0044 = 2131361860;
	public static int res7f0a0045 = 2131361861;
	public static int res7f0a0046 = 2131361862;
	public static int res7f0a0047 = 2131361863;
	public static int res7f0a0048 = 2131361864;
	public static int res7f0a0049 = 2131361865;
	public static int res7f0a004a = 2131361866;
	public static int res7f0a004b = 2131361867;
	public static int res7f0a004c = 2131361868;
	public static int res7f0a004d = 2131361869;
	public static int res7f0a004e = 2131361870;
	public static int res7f0a004f = 2131361871;
	public static int res7f0a0050 = 2131361872;
	public static int res7f0a0051 = 2131361873;
	public static int res7f0a0052 = 2131361874;
	public static int res7f0a0053 = 2131361875;
	public static int res7f0a0054 = 2131361876;
	public static int res7f0a0055 = 2131361877;
	/**
	 * 0x5d is 93, so this field holds 2131361885. From here on the ids are sparse, and a value
	 * must be recomputed from its own name rather than from the field above it.
	 */
	public static int res7f0a005d = 2131361885;
	public static int res7f0a0060 = 2131361888;
	public static int res7f0a0061 = 2131361889;
	public static int res7f0a0065 = 2131361893;
	public static int res7f0a0066 = 2131361894;
	/**
	 * 0x6c is 108, giving 2131361900, and the ids run without a gap to 0x72. Then 0x76
	 * (2131361910) follows alone after a skip of three.
	 */
	public static int res7f0a006c = 2131361900;
	public static int res7f0a006d = 2131361901;
	public static int res7f0a006e = 2131361902;
	public static int res7f0a006f = 2131361903;
	public static int res7f0a0070 = 2131361904;
	public static int res7f0a0071 = 2131361905;
	public static int res7f0a0072 = 2131361906;
	public static int res7f0a0076 = 2131361910;
	public static int res7f0a007a = 2131361914;
	public static int res7f0a007b = 2131361915;
	public static int res7f0a007d = 2131361917;
	/**
	 * The ids skip from 0x7d (125, 2131361917) to 0x96 (150, 2131361942), a step of 25 that the
	 * names show as 0x19.
	 */
	public static int res7f0a0096 = 2131361942;
	public static int res7f0a0099 = 2131361945;
	public static int res7f0a009b = 2131361947;
	public static int res7f0a009c = 2131361948;
	public static int res7f0a009d = 2131361949;
	public static int res7f0a00a0 = 2131361952;
	public static int res7f0a00a3 = 2131361955;
	public static int res7f0a00a5 = 2131361957;
	public static int res7f0a00a6 = 2131361958;
	public static int res7f0a00a7 = 2131361959;
	public static int res7f0a00b0 = 2131361968;
	public static int res7f0a00b3 = 2131361971;
	public static int res7f0a00b6 = 2131361974;
	public static int res7f0a00b7 = 2131361975;
	public static int res7f0a00b9 = 2131361977;
	public static int res7f0a00ba = 2131361978;
	public static int res7f0a00bb = 2131361979;
	public static int res7f0a00bc = 2131361980;
	public static int res7f0a00bf = 2131361983;
	public static int res7f0a00c0 = 2131361984;
	public static int res7f0a00c1 = 2131361985;
	public static int res7f0a00c2 = 2131361986;
	public static int res7f0a00c4 = 2131361988;
	public static int res7f0a00c5 = 2131361989;
	public static int res7f0a00c6 = 2131361990;
	public static int res7f0a00c9 = 2131361993;
	public static int res7f0a00ca = 2131361994;
	public static int res7f0a00cb = 2131361995;
	public static int res7f0a00cc = 2131361996;
	public static int res7f0a00cd = 2131361997;
	public static int res7f0a00ce = 2131361998;
	public static int res7f0a00d0 = 2131362000;
	public static int res7f0a00d1 = 2131362001;
	public static int res7f0a00d2 = 2131362002;
	public static int res7f0a00d3 = 2131362003;
	public static int res7f0a00d4 = 2131362004;
	public static int res7f0a00d5 = 2131362005;
	/**
	 * 0xe0 is 224, so 2131361792 + 224 = 2131362016; the ids 0xd6 to 0xdf between the previous
	 * field and this one have no fields.
	 */
	public static int res7f0a00e0 = 2131362016;
	public static int res7f0a00e5 = 2131362021;
	public static int res7f0a00e6 = 2131362022;
	public static int res7f0a00e7 = 2131362023;
	public static int res7f0a00e8 = 2131362024;
	public static int res7f0a00e9 = 2131362025;
	public static int res7f0a00ea = 2131362026;
	public static int res7f0a00eb = 2131362027;
	public static int res7f0a00ec = 2131362028;
	public static int res7f0a00ed = 2131362029;
	public static int res7f0a00ee = 2131362030;
	public static int res7f0a00f0 = 2131362032;
	public static int res7f0a00f1 = 2131362033;
	public static int res7f0a00f2 = 2131362034;
	public static int res7f0a00f3 = 2131362035;
	public static int res7f0a00f4 = 2131362036;
	public static int res7f0a00f5 = 2131362037;
	public static int res7f0a00f6 = 2131362038;
	public static int res7f0a00f9 = 2131362041;
	public static int res7f0a00fc = 2131362044;
	public static int res7f0a00fd = 2131362045;
	public static int res7f0a00fe = 2131362046;
	/**
	 * The low part passes one byte here: 0xfe (254, 2131362046) is followed by 0x102 (258,
	 * 2131362050). The 0x7f0a prefix is unchanged because the low part is four hex digits wide.
	 */
	public static int res7f0a0102 = 2131362050;
	public static int res7f0a0105 = 2131362053;
	public static int res7f0a0106 = 2131362054;
	public static int res7f0a0107 = 2131362055;
	public static int res7f0a0108 = 2131362056;
	public static int res7f0a010a = 2131362058;
	public static int res7f0a010b = 2131362059;
	public static int res7f0a010c = 2131362060;
	public static int res7f0a010d = 2131362061;
	public static int res7f0a010f = 2131362063;
	public static int res7f0a0110 = 2131362064;
	public static int res7f0a0113 = 2131362067;
	public static int res7f0a0114 = 2131362068;
	public static int res7f0a0115 = 2131362069;
	public static int res7f0a011b = 2131362075;
	public static int res7f0a0122 = 2131362082;
	public static int res7f0a0127 = 2131362087;
	public static int res7f0a0129 = 2131362089;
	public static int res7f0a012b = 2131362091;
	public static int res7f0a012d = 2131362093;
	public static int res7f0a0136 = 2131362102;
	/**
	 * 0x151 is 337, giving 2131362129. The field before it, 0x136 (310), gives 2131362102, so
	 * neighbouring fields differ by 27.
	 */
	public static int res7f0a0151 = 2131362129;
	public static int res7f0a0163 = 2131362147;
	public static int res7f0a0164 = 2131362148;
	public static int res7f0a0165 = 2131362149;
	public static int res7f0a016c = 2131362156;
	public static int res7f0a016d = 2131362157;
	public static int res7f0a016e = 2131362158;
	public static int res7f0a016f = 2131362159;
	public static int res7f0a0170 = 2131362160;
	public static int res7f0a0171 = 2131362161;
	public static int res7f0a0172 = 2131362162;
	public static int res7f0a0173 = 2131362163;
	public static int res7f0a0174 = 2131362164;
	public static int res7f0a0175 = 2131362165;
	public static int res7f0a0177 = 2131362167;
	public static int res7f0a0178 = 2131362168;
	public static int res7f0a0179 = 2131362169;
	public static int res7f0a017c = 2131362172;
	public static int res7f0a017d = 2131362173;
	public static int res7f0a017e = 2131362174;
	public static int res7f0a0182 = 2131362178;
	public static int res7f0a0186 = 2131362182;
	/**
	 * 0x1a6 is 422, so the value is 2131362214. From 0x1b6 to 0x1cb the ids then run without a
	 * gap, ending at 0x1cb = 459, which gives 2131362251.
	 */
	public static int res7f0a01a6 = 2131362214;
	public static int res7f0a01b3 = 2131362227;
	public static int res7f0a01b4 = 2131362228;
	public static int res7f0a01b6 = 2131362230;
	public static int res7f0a01b7 = 2131362231;
	public static int res7f0a01b8 = 2131362232;
	public static int res7f0a01b9 = 2131362233;
	public static int res7f0a01ba = 2131362234;
	public static int res7f0a01bb = 2131362235;
	public static int res7f0a01bc = 2131362236;
	public static int res7f0a01bd = 2131362237;
	public static int res7f0a01be = 2131362238;
	public static int res7f0a01bf = 2131362239;
	public static int res7f0a01c0 = 2131362240;
	public static int res7f0a01c1 = 2131362241;
	public static int res7f0a01c2 = 2131362242;
	public static int res7f0a01c3 = 2131362243;
	public static int res7f0a01c4 = 2131362244;
	public static int res7f0a01c5 = 2131362245;
	public static int res7f0a01c6 = 2131362246;
	public static int res7f0a01c7 = 2131362247;
	public static int res7f0a01c8 = 2131362248;
	public static int res7f0a01c9 = 2131362249;
	public static int res7f0a01ca = 2131362250;
	public static int res7f0a01cb = 2131362251;
	public static int res7f0a01d1 = 2131362257;
	public static int res7f0a01d2 = 2131362258;
	public static int res7f0a01d3 = 2131362259;
	public static int res7f0a01d4 = 2131362260;
	public static int res7f0a01d5 = 2131362261;
	public static int res7f0a01d6 = 2131362262;
	public static int res7f0a01d7 = 2131362263;
	public static int res7f0a01d8 = 2131362264;
	public static int res7f0a01d9 = 2131362265;
	/**
	 * 0x1d9 (2131362265) to 0x1db (2131362267) skips 0x1da. From 0x1db the run continues without a
	 * gap to 0x1fa, which is 506 and gives 2131362298.
	 */
	public static int res7f0a01db = 2131362267;
	public static int res7f0a01dc = 2131362268;
	public static int res7f0a01dd = 2131362269;
	public static int res7f0a01de = 2131362270;
	public static int res7f0a01df = 2131362271;
	public static int res7f0a01e0 = 2131362272;
	public static int res7f0a01e1 = 2131362273;
	public static int res7f0a01e2 = 2131362274;
	public static int res7f0a01e3 = 2131362275;
	public static int res7f0a01e4 = 2131362276;
	public static int res7f0a01e5 = 2131362277;
	public static int res7f0a01e6 = 2131362278;
	public static int res7f0a01e7 = 2131362279;
	public static int res7f0a01e8 = 2131362280;
	public static int res7f0a01e9 = 2131362281;
	public static int res7f0a01ea = 2131362282;
	public static int res7f0a01eb = 2131362283;
	public static int res7f0a01ec = 2131362284;
	public static int res7f0a01ed = 2131362285;
	public static int res7f0a01ee = 2131362286;
	public static int res7f0a01ef = 2131362287;
	public static int res7f0a01f0 = 2131362288;
	public static int res7f0a01f1 = 2131362289;
	public static int res7f0a01f2 = 2131362290;
	public static int res7f0a01f3 = 2131362291;
	public static int res7f0a01f4 = 2131362292;
	public static int res7f0a01f5 = 2131362293;
	public static int res7f0a01f6 = 2131362294;
	public static int res7f0a01f7 = 2131362295;
	public static int res7f0a01f8 = 2131362296;
	public static int res7f0a01f9 = 2131362297;
	public static int res7f0a01fa = 2131362298;
	/**
	 * 0x200 is 512, so the value is exactly 2131361792 + 512 = 2131362304; the ids 0x1fb to 0x1ff
	 * have no fields.
	 */
	public static int res7f0a0200 = 2131362304;
	public static int res7f0a0201 = 2131362305;
	public static int res7f0a0203 = 2131362307;
	public static int res7f0a0204 = 2131362308;
	public static int res7f0a0205 = 2131362309;
	public static int res7f0a0208 = 2131362312;
	public static int res7f0a020c = 2131362316;
	public static int res7f0a0210 = 2131362320;
	public static int res7f0a0211 = 2131362321;
	public static int res7f0a0212 = 2131362322;
	public static int res7f0a0213 = 2131362323;
	public static int res7f0a0214 = 2131362324;
	public static int res7f0a0215 = 2131362325;
	public static int res7f0a0216 = 2131362326;
	public static int res7f0a0217 = 2131362327;
	public static int res7f0a0218 = 2131362328;
	public static int res7f0a0219 = 2131362329;
	public static int res7f0a021a = 2131362330;
	public static int res7f0a021b = 2131362331;
	public static int res7f0a021c = 2131362332;
	public static int res7f0a021d = 2131362333;
	public static int res7f0a021e = 2131362334;
	public static int res7f0a021f = 2131362335;
	public static int res7f0a0221 = 2131362337;
	public static int res7f0a0222 = 2131362338;
	public static int res7f0a0223 = 2131362339;
	public static int res7f0a0224 = 2131362340;
	public static int res7f0a0225 = 2131362341;
	public static int res7f0a0226 = 2131362342;
	public static int res7f0a0227 = 2131362343;
	public static int res7f0a0228 = 2131362344;
	public static int res7f0a0229 = 2131362345;
	/**
	 * The names 0229 and 0230 look adjacent but are hex: 0x229 is 553 (2131362345) and 0x230 is
	 * 560 (2131362352), so the value steps by 7, not 1.
	 */
	public static int res7f0a0230 = 2131362352;
	public static int res7f0a0231 = 2131362353;
	public static int res7f0a0232 = 2131362354;
	public static int res7f0a0233 = 2131362355;
	public static int res7f0a0234 = 2131362356;
	public static int res7f0a0237 = 2131362359;
	public static int res7f0a0238 = 2131362360;
	public static int res7f0a023a = 2131362362;
	public static int res7f0a023f = 2131362367;
	public static int res7f0a0242 = 2131362370;
	public static int res7f0a0243 = 2131362371;
	public static int res7f0a0244 = 2131362372;
	public static int res7f0a0245 = 2131362373;
	public static int res7f0a0246 = 2131362374;
	public static int res7f0a0247 = 2131362375;
	/**
	 * 0x247 (583, 2131362375) is followed by 0x26d (621, 2131362413), a step of 38 that the names
	 * show as 0x26.
	 */
	public static int res7f0a026d = 2131362413;
	public static int res7f0a026e = 2131362414;
	public static int res7f0a0270 = 2131362416;
	public static int res7f0a0271 = 2131362417;
	public static int res7f0a0272 = 2131362418;
	public static int res7f0a0273 = 2131362419;
	public static int res7f0a0274 = 2131362420;
	public static int res7f0a0276 = 2131362422;
	public static int res7f0a0277 = 2131362423;
	public static int res7f0a0278 = 2131362424;
	public static int res7f0a0282 = 2131362434;
	public static int res7f0a0283 = 2131362435;
	public static int res7f0a0284 = 2131362436;
	public static int res7f0a0285 = 2131362437;
	public static int res7f0a0286 = 2131362438;
	public static int res7f0a0287 = 2131362439;
	public static int res7f0a0288 = 2131362440;
	public static int res7f0a0289 = 2131362441;
	public static int res7f0a028a = 2131362442;
	public static int res7f0a028b = 2131362443;
	public static int res7f0a028c = 2131362444;
	public static int res7f0a0293 = 2131362451;
	public static int res7f0a0294 = 2131362452;
	public static int res7f0a0295 = 2131362453;
	public static int res7f0a0298 = 2131362456;
	public static int res7f0a029d = 2131362461;
	public static int res7f0a02a0 = 2131362464;
	public static int res7f0a02a1 = 2131362465;
	public static int res7f0a02a2 = 2131362466;
	public static int res7f0a02a6 = 2131362470;
	public static int res7f0a02a7 = 2131362471;
	public static int res7f0a02a8 = 2131362472;
	public static int res7f0a02a9 = 2131362473;
	public static int res7f0a02aa = 2131362474;
	public static int res7f0a02ab = 2131362475;
	public static int res7f0a02ad = 2131362477;
	public static int res7f0a02ae = 2131362478;
	public static int res7f0a02af = 2131362479;
	public static int res7f0a02b0 = 2131362480;
	public static int res7f0a02b1 = 2131362481;
	public static int res7f0a02b2 = 2131362482;
	public static int res7f0a02b3 = 2131362483;
	public static int res7f0a02b4 = 2131362484;
	public static int res7f0a02b5 = 2131362485;
	public static int res7f0a02b6 = 2131362486;
	public static int res7f0a02b7 = 2131362487;
	public static int res7f0a02b8 = 2131362488;
	public static int res7f0a02b9 = 2131362489;
	public static int res7f0a02ba = 2131362490;
	public static int res7f0a02bb = 2131362491;
	/**
	 * After 0x2bb (699, 2131362491) the ids resume at 0x2d3 (723, 2131362515). The run from here
	 * to 0x2e0 has no gap and ends at 2131362528.
	 */
	public static int res7f0a02d3 = 2131362515;
	public static int res7f0a02d4 = 2131362516;
	public static int res7f0a02d5 = 2131362517;
	public static int res7f0a02d6 = 2131362518;
	public static int res7f0a02d7 = 2131362519;
	public static int res7f0a02d8 = 2131362520;
	public static int res7f0a02d9 = 2131362521;
	public static int res7f0a02da = 2131362522;
	public static int res7f0a02db = 2131362523;
	public static int res7f0a02dc = 2131362524;
	public static int res7f0a02dd = 2131362525;
	public static int res7f0a02de = 2131362526;
	public static int res7f0a02df = 2131362527;
	public static int res7f0a02e0 = 2131362528;
	public static int res7f0a02e4 = 2131362532;
	public static int res7f0a02e5 = 2131362533;
	public static int res7f0a02e7 = 2131362535;
	public static int res7f0a02e8 = 2131362536;
	public static int res7f0a02ee = 2131362542;
	public static int res7f0a02ef = 2131362543;
	public static int res7f0a02f1 = 2131362545;
	public static int res7f0a02f3 = 2131362547;
	public static int res7f0a02f4 = 2131362548;
	public static int res7f0a02f5 = 2131362549;
	public static int res7f0a02f6 = 2131362550;
	public static int res7f0a02f7 = 2131362551;
	public static int res7f0a02f8 = 2131362552;
	/**
	 * 0x2f8 is 760 (2131362552) and 0x301 is 769 (2131362561), so the step is 9 even though the
	 * names look only a few apart.
	 */
	public static int res7f0a0301 = 2131362561;
	public static int res7f0a0302 = 2131362562;
	public static int res7f0a0303 = 2131362563;
	public static int res7f0a0304 = 2131362564;
	public static int res7f0a0308 = 2131362568;
	public static int res7f0a030a = 2131362570;
	public static int res7f0a030b = 2131362571;
	public static int res7f0a030e = 2131362574;
	public static int res7f0a030f = 2131362575;
	public static int res7f0a0310 = 2131362576;
	public static int res7f0a0311 = 2131362577;
	public static int res7f0a0312 = 2131362578;
	public static int res7f0a0313 = 2131362579;
	public static int res7f0a0314 = 2131362580;
	public static int res7f0a0315 = 2131362581;
	public static int res7f0a0316 = 2131362582;
	/**
	 * The largest step between neighbouring fields in this class: 0x316 (790, 2131362582) jumps to
	 * 0x388 (904, 2131362696), a difference of 114.
	 */
	public static int res7f0a0388 = 2131362696;
	public static int res7f0a0389 = 2131362697;
	public static int res7f0a038a = 2131362698;
	public static int res7f0a038b = 2131362699;
	public static int res7f0a0390 = 2131362704;
	public static int res7f0a0392 = 2131362706;
	public static int res7f0a0393 = 2131362707;
	public static int res7f0a0394 = 2131362708;
	public static int res7f0a0395 = 2131362709;
	public static int res7f0a0396 = 2131362710;
	public static int res7f0a0397 = 2131362711;
	public static int res7f0a039b = 2131362715;
	public static int res7f0a039c = 2131362716;
	public static int res7f0a039d = 2131362717;
	/**
	 * The last field, 0x39e, is 926, giving 2131362718. Like every value here it stays far below
	 * Integer.MAX_VALUE 2147483647, so no value is negative.
	 */
	public static int res7f0a039e = 2131362718;

}
