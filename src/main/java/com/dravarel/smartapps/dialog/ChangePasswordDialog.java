/*
 * Dialog form for changing the password. It checks that all three fields are filled and that the
 * new password matches its confirmation. It then posts mbrsep with the current and new passwords
 * to the server page changePassword and shows the server's message. The confirmation itself is
 * checked only here and never sent.
 */
package com.dravarel.smartapps.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravarel.smartapps.R;
import com.dravarel.smartapps.services.Services;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Current, new and confirmed password; the server checks the current one and keeps the new one.
 */
public class ChangePasswordDialog extends DialogFragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View form = inflater.inflate(R.layout.change_password, container, false);
		form.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String current = ((EditText) form.findViewById(R.id.currentPassword)).getText().toString();
				String newPassword = ((EditText) form.findViewById(R.id.newPassword)).getText().toString();
				String confirm = ((EditText) form.findViewById(R.id.confirmPassword)).getText().toString();
				// Fields are not trimmed, so a space counts as a password. Any empty field gives
				// the same message.
				if (current.length() == 0 || newPassword.length() == 0 || confirm.length() == 0) {
					Services.showMessage(getActivity(), "Password: The required field is empty.");
					return;
				}
				// The comparison is exact and case-sensitive.
				if (!newPassword.equals(confirm)) {
					Services.showMessage(getActivity(), "Confirm Password: Does not match the new password.");
					return;
				}
				HashMap values = new HashMap();
				values.put("mbrsep", getArguments().getString("mbrsep"));
				values.put("currentPassword", current);
				values.put("newPassword", newPassword);
				// screen is null because onAnswer is overridden and no screen opens. An "error"
				// answer is shown by Services before onAnswer would run.
				new Services(getActivity(), values, "changePassword", null) {
					protected void onAnswer(JSONObject answer) throws JSONException {
						showMessage(activity, answer.getString("message"));
					}
				}.execute();
			}
		});
		return form;
	}
}
