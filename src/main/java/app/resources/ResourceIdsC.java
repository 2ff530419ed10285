/*
 * Exposes four reassignable integer constants whose values rise by one in declaration order.
 */
package app.resources;

public abstract class ResourceIdsC {
	
	public static int resIdFirst = 2131820544;
	public static int resIdSecond = 2131820545;
	public static int resIdThird = 2131820546;
	public static int resIdFourth = 2131820547;

}
