/*
 * Tablet-sized change-password screen that places ChangePasswordDialog as a fragment inside
 * fragment_layout_xlarge. It registers itself as the current instance, sets
 * Data.Account.currentActivity to 32 and sets the title. It reacts to orientation changes by
 * setting Data.Account.potrait and switching layouts.
 */
package com.dravarel.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.dialog.ChangePasswordDialog;

public class ChangePassword_xlarge extends CountTimer {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity=32;
		init2("Change Password", intntValues);
		if (findViewById(R.id.fragmentContainer) != null) {
			// Skipping the add after recreation avoids a second copy next to the fragment that the
			// manager restores.
			if (savedInstanceState != null) {
				return;
			}

			ChangePasswordDialog firstFragment = new ChangePasswordDialog();
			firstFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();

		}
	}

	@Override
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
