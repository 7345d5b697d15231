/*
 * Drives the app's screens under Robolectric, talking to a Python server script run as a separate
 * process on local port 8765. Each test signs in through MainActivity and follows each started
 * intent to the next screen. It checks dialog messages and rendered text along the way. The
 * helpers chain: signIn fills and clicks the form, next checks and builds the started screen, and
 * menu clicks a menu row before calling next. AsyncTasks run inline and the main looper is idled
 * after each click, so results exist before any assertion reads them.
 */
package com.dravarel.smartapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.util.MenuActionType;
import com.dravarel.smartapps.xlarge.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;

/** Each job as a user reaches it, against the server stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Started fresh before every test and destroyed after it, so no server process carries over
	 * between tests.
	 */
	private Process server;

	@Before
	public void startServer() throws Exception {
		server = new ProcessBuilder("python3", "stubs/server.py").redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Polls until a connection succeeds, up to 100 tries 100 ms apart, about ten seconds;
		// after the last failure setup simply continues.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", 8765)) {
				break;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		// Runs each AsyncTask body on the calling thread, so network work finishes during the
		// click rather than on a background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() throws Exception {
		// waitFor blocks until the process has exited, so the port is released before the next
		// test starts its own server.
		server.destroy();
		server.waitFor();
	}

	/**
	 * Runs every queued main-thread task, including posted AsyncTask results and dialog display.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the most recent dialog, so it must be called right after the action that showed it; an
	 * earlier dialog would otherwise be read.
	 */
	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void submit(View form, int[] fields, String... texts) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(texts[i]);
		}
		// The sign-in screen has a signIn button and other forms use submit, so whichever exists
		// is clicked.
		form.findViewById(form.findViewById(R.id.signIn) == null ? R.id.submit : R.id.signIn).performClick();
		idle();
	}

	private static MainActivity signIn(String userId, String password) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		submit(main.getWindow().getDecorView(), new int[] {R.id.userId, R.id.password}, userId, password);
		return main;
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static AccountInfo_xlarge member(int position) {
		// Each call builds a new MainActivity and signs in again, so one test can reach several
		// members independently.
		MainActivity main = signIn("member1", "Spring2026");
		((ListView) main.findViewById(R.id.memberList)).performItemClick(null, position, 0);
		return next(main, AccountInfo_xlarge.class);
	}

	/**
	 * The menu row position is taken from the enum ordinal, so this relies on the menu list being
	 * in MenuActionType order.
	 */
	private static <T extends Activity> T menu(CountTimer screen, MenuActionType type, Class<T> next) {
		((ListView) screen.findViewById(R.id.menuList)).performItemClick(null, type.ordinal(), 0);
		idle();
		return next(screen, next);
	}

	private static View content(FragmentActivity screen) {
		return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
	}

	/**
	 * List rows are rendered through the adapter and read recursively, one line per row; a row
	 * view that is neither a TextView nor a ListView throws ClassCastException.
	 */
	private static String shown(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		ListView list = (ListView) view;
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.append(shown(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return rows.toString();
	}

	@Test
	public void signInAndAccountInfo() {
		// Each failed sign-in builds its own MainActivity and reads the dialog it raised before
		// the next attempt.
		signIn("", "x");
		assertEquals("User ID: The required field is empty.", message());
		signIn("member1", "");
		assertEquals("Password: The required field is empty.", message());
		signIn("member1", "Wrong");
		assertEquals("The user ID or password is not correct.", message());
		AccountInfo_xlarge info = member(1);
		// Selecting row 1 is expected to set the shared static member number that later screens
		// receive.
		assertEquals("1001-02", Data.Account.membersep);
		assertEquals("Account Info", info.getTitle());
		assertEquals("User: Jordan Avery\nMember: Barn\nMember number: 1001-02", shown(content(info)));
	}

	@Test
	public void menuRotationAndCountDown() {
		AccountInfo_xlarge info = member(1);
		ChangePassword_xlarge screen = menu(info, MenuActionType.ChangePassword, ChangePassword_xlarge.class);
		assertEquals("1001-02", screen.getIntent().getStringExtra("mbrsep"));
		assertEquals(1, screen.getIntent().getIntExtra("position", 0));
		LinearLayout frame = screen.findViewById(R.id.frame);
		assertEquals(LinearLayout.VERTICAL, frame.getOrientation());
		Configuration config = new Configuration(screen.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		screen.onConfigurationChanged(config);
		assertEquals(LinearLayout.HORIZONTAL, frame.getOrientation());
		// Advancing the clock by the full session length lets the CountTimer expire, which
		// finishes the screen and starts MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CountTimer.SESSION_MILLIS));
		assertTrue(screen.isFinishing());
		next(screen, MainActivity.class);
	}

	@Test
	public void ledgerCommunicationsAndBudget() {
		Account_Ledger_xlarge ledger = menu(member(0), MenuActionType.AccountLedger, Account_Ledger_xlarge.class);
		// The last column is a running balance: 142.10 minus 100.00 gives 42.10, then adding
		// 118.45 gives 160.55.
		assertEquals("2026-09-01   Bill   142.10   142.10\n2026-09-15   Payment   -100.00   42.10\n"
				+ "2026-10-01   Bill   118.45   160.55\n", shown(content(ledger)));
		CSCase_Detail_xlarge cases = menu(member(1), MenuActionType.MemberCommunications, CSCase_Detail_xlarge.class);
		assertEquals("Utility Communications", cases.getTitle());
		assertEquals("2026-09-12   New rate schedule   Closed\n", shown(content(cases)));
		BudgetBilling_xlarge budget = menu(member(0), MenuActionType.BudgetBilling, BudgetBilling_xlarge.class);
		assertEquals("Budget amount: $117.92\nBased on the last 12 bills", shown(budget.findViewById(R.id.budgetText)));
		budget = menu(member(1), MenuActionType.BudgetBilling, BudgetBilling_xlarge.class);
		assertEquals("Budget amount: $48.81\nBased on the last 4 bills", shown(budget.findViewById(R.id.budgetText)));
	}

	@Test
	public void changePassword() {
		View form = content(menu(member(0), MenuActionType.ChangePassword, ChangePassword_xlarge.class));
		int[] fields = {R.id.currentPassword, R.id.newPassword, R.id.confirmPassword};
		submit(form, fields, "Spring2026", "Autumn2026", "");
		assertEquals("Password: The required field is empty.", message());
		submit(form, fields, "Spring2026", "Autumn2026", "Autumn2027");
		assertEquals("Confirm Password: Does not match the new password.", message());
		submit(form, fields, "Wrong", "Autumn2026", "Autumn2026");
		assertEquals("The current password is not correct.", message());
		submit(form, fields, "Spring2026", "Autumn2026", "Autumn2026");
		assertEquals("Your password has been changed.", message());
		// After the change the old password is rejected and the new one signs in, showing both
		// members.
		signIn("member1", "Spring2026");
		assertEquals("The user ID or password is not correct.", message());
		MainActivity main = signIn("member1", "Autumn2026");
		assertEquals(2, ((ListView) main.findViewById(R.id.memberList)).getCount());
	}

	private static String details(Arrangements_xlarge screen, int row) {
		ListView list = screen.findViewById(R.id.arrangementsList);
		// Clicking a freshly built row view is expected to open a dialog listing that
		// arrangement's installments.
		list.getAdapter().getView(row, null, list).performClick();
		idle();
		return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	@Test
	public void arrangements() {
		Arrangements_xlarge list = menu(member(1), MenuActionType.Arrangements, Arrangements_xlarge.class);
		assertEquals("1002   $80.00   Completed\n", shown(list.findViewById(R.id.arrangementsList)));
		assertEquals("[2026-05-01   40.00, 2026-06-01   40.00]", details(list, 0));
		View form = content(menu(list, MenuActionType.PaymentArrangement, CreateArrangements_xlarge.class));
		int[] fields = {R.id.amount, R.id.installments};
		submit(form, fields, "$100.00", "");
		assertEquals("Installments: The required field is empty.", message());
		submit(form, fields, "$100.00", "3");
		assertEquals("Arrangement 1003 created.", shown(form.findViewById(R.id.result)));
		list = menu(list, MenuActionType.Arrangements, Arrangements_xlarge.class);
		assertEquals("1002   $80.00   Completed\n1003   $100.00   Active\n", shown(list.findViewById(R.id.arrangementsList)));
		// Dates depend on when the arrangement is made, so only amounts are fixed: 100.00 split
		// three ways gives 33.33 each with one cent left over, and that cent goes to the first
		// installment as 33.34.
		assertTrue(details(list, 1).matches("\\[\\S+   33.34, \\S+   33.33, \\S+   33.33]"));
	}
}
