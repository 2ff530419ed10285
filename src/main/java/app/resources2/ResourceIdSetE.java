/*
 * Holds 89 public static int fields, a to z, A to Z, a0 to z0 and A0 to K0, each given an initial
 * integer at class initialization. The class is abstract with no methods, so the values are
 * reached only by static access. They rise strictly in declaration order from 2131230760 to
 * 2131231102, a range above ResourceIdSetD's and below ResourceIdSetF's. None of the fields is
 * final, so reads see the current value, and the names cannot label switch cases.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetE {
    /**
     * a to z0 are 78 consecutive values, 2131230760 to 2131230837, so within this run each name's
     * value follows from its position. For instance, Z is the 52nd name, so its value is
     * 2131230760 + 51 = 2131230811.
     */
    public static int a = 2131230760;
    public static int b = 2131230761;
    public static int c = 2131230762;
    public static int d = 2131230763;
    public static int e = 2131230764;
    public static int f = 2131230765;
    public static int g = 2131230766;
    public static int h = 2131230767;
    public static int i = 2131230768;
    public static int j = 2131230769;
    public static int k = 2131230770;
    public static int l = 2131230771;
    public static int m = 2131230772;
    public static int n = 2131230773;
    public static int o = 2131230774;
    public static int p = 2131230775;
    public static int q = 2131230776;
    public static int r = 2131230777;
    public static int s = 2131230778;
    public static int t = 2131230779;
    public static int u = 2131230780;
    public static int v = 2131230781;
    public static int w = 2131230782;
    public static int x = 2131230783;
    public static int y = 2131230784;
    public static int z = 2131230785;
    public static int A = 2131230786;
    public static int B = 2131230787;
    public static int C = 2131230788;
    public static int D = 2131230789;
    public static int E = 2131230790;
    public static int F = 2131230791;
    public static int G = 2131230792;
    public static int H = 2131230793;
    public static int I = 2131230794;
    public static int J = 2131230795;
    public static int K = 2131230796;
    public static int L = 2131230797;
    public static int M = 2131230798;
    public static int N = 2131230799;
    public static int O = 2131230800;
    public static int P = 2131230801;
    public static int Q = 2131230802;
    public static int R = 2131230803;
    public static int S = 2131230804;
    public static int T = 2131230805;
    public static int U = 2131230806;
    public static int V = 2131230807;
    public static int W = 2131230808;
    public static int X = 2131230809;
    public static int Y = 2131230810;
    public static int Z = 2131230811;
    public static int a0 = 2131230812;
    public static int b0 = 2131230813;
    public static int c0 = 2131230814;
    public static int d0 = 2131230815;
    public static int e0 = 2131230816;
    public static int f0 = 2131230817;
    public static int g0 = 2131230818;
    public static int h0 = 2131230819;
    public static int i0 = 2131230820;
    public static int j0 = 2131230821;
    public static int k0 = 2131230822;
    public static int l0 = 2131230823;
    public static int m0 = 2131230824;
    public static int n0 = 2131230825;
    public static int o0 = 2131230826;
    public static int p0 = 2131230827;
    public static int q0 = 2131230828;
    public static int r0 = 2131230829;
    public static int s0 = 2131230830;
    public static int t0 = 2131230831;
    public static int u0 = 2131230832;
    public static int v0 = 2131230833;
    public static int w0 = 2131230834;
    public static int x0 = 2131230835;
    public static int y0 = 2131230836;
    public static int z0 = 2131230837;
    /**
     * A0 is 36 above z0 (2131230837 to 2131230873). A0 to H0 then form a run of eight values, up
     * to 2131230880.
     */
    public static int A0 = 2131230873;
    public static int B0 = 2131230874;
    public static int C0 = 2131230875;
    public static int D0 = 2131230876;
    public static int E0 = 2131230877;
    public static int F0 = 2131230878;
    public static int G0 = 2131230879;
    public static int H0 = 2131230880;
    /**
     * I0 jumps 220 past H0, to 2131231100. I0, J0 and K0 end the class with three consecutive
     * values, and K0 holds the highest.
     */
    public static int I0 = 2131231100;
    public static int J0 = 2131231101;
    public static int K0 = 2131231102;
}
