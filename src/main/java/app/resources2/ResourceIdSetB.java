package app.resources2;

/**
 * Uygulama kaynak kimliği sabitleri.
 */
public abstract class ResourceIdSetB {
    /**
     * These are two consecutive values, 2131034112 (0x7F050000) and 2131034113, with upper half
     * 0x7F05.
     */
    public static int a = 2131034112;
    public static int b = 2131034113;
}
