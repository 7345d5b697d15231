/*
 * Holds one account member's mbrsep and name as read from the sign-in answer.
 */
package com.dravarel.smartapps.pojo;

public class AccountMember {

	private String memberSep;
	private String memberName;

	public String getMemberSep() { return memberSep; }
	public void setMemberSep(String memberSep) { this.memberSep = memberSep; }
	public String getMemberName() { return memberName; }
	public void setMemberName(String memberName) { this.memberName = memberName; }

	/**
	 * This is the text of each row in MainActivity's member list; name "Home" and sep "1001" give
	 * "Home (1001)".
	 */
	public String toString() {
		return memberName + " (" + memberSep + ")";
	}
}
