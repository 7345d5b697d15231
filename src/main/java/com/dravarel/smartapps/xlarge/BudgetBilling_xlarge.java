/*
 * Tablet-sized budget billing screen built on BudgetBillingUI. It registers itself as the current
 * instance, keeps the soft keyboard hidden and sets Data.Account.currentActivity to 21.
 */
package com.dravarel.smartapps.xlarge;

import android.os.Bundle;
import android.view.WindowManager;

import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.comnui.BudgetBillingUI;

public class BudgetBilling_xlarge extends BudgetBillingUI {
   
 boolean errHandling = false;
      String errMessage = null;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curentInstance = this;
        try {
	        // Exceptions from this block are swallowed, so a failure here can leave
	        // currentActivity unset.
	        getWindow().setSoftInputMode(
	        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	        Data.Account.currentActivity=21;
        }
        catch ( Exception ex ) {
        }

    }
    
     public void onResume() {
        super.onResume();
        curentInstance = this;
        
      
    }
    
}
