/*
 * Tablet-sized list of payment arrangements. onCreate reads mbrsep and position from the launching
 * intent into a fresh intntValues map, sets the title and binds an ArrangementsListAdapter.
 * Tapping a row goes through arrangementsDtlsListener, which adds that arrangement's number to the
 * same map and starts ArrangementsDetailsServices with it. A configuration change binds a new
 * adapter before switching layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.adapters.ArrangementsListAdapter;
import com.dravarel.smartapps.pojo.ArrangementItem;
import com.dravarel.smartapps.pojo.ArrangementsPojo;
import com.dravarel.smartapps.services.ArrangementsDetailsServices;

import java.util.HashMap;

public class Arrangements_xlarge extends CountTimer{
	private ListView arrangementsListView;

	private ArrangementsListAdapter.ArrangementsDtlsListener arrangementsDtlsListener=new ArrangementsListAdapter.ArrangementsDtlsListener(){
		// index is used directly on ArrangementsPojo's item list, so it must match the adapter's
		// row order. The arrangeNbr entry stays in the shared map after this call.
		public void onArrangementsDtls(int index) {
			ArrangementItem arrangementItem=(ArrangementItem) ArrangementsPojo.getArrangementsPojo(Arrangements_xlarge.this).
					getArrangementItems().get(index);
			intntValues.put("arrangeNbr",arrangementItem.getArrangeNbr());
			new ArrangementsDetailsServices(Arrangements_xlarge.this, intntValues ).execute();
		}
		
	};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_arrangement);
		curentInstance=this;
		Data.Account.currentActivity=25;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			mbrsep                     = extras.getString("mbrsep");
			// position may arrive as a string or as an int. For an int extra, getString returns
			// null, parseInt throws, and the catch reads the value with getInt instead.
			try {
				pos = Integer.parseInt( extras.getString("position") );
			}
			catch ( Exception ex ) {
				pos = extras.getInt("position");

			}

		}
		intntValues = new HashMap();
		try {
			intntValues.put("mbrsep", mbrsep);
			intntValues.put("position", pos);

		}
		catch(SecurityException se)
		{
			se.printStackTrace();
		}
		
			init2(getString(R.string.arrangements_screen_title), intntValues);
			arrangementsListView=findViewById(R.id.arrangementsList);
			arrangementsListView.setAdapter(new ArrangementsListAdapter(this,arrangementsDtlsListener));

			

		
		
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The list gets a fresh adapter on every configuration change, before the layout switch.
		arrangementsListView.setAdapter(new ArrangementsListAdapter(this,arrangementsDtlsListener));
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Data.Account.potrait=false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait=true;
			changeOrientationLayoutPortrait2();
		}
	}

	
}
