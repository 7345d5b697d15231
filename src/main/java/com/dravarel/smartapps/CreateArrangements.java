/*
 * Inflates the arrangement form. On submit it checks both fields and posts them, with the member's
 * mbrsep, to the server page createArrangement. It then writes the returned arrangement number
 * into the form's result view. Because the request runs through Services, an error answer shows a
 * dialog and never reaches onAnswer.
 */
package com.dravarel.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravarel.smartapps.services.Services;
import com.dravarel.smartapps.util.UtilMethods;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Form for a new payment arrangement: the amount and the number of monthly installments.
 */
public class CreateArrangements extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View form = inflater.inflate(R.layout.create_arrangement_form, container, false);
		form.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String amount = ((EditText) form.findViewById(R.id.amount)).getText().toString().trim();
				String installments = ((EditText) form.findViewById(R.id.installments)).getText().toString().trim();
				// Both fields are trimmed first, so a field holding only spaces counts as empty.
				// When both are empty, the message names Amount.
				if (amount.length() == 0 || installments.length() == 0) {
					Services.showMessage(getActivity(), (amount.length() == 0 ? "Amount" : "Installments") + ": The required field is empty.");
					return;
				}
				HashMap values = new HashMap();
				values.put("mbrsep", getArguments().getString("mbrsep"));
				// getdecimal strips everything except digits, dots and minus signs, so "$1,250.00"
				// is sent as "1250.00".
				values.put("amount", new UtilMethods(getActivity()).getdecimal(amount));
				values.put("installments", installments);
				// Passing null as the screen works only because onAnswer is overridden here and
				// opens nothing.
				new Services(getActivity(), values, "createArrangement", null) {
					protected void onAnswer(JSONObject answer) throws JSONException {
						((TextView) form.findViewById(R.id.result)).setText("Arrangement " + answer.getString("arrangeNbr") + " created.");
					}
				}.execute();
			}
		});
		return form;
	}
}
