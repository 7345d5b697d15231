/*
 * Fetches one arrangement's installments from the server page arrangementDetails and lists them in
 * a dialog instead of opening a screen.
 */
package com.dravarel.smartapps.services;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows the installments of the arrangement arrangeNbr in a dialog.
 */
public class ArrangementsDetailsServices extends Services {

	public ArrangementsDetailsServices(Activity activity, HashMap intntValues) {
		super(activity, intntValues, "arrangementDetails", null);
	}

	protected void onAnswer(JSONObject answer) {
		// intntValues must hold "arrangeNbr" for the title. Each dialog item is a row's due date
		// and amount joined by spaces.
		new AlertDialog.Builder(activity).setTitle("Arrangement " + intntValues.get("arrangeNbr"))
				.setItems(rows(answer.toString(), "dueDate", "amount").toArray(new String[0]), null)
				.setPositiveButton("OK", null).show();
	}
}
