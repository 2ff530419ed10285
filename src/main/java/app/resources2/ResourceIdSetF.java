/*
 * Holds 78 public static int fields, a to z, A to Z and a0 to z0, each given an initial integer
 * when the class initializes. The class is abstract with no methods, so the fields are read
 * through static access. Values rise strictly in declaration order from 2131361859 to 2131362718,
 * between ResourceIdSetE's range and ResourceIdSetG's. They are sparse, with 78 names spread over
 * 860 numbers. Because the fields are not final, none can be a switch case label.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetF {
    /**
     * a to g run by one, from 2131361859 to 2131361865. From h on, the step between neighbours
     * varies: h is 2 above g and i is 3 above h.
     */
    public static int a = 2131361859;
    public static int b = 2131361860;
    public static int c = 2131361861;
    public static int d = 2131361862;
    public static int e = 2131361863;
    public static int f = 2131361864;
    public static int g = 2131361865;
    public static int h = 2131361867;
    public static int i = 2131361870;
    public static int j = 2131361871;
    public static int k = 2131361872;
    public static int l = 2131361873;
    public static int m = 2131361874;
    public static int n = 2131361877;
    public static int o = 2131361885;
    public static int p = 2131361888;
    public static int q = 2131361942;
    public static int r = 2131361955;
    public static int s = 2131361957;
    public static int t = 2131361978;
    public static int u = 2131361979;
    public static int v = 2131361988;
    public static int w = 2131361989;
    public static int x = 2131361996;
    public static int y = 2131361997;
    public static int z = 2131362033;
    public static int A = 2131362044;
    public static int B = 2131362045;
    public static int C = 2131362082;
    public static int D = 2131362091;
    public static int E = 2131362102;
    public static int F = 2131362149;
    public static int G = 2131362178;
    public static int H = 2131362182;
    public static int I = 2131362257;
    public static int J = 2131362291;
    public static int K = 2131362304;
    public static int L = 2131362305;
    public static int M = 2131362312;
    public static int N = 2131362316;
    public static int O = 2131362340;
    public static int P = 2131362359;
    public static int Q = 2131362360;
    public static int R = 2131362362;
    public static int S = 2131362420;
    public static int T = 2131362422;
    public static int U = 2131362423;
    public static int V = 2131362424;
    /**
     * W to f0 are ten consecutive values, 2131362435 to 2131362444, the longest unbroken run in
     * this class.
     */
    public static int W = 2131362435;
    public static int X = 2131362436;
    public static int Y = 2131362437;
    public static int Z = 2131362438;
    public static int a0 = 2131362439;
    public static int b0 = 2131362440;
    public static int c0 = 2131362441;
    public static int d0 = 2131362442;
    public static int e0 = 2131362443;
    public static int f0 = 2131362444;
    public static int g0 = 2131362451;
    public static int h0 = 2131362456;
    public static int i0 = 2131362470;
    public static int j0 = 2131362473;
    public static int k0 = 2131362478;
    public static int l0 = 2131362479;
    public static int m0 = 2131362480;
    public static int n0 = 2131362490;
    public static int o0 = 2131362491;
    public static int p0 = 2131362515;
    public static int q0 = 2131362535;
    public static int r0 = 2131362536;
    public static int s0 = 2131362562;
    public static int t0 = 2131362563;
    public static int u0 = 2131362564;
    public static int v0 = 2131362570;
    /**
     * w0 is 126 above v0 (2131362570 to 2131362696), the widest step here. z0, at 2131362718,
     * holds the highest value.
     */
    public static int w0 = 2131362696;
    public static int x0 = 2131362697;
    public static int y0 = 2131362699;
    public static int z0 = 2131362718;
}
