/*
 * Shows the member's communications as a one-column list, with one text line for each row of the
 * JSON in the "answer" argument.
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
 * The member's communications from the server's answer: date, subject and status.
 */
public class CSCase_Detail extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				Services.rows(getArguments().getString("answer"), "date", "subject", "status")));
		return list;
	}
}
