/*
 * Tablet-sized screen for creating a payment arrangement, using the create_arrangements layout.
 * onCreate reads mbrsep and position from the intent into a fresh intntValues map, then sets
 * currentActivity to 11 and the title. It adds a CreateArrangements fragment on first creation,
 * but only when the layout has a fragmentContainer. Orientation changes set Data.Account.potrait
 * and switch layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dravarel.smartapps.CreateArrangements;
import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;

import java.util.HashMap;

/**
 * Arrangements Activty class
 *
 */
public class CreateArrangements_xlarge extends CountTimer {

	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		/**
		 * Getting the selected values as inputs 
		 */
		setContentView(R.layout.create_arrangements);
		curentInstance=this;
		Data.Account.currentActivity=11;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			mbrsep                     = extras.getString("mbrsep");
			// A string position is parsed first. For an int extra, getString returns null, so
			// parseInt throws and getInt reads the value instead. Without extras, mbrsep and pos
			// keep their inherited values.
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
		
		
			init2("Payment Arrangement", intntValues);
		if (findViewById(R.id.fragmentContainer) != null) {
			if (savedInstanceState != null) {
				return;
			}

			CreateArrangements firstFragment = new CreateArrangements();
			firstFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();

		}

	}

	protected void onResume() {
		super.onResume();
		curentInstance=this;	
	}

	/**
	 * overrides the onConfigurationChanged method to change the orientation.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Data.Account.potrait=false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait=true;
			changeOrientationLayoutPortrait2();
		}
	
	}

}
