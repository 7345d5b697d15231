/*
 * Lists the arrangements held in the shared ArrangementsPojo, one text row each, and reports a
 * tapped row's index to the listener given at construction.
 */
package com.dravarel.smartapps.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravarel.smartapps.pojo.ArrangementItem;
import com.dravarel.smartapps.pojo.ArrangementsPojo;

/**
 * One row an arrangement of ArrangementsPojo: number, amount and status; a tap calls the listener
 * with the row's index.
 */
public class ArrangementsListAdapter extends ArrayAdapter<ArrangementItem> {

	public interface ArrangementsDtlsListener {
		void onArrangementsDtls(int index);
	}

	private ArrangementsDtlsListener listener;

	public ArrangementsListAdapter(Context context, ArrangementsDtlsListener listener) {
		// ArrayAdapter keeps the shared list itself, so the adapter shows whatever
		// ArrangementsServices last loaded.
		super(context, android.R.layout.simple_list_item_1, ArrangementsPojo.getArrangementsPojo(context).getArrangementItems());
		this.listener = listener;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses the simple_list_item_1 TextView. Its text is then
		// replaced, for example "A12   $50.00   Open".
		TextView row = (TextView) super.getView(position, convertView, parent);
		ArrangementItem item = getItem(position);
		row.setText(item.getArrangeNbr() + "   $" + item.getAmount() + "   " + item.getStatus());
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// position indexes both the adapter and ArrangementsPojo's list, so the listener
				// can fetch the same item.
				listener.onArrangementsDtls(position);
			}
		});
		return row;
	}
}
