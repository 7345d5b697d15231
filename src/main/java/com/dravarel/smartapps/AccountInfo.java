/*
 * Builds a plain text view naming the signed-in user and one member of the account. The member is
 * looked up in the shared AccountDtls list by the fragment argument "position", so sign-in must
 * already have filled that list.
 */
package com.dravarel.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravarel.smartapps.pojo.AccountDtls;
import com.dravarel.smartapps.pojo.AccountMember;

/**
 * The signed-in user and the chosen member (the argument "position").
 */
public class AccountInfo extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		// "position" indexes the list that LoginServices built; an index past its end throws here.
		AccountMember member = (AccountMember) accountDtls.getMemberList().get(getArguments().getInt("position"));
		TextView text = new TextView(getActivity());
		text.setText("User: " + accountDtls.getUserName() + "\nMember: " + member.getMemberName()
				+ "\nMember number: " + member.getMemberSep());
		return text;
	}
}
