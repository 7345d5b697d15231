/*
 * Tablet budget billing screen. It lays out the shared menu through init2, then fills a text view
 * from the JSON "answer" extra that Services put on the intent.
 */
package com.dravarel.smartapps.comnui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.dravarel.smartapps.Data;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.util.MyLog;

import org.json.JSONObject;

/**
 * Budget billing: the member's budget amount from the server's answer and how many bills it rests on.
 */
public class BudgetBillingUI extends CountTimer {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.budget_billing);
		// intntValues is ready here because CountTimer.onCreate has already run.
		init2("Budget Billing", intntValues);
		try {
			// Any failure, including a missing "answer" extra or a missing "amount" or "bills"
			// key, is logged and leaves the text as the layout set it.
			JSONObject answer = new JSONObject(getIntent().getStringExtra("answer"));
			((TextView) findViewById(R.id.budgetText)).setText("Budget amount: $" + answer.getString("amount")
					+ "\nBased on the last " + answer.getInt("bills") + " bills");
		} catch (Exception e) {
			MyLog.print(e);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Records the orientation in the shared Data flag before re-laying the menu. Any
		// orientation other than landscape counts as portrait.
		Data.Account.potrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
		if (Data.Account.potrait) {
			changeOrientationLayoutPortrait2();
		} else {
			changeOrientationLayoutLandscape2();
		}
	}
}
