/*
 * Holds 32 public static int fields, a to z and A to F, each given an initial integer at class
 * initialization and read through static access. Values rise strictly from 2131558400 to
 * 2131558548, between ResourceIdSetF's range and ResourceIdSetH's. Because the fields are not
 * final, they cannot label switch cases.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetG {
    public static int a = 2131558400;
    public static int b = 2131558401;
    public static int c = 2131558402;
    public static int d = 2131558403;
    public static int e = 2131558404;
    public static int f = 2131558405;
    public static int g = 2131558406;
    public static int h = 2131558407;
    public static int i = 2131558408;
    public static int j = 2131558409;
    public static int k = 2131558410;
    public static int l = 2131558411;
    public static int m = 2131558412;
    public static int n = 2131558413;
    public static int o = 2131558414;
    public static int p = 2131558415;
    public static int q = 2131558416;
    public static int r = 2131558417;
    public static int s = 2131558418;
    public static int t = 2131558419;
    public static int u = 2131558420;
    public static int v = 2131558421;
    public static int w = 2131558422;
    public static int x = 2131558423;
    public static int y = 2131558424;
    public static int z = 2131558425;
    public static int A = 2131558426;
    public static int B = 2131558427;
    /**
     * a to B run by one over 28 values, up to 2131558427. C then jumps 116, to 2131558543, and F
     * skips two values past E.
     */
    public static int C = 2131558543;
    public static int D = 2131558544;
    public static int E = 2131558545;
    public static int F = 2131558548;
}
