package com.dravarel.smartapps.pojo;

import java.util.ArrayList;

/**
 * The signed-in user and the members of the account, filled by LoginServices.
 */
public class AccountDtls {

	private static final AccountDtls accountDtls = new AccountDtls();
	private String userName;
	private ArrayList memberList;

	public static AccountDtls getAccountDtls() {
		return accountDtls;
	}

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public ArrayList getMemberList() { return memberList; }
	public void setMemberList(ArrayList memberList) { this.memberList = memberList; }
}
