package com.dravarel.smartapps;

/**
 * State shared by the screens of the signed-in session.
 */
public class Data {

	public static class Account {
		public static boolean inAccList;
		public static int currentActivity;
		public static boolean potrait;
		public static String membersep;
	}
}
