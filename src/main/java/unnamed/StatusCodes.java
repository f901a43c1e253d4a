/*
 * Holds numeric status codes as public short fields, each named after its own value; none is
 * final, so any caller can reassign them.
 */
package unnamed;

public class StatusCodes {
	
	/**
	 * Every value here fits in a short, whose maximum is 32767.
	 */
	public static short CODE_201 = 201;
	public static short CODE_202 = 202;
	public static short CODE_203 = 203;
	public static short CODE_301 = 301;
	public static short CODE_302 = 302;
	public static short CODE_303 = 303;
	public static short CODE_304 = 304;
	public static short CODE_305 = 305;
	
	public static short CODE_321 = 321;
	public static short CODE_322 = 322;
	public static short CODE_323 = 323;
	
	public static short CODE_333 = 333;
	public static short CODE_334 = 334;
	public static short CODE_335 = 335;
	public static short CODE_338 = 338;
	public static short CODE_339 = 339;
	
	public static short CODE_265 = 265;
	public static short CODE_268 = 268;
	
	public static short CODE_365 = 365;
	public static short CODE_366 = 366;
}
