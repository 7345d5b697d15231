/*
 * Tablet-sized communications case detail screen that hosts the CSCase_Detail fragment. onCreate
 * takes mbrsep and position from the intent, falls back to Data.Account.membersep when mbrsep is
 * missing or empty, puts both into a fresh intntValues map and sets the title. The fragment is
 * added only on a first creation. Orientation changes set Data.Account.potrait and switch layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dravarel.smartapps.CSCase_Detail;
import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.pojo.Menus;

import java.util.HashMap;

public class CSCase_Detail_xlarge extends CountTimer{
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity=35;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mbrsep                     = extras.getString("mbrsep");
			// position is read only as an int here, so a position sent as a string gives getInt's
			// default of 0.
			pos                = extras.getInt("position");
		}
		if(mbrsep==null || mbrsep.length()==0)
			mbrsep=Data.Account.membersep;
		intntValues = new HashMap();
		intntValues.put("mbrsep", mbrsep);
		intntValues.put("position", pos);

        // A configured menu label for UtilityCommunications becomes the title. If it is null or
        // empty, the title falls back to "Member Communications".
        String utilityCommunications=Menus.getMenuString("UtilityCommunications");
        if(utilityCommunications==null || utilityCommunications.length()==0)
		init2("Member Communications", intntValues);
         else
            init2(utilityCommunications, intntValues);
		if (findViewById(R.id.fragmentContainer) != null) {
			if (savedInstanceState != null) {
				return;
			}

			CSCase_Detail firstFragment = new CSCase_Detail();
			firstFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();

		}


	}
	protected void onResume() {
		super.onResume();
		curentInstance = this;
	}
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
