/*
 * Tablet-sized account ledger screen that puts the AccountLedger fragment into
 * fragment_layout_xlarge on first creation. It registers itself as the current instance, sets
 * Data.Account.currentActivity to 15, and sets the title through init2 using the inherited
 * intntValues. Orientation changes set Data.Account.potrait and switch layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dravarel.smartapps.AccountLedger;
import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;

public class Account_Ledger_xlarge extends CountTimer {

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity=15;
		init2("Account Ledger", intntValues);
		// When the layout has no fragmentContainer, no fragment is shown. On recreation, the
		// restored fragment is reused instead of adding a second one.
		if (findViewById(R.id.fragmentContainer) != null) {
			if (savedInstanceState != null) {
				return;
			}

			AccountLedger firstFragment = new AccountLedger();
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

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			Data.Account.potrait=false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait=true;
			changeOrientationLayoutPortrait2();

		}
	}
}
