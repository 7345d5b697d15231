/*
 * Posts userId and password to the server page login. On a good answer it loads the session's
 * shared state: the user name and member list into AccountDtls, two settings into AppSettingsPOJO
 * and every menu string into Menus. It then asks MainActivity to list the members.
 */
package com.dravarel.smartapps.services;

import android.app.Activity;

import com.dravarel.smartapps.MainActivity;
import com.dravarel.smartapps.pojo.AccountDtls;
import com.dravarel.smartapps.pojo.AccountMember;
import com.dravarel.smartapps.pojo.AppSettingsPOJO;
import com.dravarel.smartapps.pojo.Menus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Signs in with userId and password, fills AccountDtls, AppSettingsPOJO and Menus, and shows the
 * members.
 */
public class LoginServices extends Services {

	/**
	 * The activity must be a MainActivity because onAnswer casts it to call showMembers.
	 */
	public LoginServices(Activity activity, HashMap intntValues) {
		super(activity, intntValues, "login", null);
	}

	protected void onAnswer(JSONObject answer) throws JSONException {
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		accountDtls.setUserName(answer.getString("userName"));
		// A new list replaces the old one rather than being appended to, so indexes refer to this
		// sign-in's members.
		ArrayList memberList = new ArrayList();
		JSONArray members = answer.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			AccountMember member = new AccountMember();
			member.setMemberSep(members.getJSONObject(i).getString("mbrsep"));
			member.setMemberName(members.getJSONObject(i).getString("name"));
			memberList.add(member);
		}
		accountDtls.setMemberList(memberList);
		// A missing "settings" or "menus" key throws after AccountDtls is already updated;
		// Services logs it and the members are not listed.
		JSONObject settings = answer.getJSONObject("settings");
		AppSettingsPOJO.getAppSetings().setParam498(settings.getInt("param498"));
		AppSettingsPOJO.getAppSetings().setThirdParam_128(settings.getInt("thirdParam_128"));
		JSONObject menus = answer.getJSONObject("menus");
		// Every key in "menus" is copied as a string, overwriting any value kept from an earlier
		// sign-in.
		for (Iterator<String> keys = menus.keys(); keys.hasNext();) {
			String key = keys.next();
			Menus.setMenuString(key, menus.getString(key));
		}
		((MainActivity) activity).showMembers();
	}
}
