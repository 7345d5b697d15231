/*
 * Sign-in screen that also lists the account's members. Sign-in validates the inputs and runs
 * LoginServices in the background, which fills AccountDtls and then calls showMembers. Tapping a
 * member stores its index in pos, derives its mbrsep from that index and opens the tablet account
 * screen with both values as extras.
 */
package com.dravarel.smartapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dravarel.smartapps.pojo.AccountDtls;
import com.dravarel.smartapps.services.LoginServices;
import com.dravarel.smartapps.services.Services;
import com.dravarel.smartapps.util.Utils;
import com.dravarel.smartapps.util.Validate;
import com.dravarel.smartapps.xlarge.AccountInfo_xlarge;

import java.util.HashMap;

/**
 * Sign in, then pick a member of the account.
 */
public class MainActivity extends Activity {

	/** The chosen member's index in AccountDtls' member list. */
	public static int pos;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.signIn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String userId = ((EditText) findViewById(R.id.userId)).getText().toString();
				String password = ((EditText) findViewById(R.id.password)).getText().toString();
				String error = new Validate().validateUserID(userId);
				// The password is checked only when the user ID passed, so at most one message
				// appears, and a user ID message comes first.
				if (error == null && password.length() == 0) {
					error = "Password: The required field is empty.";
				}
				if (error != null) {
					Services.showMessage(MainActivity.this, error);
					return;
				}
				HashMap values = new HashMap();
				values.put("userId", userId);
				values.put("password", password);
				// The request runs off the main thread. The member list appears only after a good
				// answer, when LoginServices calls showMembers.
				new LoginServices(MainActivity.this, values).execute();
			}
		});
		((ListView) findViewById(R.id.memberList)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// pos has to be set first because getCurrentMbrSep reads the member at
				// MainActivity.pos, as HelpersTest shows.
				pos = position;
				Data.Account.membersep = Utils.getInstance().getCurrentMbrSep();
				startActivity(new Intent(MainActivity.this, AccountInfo_xlarge.class)
						.putExtra("mbrsep", Data.Account.membersep).putExtra("position", position));
			}
		});
	}

	/**
	 * LoginServices calls this after it replaces the member list. Each row's text comes from
	 * AccountMember.toString: the name, then the mbrsep in parentheses.
	 */
	public void showMembers() {
		((ListView) findViewById(R.id.memberList)).setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, AccountDtls.getAccountDtls().getMemberList()));
	}
}
