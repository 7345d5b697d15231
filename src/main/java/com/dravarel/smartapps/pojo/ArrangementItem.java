/*
 * Holds one arrangement row as strings: its number, amount and status. ArrangementsServices reads
 * it from the server and ArrangementsListAdapter shows it.
 */
package com.dravarel.smartapps.pojo;

public class ArrangementItem {

	private String arrangeNbr;
	private String amount;
	private String status;

	public String getArrangeNbr() { return arrangeNbr; }
	public void setArrangeNbr(String arrangeNbr) { this.arrangeNbr = arrangeNbr; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
}
