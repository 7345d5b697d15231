/*
 * Keeps one shared list of arrangement items, which ArrangementsServices refills and
 * ArrangementsListAdapter shows.
 */
package com.dravarel.smartapps.pojo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The chosen member's payment arrangements, filled by ArrangementsServices.
 */
public class ArrangementsPojo {

	private static final ArrangementsPojo arrangementsPojo = new ArrangementsPojo();
	private ArrayList arrangementItems = new ArrayList();

	/**
	 * The context is not used; every caller gets the same instance.
	 */
	public static ArrangementsPojo getArrangementsPojo(Context ctx) {
		return arrangementsPojo;
	}

	public ArrayList getArrangementItems() { return arrangementItems; }
}
