/*
 * Lazily creates one wrapper around the app's private preferences file and stores the selected
 * menu in it.
 */
package com.dravarel.smartapps.pojo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved preferences.
 */
public class AppSharedPreferences {

	private static AppSharedPreferences instance;
	private final SharedPreferences prefs;

	private AppSharedPreferences(Context ctx) {
		prefs = ctx.getSharedPreferences("com.dravarel.smartapps", Context.MODE_PRIVATE);
	}

	public static synchronized AppSharedPreferences getSharedPreferences(Context ctx) {
		if (instance == null) {
			// The application context is kept, so the singleton does not hold on to the activity
			// that first asked for it.
			instance = new AppSharedPreferences(ctx.getApplicationContext());
		}
		return instance;
	}

	public void setSelectMenu(String menu) {
		// apply commits to memory at once and writes to disk in the background without waiting.
		prefs.edit().putString("selectMenu", menu).apply();
	}
}
