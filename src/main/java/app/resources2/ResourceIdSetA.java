/*
 * Holds 273 public static int fields, named a to z, A to Z, and then the same letters with
 * suffixes 0 to 4 up to m4, each given an initial integer when the class initializes. The class is
 * abstract and declares no methods, so other code reaches these values only through static access
 * such as ResourceIdSetA.a. Initial values rise strictly in declaration order from 2130968585 at a
 * to 2130969867 at m4, so no two names start with the same value. The fields are not final, so
 * they are not compile-time constants: every read fetches the current value, and an assignment
 * from any code changes what every later read returns.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetA {
    /**
     * From a to H the values step by exactly one over 34 names: a is 2130968585 and H is
     * 2130968585 + 33 = 2130968618. Working out a value from a name's position holds only inside
     * this run.
     */
    public static int a = 2130968585;
    public static int b = 2130968586;
    public static int c = 2130968587;
    public static int d = 2130968588;
    public static int e = 2130968589;
    public static int f = 2130968590;
    public static int g = 2130968591;
    public static int h = 2130968592;
    public static int i = 2130968593;
    public static int j = 2130968594;
    public static int k = 2130968595;
    public static int l = 2130968596;
    public static int m = 2130968597;
    public static int n = 2130968598;
    public static int o = 2130968599;
    public static int p = 2130968600;
    public static int q = 2130968601;
    public static int r = 2130968602;
    public static int s = 2130968603;
    public static int t = 2130968604;
    public static int u = 2130968605;
    public static int v = 2130968606;
    public static int w = 2130968607;
    public static int x = 2130968608;
    public static int y = 2130968609;
    public static int z = 2130968610;
    public static int A = 2130968611;
    public static int B = 2130968612;
    public static int C = 2130968613;
    public static int D = 2130968614;
    public static int E = 2130968615;
    public static int F = 2130968616;
    public static int G = 2130968617;
    public static int H = 2130968618;
    public static int I = 2130968620;
    public static int J = 2130968622;
    public static int K = 2130968627;
    public static int L = 2130968628;
    public static int M = 2130968629;
    public static int N = 2130968630;
    public static int O = 2130968631;
    public static int P = 2130968633;
    public static int Q = 2130968644;
    public static int R = 2130968645;
    public static int S = 2130968649;
    public static int T = 2130968651;
    public static int U = 2130968652;
    public static int V = 2130968653;
    public static int W = 2130968654;
    public static int X = 2130968655;
    public static int Y = 2130968658;
    public static int Z = 2130968665;
    /**
     * After Z the names restart at lower-case a with suffix 0, and the value carries on without a
     * gap: Z is 2130968665 and a0 is 2130968666. Declaration order, not the letter alone, sets the
     * order of the values.
     */
    public static int a0 = 2130968666;
    public static int b0 = 2130968667;
    public static int c0 = 2130968668;
    /**
     * d0 sits 18 above c0 (2130968668 to 2130968686), and e0 sits a further 20 above d0, so the
     * suffix-0 names are spread out rather than packed.
     */
    public static int d0 = 2130968686;
    public static int e0 = 2130968706;
    public static int f0 = 2130968725;
    public static int g0 = 2130968726;
    public static int h0 = 2130968727;
    public static int i0 = 2130968728;
    public static int j0 = 2130968729;
    public static int k0 = 2130968730;
    public static int l0 = 2130968731;
    public static int m0 = 2130968733;
    public static int n0 = 2130968736;
    public static int o0 = 2130968738;
    public static int p0 = 2130968739;
    public static int q0 = 2130968740;
    public static int r0 = 2130968741;
    public static int s0 = 2130968770;
    public static int t0 = 2130968771;
    public static int u0 = 2130968772;
    public static int v0 = 2130968773;
    public static int w0 = 2130968784;
    public static int x0 = 2130968823;
    public static int y0 = 2130968830;
    public static int z0 = 2130968831;
    public static int A0 = 2130968832;
    public static int B0 = 2130968842;
    public static int C0 = 2130968843;
    public static int D0 = 2130968844;
    public static int E0 = 2130968845;
    public static int F0 = 2130968847;
    public static int G0 = 2130968848;
    public static int H0 = 2130968849;
    public static int I0 = 2130968850;
    public static int J0 = 2130968875;
    public static int K0 = 2130968877;
    public static int L0 = 2130968899;
    public static int M0 = 2130968904;
    public static int N0 = 2130968914;
    public static int O0 = 2130968915;
    public static int P0 = 2130968916;
    public static int Q0 = 2130968917;
    public static int R0 = 2130968918;
    public static int S0 = 2130968919;
    public static int T0 = 2130968920;
    public static int U0 = 2130968930;
    public static int V0 = 2130968961;
    public static int W0 = 2130968971;
    public static int X0 = 2130968977;
    public static int Y0 = 2130968978;
    public static int Z0 = 2130968979;
    /**
     * None of these fields is final, so none can appear as a case label in a switch statement,
     * because a case label needs a constant expression. Comparisons against them have to use if
     * and == instead. Declaring a field final with this initializer would make it a constant
     * variable, whose value the compiler copies into every place that uses it.
     */
    public static int a1 = 2130968981;
    public static int b1 = 2130968982;
    public static int c1 = 2130968984;
    public static int d1 = 2130968987;
    public static int e1 = 2130968989;
    public static int f1 = 2130968994;
    public static int g1 = 2130968995;
    public static int h1 = 2130968996;
    public static int i1 = 2130968997;
    public static int j1 = 2130968998;
    public static int k1 = 2130968999;
    public static int l1 = 2130969000;
    public static int m1 = 2130969001;
    public static int n1 = 2130969002;
    public static int o1 = 2130969003;
    public static int p1 = 2130969007;
    public static int q1 = 2130969008;
    public static int r1 = 2130969011;
    public static int s1 = 2130969012;
    public static int t1 = 2130969013;
    public static int u1 = 2130969014;
    public static int v1 = 2130969018;
    public static int w1 = 2130969041;
    /**
     * The gaps widen here. w1 is 2130969041, x1 is 33 higher at 2130969074, and y1 is 36 higher
     * again at 2130969110.
     */
    public static int x1 = 2130969074;
    public static int y1 = 2130969110;
    public static int z1 = 2130969119;
    public static int A1 = 2130969125;
    public static int B1 = 2130969127;
    public static int C1 = 2130969132;
    public static int D1 = 2130969140;
    public static int E1 = 2130969146;
    public static int F1 = 2130969147;
    public static int G1 = 2130969151;
    public static int H1 = 2130969157;
    public static int I1 = 2130969158;
    public static int J1 = 2130969159;
    public static int K1 = 2130969164;
    public static int L1 = 2130969170;
    public static int M1 = 2130969177;
    public static int N1 = 2130969179;
    public static int O1 = 2130969193;
    public static int P1 = 2130969221;
    public static int Q1 = 2130969227;
    /**
     * R1 is 77 above Q1 (2130969227 to 2130969304), the widest step between neighbouring fields in
     * this class.
     */
    public static int R1 = 2130969304;
    /**
     * S1 through g2 form an unbroken run of 15 values, 2130969307 to 2130969321, crossing from the
     * suffix-1 names to the suffix-2 names without a gap.
     */
    public static int S1 = 2130969307;
    public static int T1 = 2130969308;
    public static int U1 = 2130969309;
    public static int V1 = 2130969310;
    public static int W1 = 2130969311;
    public static int X1 = 2130969312;
    public static int Y1 = 2130969313;
    public static int Z1 = 2130969314;
    public static int a2 = 2130969315;
    public static int b2 = 2130969316;
    public static int c2 = 2130969317;
    public static int d2 = 2130969318;
    public static int e2 = 2130969319;
    public static int f2 = 2130969320;
    public static int g2 = 2130969321;
    public static int h2 = 2130969323;
    public static int i2 = 2130969325;
    /**
     * j2 jumps 58 past i2 (2130969325 to 2130969383), and m2 later jumps 61 past l2. Even a short
     * stretch of names can therefore hide a large numeric gap.
     */
    public static int j2 = 2130969383;
    public static int k2 = 2130969391;
    public static int l2 = 2130969392;
    public static int m2 = 2130969453;
    public static int n2 = 2130969454;
    public static int o2 = 2130969455;
    public static int p2 = 2130969457;
    public static int q2 = 2130969464;
    public static int r2 = 2130969473;
    public static int s2 = 2130969475;
    public static int t2 = 2130969477;
    public static int u2 = 2130969480;
    public static int v2 = 2130969482;
    public static int w2 = 2130969484;
    public static int x2 = 2130969485;
    public static int y2 = 2130969486;
    public static int z2 = 2130969506;
    public static int A2 = 2130969507;
    public static int B2 = 2130969508;
    public static int C2 = 2130969512;
    public static int D2 = 2130969514;
    public static int E2 = 2130969515;
    public static int F2 = 2130969520;
    public static int G2 = 2130969521;
    public static int H2 = 2130969523;
    public static int I2 = 2130969525;
    public static int J2 = 2130969526;
    public static int K2 = 2130969527;
    public static int L2 = 2130969549;
    public static int M2 = 2130969550;
    public static int N2 = 2130969552;
    public static int O2 = 2130969553;
    public static int P2 = 2130969554;
    public static int Q2 = 2130969555;
    public static int R2 = 2130969573;
    public static int S2 = 2130969575;
    public static int T2 = 2130969579;
    public static int U2 = 2130969580;
    public static int V2 = 2130969588;
    public static int W2 = 2130969597;
    public static int X2 = 2130969598;
    public static int Y2 = 2130969599;
    public static int Z2 = 2130969600;
    public static int a3 = 2130969606;
    public static int b3 = 2130969616;
    public static int c3 = 2130969630;
    public static int d3 = 2130969635;
    public static int e3 = 2130969636;
    public static int f3 = 2130969638;
    public static int g3 = 2130969639;
    public static int h3 = 2130969640;
    public static int i3 = 2130969644;
    public static int j3 = 2130969645;
    public static int k3 = 2130969646;
    public static int l3 = 2130969647;
    public static int m3 = 2130969648;
    /**
     * n3 is 34 above m3 (2130969648 to 2130969682). The names i3 to m3 just before it form a run
     * of five consecutive values, 2130969644 to 2130969648.
     */
    public static int n3 = 2130969682;
    public static int o3 = 2130969705;
    public static int p3 = 2130969707;
    public static int q3 = 2130969708;
    public static int r3 = 2130969709;
    public static int s3 = 2130969711;
    public static int t3 = 2130969712;
    public static int u3 = 2130969713;
    public static int v3 = 2130969714;
    public static int w3 = 2130969725;
    public static int x3 = 2130969726;
    public static int y3 = 2130969737;
    public static int z3 = 2130969747;
    public static int A3 = 2130969748;
    public static int B3 = 2130969759;
    public static int C3 = 2130969760;
    public static int D3 = 2130969761;
    public static int E3 = 2130969767;
    public static int F3 = 2130969768;
    public static int G3 = 2130969769;
    public static int H3 = 2130969773;
    public static int I3 = 2130969774;
    public static int J3 = 2130969776;
    public static int K3 = 2130969780;
    public static int L3 = 2130969781;
    public static int M3 = 2130969782;
    public static int N3 = 2130969783;
    public static int O3 = 2130969784;
    public static int P3 = 2130969785;
    public static int Q3 = 2130969787;
    public static int R3 = 2130969788;
    public static int S3 = 2130969790;
    public static int T3 = 2130969793;
    public static int U3 = 2130969794;
    public static int V3 = 2130969796;
    public static int W3 = 2130969797;
    public static int X3 = 2130969799;
    public static int Y3 = 2130969804;
    public static int Z3 = 2130969816;
    public static int a4 = 2130969817;
    public static int b4 = 2130969844;
    public static int c4 = 2130969850;
    /**
     * d4 to m4 close the class with ten consecutive values, 2130969858 to 2130969867. m4 holds the
     * highest value, which is still below the two values in ResourceIdSetB. Every field lies in
     * the span 2130968585 to 2130969867, but that span of 1283 numbers has only 273 names, so a
     * number inside the range is no proof that a field holds it.
     */
    public static int d4 = 2130969858;
    public static int e4 = 2130969859;
    public static int f4 = 2130969860;
    public static int g4 = 2130969861;
    public static int h4 = 2130969862;
    public static int i4 = 2130969863;
    public static int j4 = 2130969864;
    public static int k4 = 2130969865;
    public static int l4 = 2130969866;
    public static int m4 = 2130969867;
}
