/*
 * Holds 28 public static int fields, a to z plus A and B, each given an initial integer at class
 * initialization and read through static access. Values rise strictly from 2131951623 to
 * 2131952327, above ResourceIdSetG's range, and the fields are not final.
 */
package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetH {
    public static int a = 2131951623;
    public static int b = 2131951624;
    public static int c = 2131951625;
    public static int d = 2131951626;
    public static int e = 2131951627;
    public static int f = 2131951628;
    public static int g = 2131951629;
    public static int h = 2131951630;
    public static int i = 2131951631;
    public static int j = 2131951632;
    public static int k = 2131951633;
    public static int l = 2131951634;
    public static int m = 2131951635;
    public static int n = 2131951636;
    public static int o = 2131951637;
    public static int p = 2131951638;
    public static int q = 2131951639;
    public static int r = 2131951640;
    public static int s = 2131951641;
    public static int t = 2131951642;
    public static int u = 2131951643;
    public static int v = 2131951644;
    public static int w = 2131951645;
    public static int x = 2131951646;
    public static int y = 2131951647;
    public static int z = 2131951648;
    public static int A = 2131951649;
    /**
     * a to A are 27 consecutive values ending at 2131951649. B jumps 678 past A, to the highest
     * value in this class.
     */
    public static int B = 2131952327;
}
