/*
 * Holds 83 public static int fields, a to z, A to Z and a0 to E0, each given an initial integer at
 * class initialization. The class is abstract with no methods, so the fields are read through
 * static access only. Values rise strictly in declaration order from 2131099649 to 2131100514.
 * That range lies above the two values in ResourceIdSetB and below those in ResourceIdSetD, so no
 * initial value repeats across these classes. Because the fields are not final, each use reads the
 * current value, and none can serve as a switch case label.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetC {
    /**
     * a to A are 27 consecutive values, 2131099649 to 2131099675. B then starts after a gap of
     * five, at 2131099680.
     */
    public static int a = 2131099649;
    public static int b = 2131099650;
    public static int c = 2131099651;
    public static int d = 2131099652;
    public static int e = 2131099653;
    public static int f = 2131099654;
    public static int g = 2131099655;
    public static int h = 2131099656;
    public static int i = 2131099657;
    public static int j = 2131099658;
    public static int k = 2131099659;
    public static int l = 2131099660;
    public static int m = 2131099661;
    public static int n = 2131099662;
    public static int o = 2131099663;
    public static int p = 2131099664;
    public static int q = 2131099665;
    public static int r = 2131099666;
    public static int s = 2131099667;
    public static int t = 2131099668;
    public static int u = 2131099669;
    public static int v = 2131099670;
    public static int w = 2131099671;
    public static int x = 2131099672;
    public static int y = 2131099673;
    public static int z = 2131099674;
    public static int A = 2131099675;
    public static int B = 2131099680;
    public static int C = 2131099681;
    public static int D = 2131099682;
    public static int E = 2131099683;
    public static int F = 2131099697;
    public static int G = 2131099698;
    public static int H = 2131099699;
    public static int I = 2131099700;
    public static int J = 2131099701;
    public static int K = 2131099702;
    public static int L = 2131099708;
    public static int M = 2131099709;
    public static int N = 2131099783;
    public static int O = 2131099784;
    public static int P = 2131099785;
    public static int Q = 2131099786;
    public static int R = 2131099787;
    public static int S = 2131099788;
    public static int T = 2131099793;
    public static int U = 2131099794;
    public static int V = 2131099820;
    public static int W = 2131099821;
    /**
     * X is 440 above W (2131099821 to 2131100261), the widest step in this class. No field here
     * holds any number between those two.
     */
    public static int X = 2131100261;
    public static int Y = 2131100262;
    public static int Z = 2131100263;
    public static int a0 = 2131100265;
    public static int b0 = 2131100266;
    public static int c0 = 2131100341;
    public static int d0 = 2131100342;
    public static int e0 = 2131100343;
    public static int f0 = 2131100344;
    public static int g0 = 2131100345;
    public static int h0 = 2131100346;
    public static int i0 = 2131100347;
    public static int j0 = 2131100484;
    public static int k0 = 2131100485;
    public static int l0 = 2131100486;
    public static int m0 = 2131100487;
    public static int n0 = 2131100488;
    public static int o0 = 2131100489;
    public static int p0 = 2131100490;
    public static int q0 = 2131100491;
    public static int r0 = 2131100498;
    public static int s0 = 2131100499;
    public static int t0 = 2131100500;
    public static int u0 = 2131100501;
    public static int v0 = 2131100502;
    public static int w0 = 2131100503;
    public static int x0 = 2131100506;
    public static int y0 = 2131100507;
    public static int z0 = 2131100508;
    public static int A0 = 2131100509;
    public static int B0 = 2131100510;
    public static int C0 = 2131100511;
    /**
     * D0 skips one value past C0. E0, at 2131100514, holds the highest value and is the last name
     * in this class.
     */
    public static int D0 = 2131100513;
    public static int E0 = 2131100514;
}
