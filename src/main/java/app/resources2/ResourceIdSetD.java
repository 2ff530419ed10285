/*
 * Holds 98 public static int fields, a to z, A to Z, a0 to z0 and A0 to T0, each given an initial
 * integer at class initialization. The class is abstract and declares no methods, so the fields
 * are read through static access. Values rise strictly in declaration order from 2131165944 to
 * 2131166842, which lies above ResourceIdSetC's highest value and below ResourceIdSetE's lowest.
 * The fields are not final, so each read sees the current value, and none can be a switch case
 * label.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetD {
    /**
     * a to C0 run without a gap over 81 names, 2131165944 to 2131166024. Inside this stretch a
     * name's value is a's value plus its position from a. For example, a0 is the 53rd name, so its
     * value is 2131165944 + 52 = 2131165996.
     */
    public static int a = 2131165944;
    public static int b = 2131165945;
    public static int c = 2131165946;
    public static int d = 2131165947;
    public static int e = 2131165948;
    public static int f = 2131165949;
    public static int g = 2131165950;
    public static int h = 2131165951;
    public static int i = 2131165952;
    public static int j = 2131165953;
    public static int k = 2131165954;
    public static int l = 2131165955;
    public static int m = 2131165956;
    public static int n = 2131165957;
    public static int o = 2131165958;
    public static int p = 2131165959;
    public static int q = 2131165960;
    public static int r = 2131165961;
    public static int s = 2131165962;
    public static int t = 2131165963;
    public static int u = 2131165964;
    public static int v = 2131165965;
    public static int w = 2131165966;
    public static int x = 2131165967;
    public static int y = 2131165968;
    public static int z = 2131165969;
    public static int A = 2131165970;
    public static int B = 2131165971;
    public static int C = 2131165972;
    public static int D = 2131165973;
    public static int E = 2131165974;
    public static int F = 2131165975;
    public static int G = 2131165976;
    public static int H = 2131165977;
    public static int I = 2131165978;
    public static int J = 2131165979;
    public static int K = 2131165980;
    public static int L = 2131165981;
    public static int M = 2131165982;
    public static int N = 2131165983;
    public static int O = 2131165984;
    public static int P = 2131165985;
    public static int Q = 2131165986;
    public static int R = 2131165987;
    public static int S = 2131165988;
    public static int T = 2131165989;
    public static int U = 2131165990;
    public static int V = 2131165991;
    public static int W = 2131165992;
    public static int X = 2131165993;
    public static int Y = 2131165994;
    public static int Z = 2131165995;
    public static int a0 = 2131165996;
    public static int b0 = 2131165997;
    public static int c0 = 2131165998;
    public static int d0 = 2131165999;
    public static int e0 = 2131166000;
    public static int f0 = 2131166001;
    public static int g0 = 2131166002;
    public static int h0 = 2131166003;
    public static int i0 = 2131166004;
    public static int j0 = 2131166005;
    public static int k0 = 2131166006;
    public static int l0 = 2131166007;
    public static int m0 = 2131166008;
    public static int n0 = 2131166009;
    public static int o0 = 2131166010;
    public static int p0 = 2131166011;
    public static int q0 = 2131166012;
    public static int r0 = 2131166013;
    public static int s0 = 2131166014;
    public static int t0 = 2131166015;
    public static int u0 = 2131166016;
    public static int v0 = 2131166017;
    public static int w0 = 2131166018;
    public static int x0 = 2131166019;
    public static int y0 = 2131166020;
    public static int z0 = 2131166021;
    public static int A0 = 2131166022;
    public static int B0 = 2131166023;
    public static int C0 = 2131166024;
    /**
     * D0 jumps 81 past C0 (2131166024 to 2131166105) and E0 follows it by one. F0 then skips nine,
     * to 2131166115, and F0 to L0 run on by one.
     */
    public static int D0 = 2131166105;
    public static int E0 = 2131166106;
    public static int F0 = 2131166115;
    public static int G0 = 2131166116;
    public static int H0 = 2131166117;
    public static int I0 = 2131166118;
    public static int J0 = 2131166119;
    public static int K0 = 2131166120;
    public static int L0 = 2131166121;
    /**
     * M0 is 714 above L0 (2131166121 to 2131166835), the widest step in this class. M0 to T0 then
     * close the class with eight consecutive values, up to 2131166842.
     */
    public static int M0 = 2131166835;
    public static int N0 = 2131166836;
    public static int O0 = 2131166837;
    public static int P0 = 2131166838;
    public static int Q0 = 2131166839;
    public static int R0 = 2131166840;
    public static int S0 = 2131166841;
    public static int T0 = 2131166842;
}
