/*
 * Robolectric unit tests of helpers that run without a device: saved backgrounds, the current
 * member's mbrsep, the alert bitmask, usage-alert validation, the app name, and user ID and name
 * validation. Several tests set static shared state (AccountDtls, AppSettingsPOJO,
 * MainActivity.pos) before asserting, because the helpers read that state instead of taking it as
 * arguments.
 */
package com.dravarel.smartapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravarel.smartapps.pojo.AccountDtls;
import com.dravarel.smartapps.pojo.AccountMember;
import com.dravarel.smartapps.pojo.AlertDtls;
import com.dravarel.smartapps.pojo.AlertItem;
import com.dravarel.smartapps.pojo.AppSettingsPOJO;
import com.dravarel.smartapps.util.Utils;
import com.dravarel.smartapps.util.Validate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void savedBackgroundReplacesEachDefault() {
		// Before anything is saved, each getter returns its own default.
		Utils utils = Utils.getInstance();
		assertEquals("@drawable/bg_login_1_small", utils.getPrefBackground(ctx));
		assertEquals("@drawable/coast_background", utils.getPrefBackgroundLoginCoast(ctx));
		// Saving through a separate Utils changes what the getInstance object reads, so the saved
		// value lives outside the instance, and one saved value overrides both defaults.
		new Utils().setPrefBackground(ctx, "@drawable/mine");
		assertEquals("@drawable/mine", utils.getPrefBackground(ctx));
		assertEquals("@drawable/mine", utils.getPrefBackgroundLoginCoast(ctx));
	}

	@Test
	public void currentMbrSepFollowsPos() {
		// An empty member list gives "" rather than an exception.
		AccountDtls.getAccountDtls().setMemberList(new ArrayList());
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
		for (String sep : new String[] {"1", "2"}) {
			AccountMember member = new AccountMember();
			member.setMemberSep(sep);
			AccountDtls.getAccountDtls().getMemberList().add(member);
		}
		// Index 1 picks the second member, whose sep is "2".
		MainActivity.pos = 1;
		assertEquals("2", Utils.getInstance().getCurrentMbrSep());
		// Index 2 is past the two-member list, and the result is "" too.
		MainActivity.pos = 2;
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
	}

	@Test
	public void alertDeliveryBitmask() {
		AlertItem alert = new AlertItem();
		// Sms, push and voice on with email off: the expected "13" is 1 + 4 + 8, so flag 4 reads
		// as set and flag 2 as unset.
		Utils.setCheckTypeEnable(alert, true, false, true, true);
		assertEquals("13", alert.getAlertType());
		assertTrue(Utils.getCheckTypeEnable(alert.getAlertType(), 4));
		assertFalse(Utils.getCheckTypeEnable(alert.getAlertType(), 2));
	}

	private String validate(String id, boolean voice, String thresh, String unit) {
		AlertDtls alerts = new AlertDtls();
		// An alert with id "none" goes first, so each case also passes over an item that must
		// yield no message.
		AlertItem skipped = new AlertItem();
		skipped.setAlertId("none");
		alerts.getAlertList().add(skipped);
		AlertItem item = new AlertItem();
		item.setAlertId(id);
		item.setVoiceChecked(voice);
		item.setShowTwoCriteria(true);
		item.setCriteriathresh(thresh);
		item.setCriteriaunit(unit);
		alerts.getAlertList().add(item);
		String message = Utils.validateUsgAlertList(ctx, alerts);
		// Returning the threshold after a pass shows whether validation rewrote it.
		return message == null ? "valid " + item.getCriteriathresh() : message;
	}

	@Test
	public void usageAlertMessages() {
		// Both settings are static. Every case up to the last runs with thirdParam_128 at 0; the
		// last runs after it is switched to 1.
		AppSettingsPOJO.getAppSetings().setParam498(1);
		AppSettingsPOJO.getAppSetings().setThirdParam_128(0);
		assertEquals("Energy Usage Alert Threshold: The required field is empty.", validate("12", true, "", ""));
		// A unit of "Select" counts as no unit.
		assertEquals("High Usage Alert Unit: The required field is empty.", validate("38", true, "5", "Select"));
		// The threshold is read as 1234.5, which is over the 999.99 limit this id expects.
		assertEquals("Low Usage Alert (Daily) Threshold: Value must be less than 999.99.", validate("32", true, "$1,234.5", "$"));
		assertEquals("Low Usage Alert (Hourly) Threshold: The value should be greater than zero.", validate("41", true, "0", "$"));
		// With a kWh unit, 12.5 for id 39 is rejected with the 1-through-99999 message.
		assertEquals("High Usage Alert (Hourly) Threshold: Must be 1 through 99999", validate("39", true, "12.5", "kWh"));
		// A valid dollar threshold is stored back with two decimals: "$12.5" becomes "12.50".
		assertEquals("valid 12.50", validate("40", true, "$12.5", "$"));
		// Text that is not a number fails with the same message as zero.
		assertEquals("Low Usage Alert (Monthly) Threshold: The value should be greater than zero.", validate("40", true, "ten", "$"));
		// A null threshold counts as empty.
		assertEquals("Energy Usage Alert Threshold: The required field is empty.", validate("12", true, null, "$"));
		// With voice unchecked and id 99, no message results and "5" stays as typed.
		assertEquals("valid 5", validate("99", false, "5", ""));
		AppSettingsPOJO.getAppSetings().setThirdParam_128(1);
		// Once thirdParam_128 is 1, id 14 is rejected even with voice checked.
		assertEquals("High Energy Usage Alert: Select atleast one alert.", validate("14", true, "5", "kWh"));
	}

	@Test
	public void applicationName() {
		assertEquals("Member Services", Utils.getApplicationName(ctx));
	}

	@Test
	public void validateUserAndNames() {
		Validate validate = new Validate();
		// A blank ID counts as empty.
		assertEquals("User ID: The required field is empty.", validate.validateUserID(" "));
		// A digits-only ID is rejected, while "member1" passes with null.
		assertTrue(validate.validateUserID("12345").startsWith("User ID: Cannot contain all numeric"));
		assertNull(validate.validateUserID("member1"));
		// With no user name, first and last names are both required, and null and "" give the same
		// message.
		AccountDtls.getAccountDtls().setUserName(null);
		assertEquals("First Name:  The required field is empty.", validate.validateFirstName(""));
		assertEquals("Last Name:  The required field is empty.", validate.validateLastName(null));
		// Once a user name is set, an empty first name passes.
		AccountDtls.getAccountDtls().setUserName("Jordan");
		assertNull(new Validate().validateFirstName(""));
	}
}
