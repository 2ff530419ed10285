/*
 * Holds integer constants as public static fields of an abstract class, so callers read them
 * through the class name without creating an object. The fields are not final, so any code can
 * reassign one, and every later reader sees the new value.
 */
package app.resources;

public abstract class ResourceIdsA {
	
	/**
	 * These first five values rise by one each, while resIdUpperF breaks that run.
	 */
	public static int resIdUpperA = 2131558477;
	public static int resIdUpperB = 2131558478;
	public static int resIdUpperC = 2131558479;
	public static int resIdUpperD = 2131558480;
	public static int resIdUpperE = 2131558481;
	public static int resIdUpperF = 2131558533;
	
	/**
	 * Values rise by one from here through resIdN; later fields skip numbers, so neighbours cannot
	 * be derived from each other.
	 */
	public static int resIdA = 2131558428;
	public static int resIdB = 2131558429;
	public static int resIdC = 2131558430;
	public static int resIdD = 2131558431;
	public static int resIdE = 2131558432;
	public static int resIdF = 2131558433;
	public static int resIdG = 2131558434;
	public static int resIdH = 2131558435;
	public static int resIdI = 2131558436;
	public static int resIdJ = 2131558437;
	public static int resIdK = 2131558438;
	public static int resIdL = 2131558439;
	public static int resIdM = 2131558440;
	public static int resIdN = 2131558441;
	public static int resIdO = 2131558443;
	public static int resIdP = 2131558446;
	public static int resIdQ = 2131558463;
	public static int resIdR = 2131558468;
	public static int resIdS = 2131558469;
	public static int resIdT = 2131558470;
	public static int resIdU = 2131558471;
	public static int resIdV = 2131558472;
	public static int resIdW = 2131558473;
	public static int resIdX = 2131558474;
	public static int resIdY = 2131558475;
	public static int resIdZ = 2131558476;

}
