/*
 * Maps names to fixed int ids through public static fields that other code reads directly; no
 * method computes or looks anything up. Each value equals 0x7f080000 plus the last four hex digits
 * of its name, so res7f080028 holds 2130706432 + 524288 + 40 = 2131230760. The fields are not
 * final, so the static initializer assigns them on first use, and callers read them at run time
 * instead of inlining them. They cannot be switch case labels, and any code may overwrite them and
 * break the name-to-value match. The abstract class holds only static members and is used without
 * instances.
 */
package app.resources3;

// Resource ids of type 0x7f08; each field is named after its id in hex.
public abstract class ResourceIdBlockD {

	/**
	 * The fields are listed in ascending id order, and each value must stay equal to its name read
	 * as hex. A new id goes in its sorted place with value 2131230720 plus its low hex digits, so
	 * 0x28 gives 2131230720 + 40.
	 */
	public static int res7f080028 = 2131230760;
	public static int res7f080029 = 2131230761;
	public static int res7f08002a = 2131230762;
	public static int res7f08002b = 2131230763;
	public static int res7f08002c = 2131230764;
	public static int res7f08002d = 2131230765;
	public static int res7f08002e = 2131230766;
	public static int res7f08002f = 2131230767;
	public static int res7f080030 = 2131230768;
	public static int res7f080031 = 2131230769;
	public static int res7f080032 = 2131230770;
	public static int res7f080033 = 2131230771;
	public static int res7f080034 = 2131230772;
	public static int res7f080035 = 2131230773;
	public static int res7f080036 = 2131230774;
	public static int res7f080037 = 2131230775;
	public static int res7f080038 = 2131230776;
	public static int res7f080039 = 2131230777;
	public static int res7f08003a = 2131230778;
	public static int res7f08003b = 2131230779;
	public static int res7f08003c = 2131230780;
	public static int res7f08003d = 2131230781;
	public static int res7f08003e = 2131230782;
	public static int res7f08003f = 2131230783;
	public static int res7f080040 = 2131230784;
	public static int res7f080041 = 2131230785;
	public static int res7f080042 = 2131230786;
	public static int res7f080043 = 2131230787;
	public static int res7f080044 = 2131230788;
	public static int res7f080045 = 2131230789;
	public static int res7f080046 = 2131230790;
	public static int res7f080047 = 2131230791;
	public static int res7f080048 = 2131230792;
	public static int res7f080049 = 2131230793;
	public static int res7f08004a = 2131230794;
	public static int res7f08004b = 2131230795;
	public static int res7f08004c = 2131230796;
	public static int res7f08004d = 2131230797;
	public static int res7f08004e = 2131230798;
	public static int res7f08004f = 2131230799;
	public static int res7f080050 = 2131230800;
	public static int res7f080051 = 2131230801;
	public static int res7f080052 = 2131230802;
	public static int res7f080053 = 2131230803;
	public static int res7f080054 = 2131230804;
	public static int res7f080055 = 2131230805;
	public static int res7f080056 = 2131230806;
	public static int res7f080057 = 2131230807;
	public static int res7f080058 = 2131230808;
	public static int res7f080059 = 2131230809;
	public static int res7f08005a = 2131230810;
	public static int res7f08005b = 2131230811;
	public static int res7f08005c = 2131230812;
	public static int res7f08005d = 2131230813;
	public static int res7f08005e = 2131230814;
	public static int res7f08005f = 2131230815;
	public static int res7f080060 = 2131230816;
	public static int res7f080061 = 2131230817;
	public static int res7f080062 = 2131230818;
	public static int res7f080063 = 2131230819;
	public static int res7f080064 = 2131230820;
	public static int res7f080065 = 2131230821;
	public static int res7f080066 = 2131230822;
	public static int res7f080067 = 2131230823;
	public static int res7f080068 = 2131230824;
	public static int res7f080069 = 2131230825;
	public static int res7f08006a = 2131230826;
	public static int res7f08006b = 2131230827;
	public static int res7f08006c = 2131230828;
	public static int res7f08006d = 2131230829;
	public static int res7f08006e = 2131230830;
	public static int res7f08006f = 2131230831;
	public static int res7f080070 = 2131230832;
	public static int res7f080071 = 2131230833;
	public static int res7f080072 = 2131230834;
	public static int res7f080073 = 2131230835;
	public static int res7f080074 = 2131230836;
	public static int res7f080075 = 2131230837;
	public static int res7f080076 = 2131230838;
	/**
	 * The ids skip from 0x76 to 0x7b here, so the value jumps by 5, from 2131230838 to 2131230843;
	 * the skipped ids have no field in this class.
	 */
	public static int res7f08007b = 2131230843;
	public static int res7f08007c = 2131230844;
	/**
	 * Next gap: 0x7c (2131230844) is followed by 0x99, which is 153, giving 2131230873. The names
	 * differ by 0x1d, which is the same step of 29 seen in the values.
	 */
	public static int res7f080099 = 2131230873;
	public static int res7f08009a = 2131230874;
	public static int res7f08009b = 2131230875;
	public static int res7f08009c = 2131230876;
	public static int res7f08009d = 2131230877;
	public static int res7f08009e = 2131230878;
	public static int res7f08009f = 2131230879;
	public static int res7f0800a0 = 2131230880;
	/**
	 * 0xa0 ends the previous run at 2131230880; 0xb5 is 181, so this value is 2131230720 + 181 =
	 * 2131230901.
	 */
	public static int res7f0800b5 = 2131230901;
	public static int res7f0800b6 = 2131230902;
	public static int res7f0800b7 = 2131230903;
	public static int res7f0800b8 = 2131230904;
	public static int res7f0800b9 = 2131230905;
	/**
	 * 0xc6 is 198, giving 2131230918, and the ids 0xce to 0xd1 that follow give 2131230926 to
	 * 2131230929.
	 */
	public static int res7f0800c6 = 2131230918;
	public static int res7f0800ce = 2131230926;
	public static int res7f0800cf = 2131230927;
	public static int res7f0800d0 = 2131230928;
	public static int res7f0800d1 = 2131230929;
	public static int res7f0800d4 = 2131230932;
	public static int res7f0800d5 = 2131230933;
	public static int res7f0800de = 2131230942;
	public static int res7f0800df = 2131230943;
	/**
	 * 0xf2 is 242, so 2131230720 + 242 = 2131230962. Within the 0xf5 to 0xfc run, 0xf8 is absent,
	 * so the values there step from 2131230967 to 2131230969.
	 */
	public static int res7f0800f2 = 2131230962;
	public static int res7f0800f5 = 2131230965;
	public static int res7f0800f6 = 2131230966;
	public static int res7f0800f7 = 2131230967;
	public static int res7f0800f9 = 2131230969;
	public static int res7f0800fa = 2131230970;
	public static int res7f0800fb = 2131230971;
	public static int res7f0800fc = 2131230972;
	/**
	 * The low part passes one byte here: 0x10f is 271, giving 2131230991. The value still sits
	 * under the 0x7f08 prefix because the low part spans four hex digits.
	 */
	public static int res7f08010f = 2131230991;
	/**
	 * From here to 0x159 the ids are consecutive, each value one more than the last: 0x11f gives
	 * 2131231007 and 0x159 (345) gives 2131231065.
	 */
	public static int res7f08011f = 2131231007;
	public static int res7f080120 = 2131231008;
	public static int res7f080121 = 2131231009;
	public static int res7f080122 = 2131231010;
	public static int res7f080123 = 2131231011;
	public static int res7f080124 = 2131231012;
	public static int res7f080125 = 2131231013;
	public static int res7f080126 = 2131231014;
	public static int res7f080127 = 2131231015;
	public static int res7f080128 = 2131231016;
	public static int res7f080129 = 2131231017;
	public static int res7f08012a = 2131231018;
	public static int res7f08012b = 2131231019;
	public static int res7f08012c = 2131231020;
	public static int res7f08012d = 2131231021;
	public static int res7f08012e = 2131231022;
	public static int res7f08012f = 2131231023;
	public static int res7f080130 = 2131231024;
	public static int res7f080131 = 2131231025;
	public static int res7f080132 = 2131231026;
	public static int res7f080133 = 2131231027;
	public static int res7f080134 = 2131231028;
	public static int res7f080135 = 2131231029;
	public static int res7f080136 = 2131231030;
	public static int res7f080137 = 2131231031;
	public static int res7f080138 = 2131231032;
	public static int res7f080139 = 2131231033;
	public static int res7f08013a = 2131231034;
	public static int res7f08013b = 2131231035;
	public static int res7f08013c = 2131231036;
	public static int res7f08013d = 2131231037;
	public static int res7f08013e = 2131231038;
	public static int res7f08013f = 2131231039;
	public static int res7f080140 = 2131231040;
	public static int res7f080141 = 2131231041;
	public static int res7f080142 = 2131231042;
	public static int res7f080143 = 2131231043;
	public static int res7f080144 = 2131231044;
	public static int res7f080145 = 2131231045;
	public static int res7f080146 = 2131231046;
	public static int res7f080147 = 2131231047;
	public static int res7f080148 = 2131231048;
	public static int res7f080149 = 2131231049;
	public static int res7f08014a = 2131231050;
	public static int res7f08014b = 2131231051;
	public static int res7f08014c = 2131231052;
	public static int res7f08014d = 2131231053;
	public static int res7f08014e = 2131231054;
	public static int res7f08014f = 2131231055;
	public static int res7f080150 = 2131231056;
	public static int res7f080151 = 2131231057;
	public static int res7f080152 = 2131231058;
	public static int res7f080153 = 2131231059;
	public static int res7f080154 = 2131231060;
	public static int res7f080155 = 2131231061;
	public static int res7f080156 = 2131231062;
	public static int res7f080157 = 2131231063;
	public static int res7f080158 = 2131231064;
	public static int res7f080159 = 2131231065;
	/**
	 * After 0x159 the ids resume at 0x163 (355), so the value jumps by 10 to 2131231075.
	 */
	public static int res7f080163 = 2131231075;
	public static int res7f080164 = 2131231076;
	public static int res7f080165 = 2131231077;
	public static int res7f080166 = 2131231078;
	public static int res7f080167 = 2131231079;
	public static int res7f080168 = 2131231080;
	public static int res7f080169 = 2131231081;
	public static int res7f08016a = 2131231082;
	public static int res7f08016b = 2131231083;
	public static int res7f08016c = 2131231084;
	public static int res7f08016d = 2131231085;
	public static int res7f08016e = 2131231086;
	public static int res7f08016f = 2131231087;
	public static int res7f080170 = 2131231088;
	/**
	 * 0x170 (2131231088) is followed by 0x17c (380), giving 2131231100. The last field, 0x17e, is
	 * 2131231102, well below Integer.MAX_VALUE 2147483647, because the top byte 0x7f keeps the
	 * sign bit clear.
	 */
	public static int res7f08017c = 2131231100;
	public static int res7f08017d = 2131231101;
	public static int res7f08017e = 2131231102;

}
