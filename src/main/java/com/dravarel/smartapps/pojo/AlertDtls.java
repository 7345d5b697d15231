package com.dravarel.smartapps.pojo;

import java.util.ArrayList;

/**
 * The alerts that Utils.validateUsgAlertList checks; the alert screen fills them.
 */
public class AlertDtls {

	private ArrayList<AlertItem> alertList = new ArrayList<AlertItem>();

	public ArrayList<AlertItem> getAlertList() { return alertList; }
}
