/*
 * Exposes one reassignable integer constant as a public static field.
 */
package app.resources;

public abstract class ResourceIdsB {
	
	public static int resId = 2131689472;

}
