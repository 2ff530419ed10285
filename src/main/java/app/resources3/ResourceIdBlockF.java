/*
 * Holds a third fixed table of int ids as public static, non-final fields with no logic. Each
 * value is 0x7f0d0000 (2131427328) plus the last four hex digits of the field name. The fields
 * ascend in id order, so an added id goes in its sorted place with its value computed the same
 * way.
 */
package app.resources3;

// Resource ids of type 0x7f0d; each field is named after its id in hex.
public abstract class ResourceIdBlockF {
	
	/**
	 * The low part 0x0000 adds nothing, so this value equals the base 2131427328 itself.
	 */
	public static int res7f0d0000 = 2131427328;
	public static int res7f0d0001 = 2131427329;
	public static int res7f0d0002 = 2131427330;
	public static int res7f0d0003 = 2131427331;
	public static int res7f0d0004 = 2131427332;
	public static int res7f0d0005 = 2131427333;
	/**
	 * 0x0005 (2131427333) skips to 0x0009, giving 2131427337. 0x000b is skipped as well before
	 * 0x000c (2131427340).
	 */
	public static int res7f0d0009 = 2131427337;
	public static int res7f0d000a = 2131427338;
	public static int res7f0d000c = 2131427340;
	public static int res7f0d000d = 2131427341;
	public static int res7f0d000e = 2131427342;
	public static int res7f0d000f = 2131427343;
	public static int res7f0d0010 = 2131427344;
	public static int res7f0d0011 = 2131427345;
	public static int res7f0d0012 = 2131427346;
	public static int res7f0d0013 = 2131427347;
	public static int res7f0d0014 = 2131427348;
	public static int res7f0d0015 = 2131427349;
	public static int res7f0d0016 = 2131427350;
	public static int res7f0d0017 = 2131427351;
	public static int res7f0d0018 = 2131427352;
	public static int res7f0d0019 = 2131427353;
	public static int res7f0d001a = 2131427354;
	public static int res7f0d001b = 2131427355;
	public static int res7f0d001c = 2131427356;
	public static int res7f0d001d = 2131427357;
	public static int res7f0d001e = 2131427358;
	public static int res7f0d001f = 2131427359;
	public static int res7f0d0020 = 2131427360;
	public static int res7f0d0021 = 2131427361;
	public static int res7f0d0022 = 2131427362;
	public static int res7f0d0023 = 2131427363;
	public static int res7f0d0024 = 2131427364;
	public static int res7f0d0025 = 2131427365;
	public static int res7f0d0026 = 2131427366;
	public static int res7f0d0027 = 2131427367;
	public static int res7f0d0028 = 2131427368;
	public static int res7f0d0029 = 2131427369;
	public static int res7f0d002a = 2131427370;
	public static int res7f0d002b = 2131427371;
	public static int res7f0d002c = 2131427372;
	public static int res7f0d002d = 2131427373;
	public static int res7f0d002e = 2131427374;
	public static int res7f0d002f = 2131427375;
	public static int res7f0d0030 = 2131427376;
	/**
	 * 0x31 has no field: 0x30 (48) gives 2131427376 and 0x32 (50) gives 2131427378.
	 */
	public static int res7f0d0032 = 2131427378;
	public static int res7f0d0033 = 2131427379;
	public static int res7f0d0034 = 2131427380;
	public static int res7f0d0035 = 2131427381;
	public static int res7f0d0036 = 2131427382;
	public static int res7f0d0037 = 2131427383;
	public static int res7f0d0038 = 2131427384;
	public static int res7f0d0039 = 2131427385;
	public static int res7f0d003a = 2131427386;
	public static int res7f0d003b = 2131427387;
	public static int res7f0d003c = 2131427388;
	public static int res7f0d003d = 2131427389;
	public static int res7f0d003e = 2131427390;
	public static int res7f0d003f = 2131427391;
	public static int res7f0d0040 = 2131427392;
	public static int res7f0d0041 = 2131427393;
	public static int res7f0d0042 = 2131427394;
	public static int res7f0d0043 = 2131427395;
	public static int res7f0d0044 = 2131427396;
	public static int res7f0d0045 = 2131427397;
	public static int res7f0d0046 = 2131427398;
	public static int res7f0d0047 = 2131427399;
	/**
	 * The last field, 0x48, is 72, so its value is 2131427328 + 72 = 2131427400.
	 */
	public static int res7f0d0048 = 2131427400;
	
}
