/*
 * Tablet-sized account information screen that hosts the AccountInfo fragment inside
 * fragment_layout_xlarge. onCreate records itself as the current instance, marks the screen in
 * Data.Account and in the stored menu selection, sets the title through init2, and adds the
 * fragment on a first launch. Orientation changes update the shared Data.Account.potrait flag
 * before switching layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dravarel.smartapps.AccountInfo;
import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.pojo.AppSharedPreferences;
import com.dravarel.smartapps.util.MenuActionType;

public class AccountInfo_xlarge extends CountTimer{


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Data.Account.inAccList=false;
		setContentView(R.layout.fragment_layout_xlarge);

		AppSharedPreferences applicationData = AppSharedPreferences.getSharedPreferences(getApplicationContext());
		// The menu is recorded by the enum constant's name, so this stores the string
		// "AccountInfo".
		applicationData.setSelectMenu(MenuActionType.AccountInfo.name());


		curentInstance = this;
		Data.Account.currentActivity=2;
		init2("Account Info", intntValues);
		if (findViewById(R.id.fragmentContainer) != null) {
			// After recreation the fragment manager restores the fragment that was already added,
			// so adding another here would stack a duplicate.
			if (savedInstanceState != null) {
				return;
			}

			AccountInfo firstFragment = new AccountInfo();
			firstFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();

		}
	}

	protected void onResume() {
		super.onResume();
		curentInstance = this;
		// init2 runs again on every resume. It is wrapped so that an exception is printed rather
		// than closing the screen.
		try {
			init2("Account Info", intntValues);
		} catch (Exception e) {
			e.printStackTrace();
		}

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
