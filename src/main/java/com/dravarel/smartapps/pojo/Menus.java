/*
 * Maps menu keys to strings from the sign-in answer in one static map. LoginServices adds the
 * entries; an unknown key returns null, and a repeated key keeps the latest value.
 */
package com.dravarel.smartapps.pojo;

import java.util.HashMap;

/**
 * The utility's menu strings from sign-in.
 */
public class Menus {

	private static final HashMap<String, String> menuStrings = new HashMap<String, String>();

	public static String getMenuString(String key) {
		return menuStrings.get(key);
	}

	public static void setMenuString(String key, String value) {
		menuStrings.put(key, value);
	}
}
