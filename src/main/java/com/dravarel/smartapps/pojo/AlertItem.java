/*
 * Holds one alert's settings: its id, a type string, four delivery check flags, whether two
 * criteria are shown, and the threshold and unit that Utils.validateUsgAlertList checks.
 */
package com.dravarel.smartapps.pojo;

public class AlertItem {

	private String alertId;
	/**
	 * Utils.setCheckTypeEnable writes the checked channels here as a decimal bitmask string.
	 * HelpersTest expects sms, push and voice on with email off to give "13", which is 1 + 4 + 8.
	 */
	private String alertType;
	private boolean smsChecked, emailChecked, pushChecked, voiceChecked, showTwoCriteria;
	/**
	 * Threshold and unit start empty rather than null. HelpersTest shows that validation may
	 * rewrite the threshold, turning "$12.5" into "12.50".
	 */
	private String criteriathresh = "";
	private String criteriaunit = "";

	public String getAlertId() { return alertId; }
	public void setAlertId(String alertId) { this.alertId = alertId; }
	public String getAlertType() { return alertType; }
	public void setAlertType(String alertType) { this.alertType = alertType; }
	public boolean isSmsChecked() { return smsChecked; }
	public void setSmsChecked(boolean smsChecked) { this.smsChecked = smsChecked; }
	public boolean isEmailChecked() { return emailChecked; }
	public void setEmailChecked(boolean emailChecked) { this.emailChecked = emailChecked; }
	public boolean isPushChecked() { return pushChecked; }
	public void setPushChecked(boolean pushChecked) { this.pushChecked = pushChecked; }
	public boolean isVoiceChecked() { return voiceChecked; }
	public void setVoiceChecked(boolean voiceChecked) { this.voiceChecked = voiceChecked; }
	public boolean isShowTwoCriteria() { return showTwoCriteria; }
	public void setShowTwoCriteria(boolean showTwoCriteria) { this.showTwoCriteria = showTwoCriteria; }
	public String getCriteriathresh() { return criteriathresh; }
	public void setCriteriathresh(String criteriathresh) { this.criteriathresh = criteriathresh; }
	public String getCriteriaunit() { return criteriaunit; }
	public void setCriteriaunit(String criteriaunit) { this.criteriaunit = criteriaunit; }
}
