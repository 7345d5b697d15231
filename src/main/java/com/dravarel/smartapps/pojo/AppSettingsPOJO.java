/*
 * Keeps two integer settings from the sign-in answer in one shared instance. LoginServices writes
 * them, and the usage-alert validation result depends on them.
 */
package com.dravarel.smartapps.pojo;

/**
 * The utility's settings from sign-in.
 */
public class AppSettingsPOJO {

	/**
	 * A single instance is created eagerly; both values stay 0 until sign-in sets them.
	 */
	private static final AppSettingsPOJO appSetings = new AppSettingsPOJO();
	private int param498;
	private int thirdParam_128;

	public static AppSettingsPOJO getAppSetings() {
		return appSetings;
	}

	public int getParam498() { return param498; }
	public void setParam498(int param498) { this.param498 = param498; }
	public int getThirdParam_128() { return thirdParam_128; }
	public void setThirdParam_128(int thirdParam_128) { this.thirdParam_128 = thirdParam_128; }
}
