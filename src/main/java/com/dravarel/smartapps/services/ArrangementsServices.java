/*
 * Fetches the member's arrangements from the server page arrangements and copies each row into the
 * shared ArrangementsPojo list. It then opens Arrangements_xlarge through the base onAnswer, with
 * the answer attached as an extra.
 */
package com.dravarel.smartapps.services;

import android.app.Activity;

import com.dravarel.smartapps.pojo.ArrangementItem;
import com.dravarel.smartapps.pojo.ArrangementsPojo;
import com.dravarel.smartapps.xlarge.Arrangements_xlarge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fills ArrangementsPojo with the member's arrangements and opens Arrangements_xlarge.
 */
public class ArrangementsServices extends Services {

	public ArrangementsServices(Activity activity, HashMap intntValues) {
		super(activity, intntValues, "arrangements", Arrangements_xlarge.class);
	}

	protected void onAnswer(JSONObject answer) throws JSONException {
		ArrayList items = ArrangementsPojo.getArrangementsPojo(activity).getArrangementItems();
		// The list is cleared first, so a second fetch replaces the first rather than appending to
		// it.
		items.clear();
		JSONArray rows = answer.getJSONArray("rows");
		// A row missing any of the three keys throws. Services then logs the exception, the rows
		// read so far stay in the list, and no screen opens.
		for (int i = 0; i < rows.length(); i++) {
			ArrangementItem item = new ArrangementItem();
			item.setArrangeNbr(rows.getJSONObject(i).getString("arrangeNbr"));
			item.setAmount(rows.getJSONObject(i).getString("amount"));
			item.setStatus(rows.getJSONObject(i).getString("status"));
			items.add(item);
		}
		// Runs last, so the list is full before the new screen and its adapter read it.
		super.onAnswer(answer);
	}
}
