/*
 * Shows the member's ledger as a one-column list, with one text line for each row of the JSON held
 * in the "answer" argument.
 */
package com.dravarel.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravarel.smartapps.services.Services;

/**
 * The member's ledger from the server's answer: date, description, amount and running balance.
 */
public class AccountLedger extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		// Services.rows joins each row's date, description, amount and balance with spaces. A
		// malformed answer yields an empty list rather than an exception.
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				Services.rows(getArguments().getString("answer"), "date", "description", "amount", "balance")));
		return list;
	}
}
