/*
 * Base activity of the tablet screens. onCreate reads mbrsep, position and a values map from the
 * intent extras, or builds the map from the first two. Subclasses then set their layout and call
 * init2, which fills the side menu and lays it out by orientation. A menu tap either fetches data
 * through a Services subclass or opens a screen directly, passing the same map along. A Handler
 * keeps a session countdown that onResume and every user interaction restart and onPause cancels;
 * when it fires, the app returns to sign-in.
 */
package com.dravarel.smartapps.actvtmangngservs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravarel.smartapps.MainActivity;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.services.ArrangementsServices;
import com.dravarel.smartapps.services.Services;
import com.dravarel.smartapps.util.MenuActionType;

import java.util.HashMap;

/**
 * Base of every tablet screen: title and side menu, layout by orientation, and the session
 * count-down, restarted by each user interaction, that ends the session when it runs out.
 */
public class CountTimer extends FragmentActivity {

	/**
	 * 15 minutes in milliseconds: 15 × 60 × 1000 = 900000.
	 */
	public static final long SESSION_MILLIS = 15 * 60 * 1000;
	public static Activity curentInstance;
	protected String mbrsep;
	protected int pos;
	protected HashMap intntValues;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Finishes the activity held in curentInstance and opens the sign-in screen. CLEAR_TOP removes
	 * any screens stacked above an existing MainActivity.
	 */
	private final Runnable sessionEnd = new Runnable() {
		public void run() {
			curentInstance.finish();
			startActivity(new Intent(curentInstance, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mbrsep = extras.getString("mbrsep");
			pos = extras.getInt("position");
			// A missing extra leaves the field at null or 0; a missing Bundle leaves all three
			// fields unset.
			intntValues = (HashMap) extras.getSerializable("intntValues");
		}
		// When no map came along, one is built from mbrsep and position, so init2 and later server
		// calls always get both keys.
		if (intntValues == null) {
			intntValues = new HashMap();
			intntValues.put("mbrsep", mbrsep);
			intntValues.put("position", pos);
		}
	}

	/**
	 * Opens a screen with mbrsep, position and the values themselves as extras.
	 */
	public static Intent screenIntent(Activity activity, Class screen, HashMap values) {
		// The whole map rides along as a Serializable extra. The next screen's onCreate therefore
		// gets back every key, including ones beyond mbrsep and position. "position" must hold an
		// Integer or be absent.
		return new Intent(activity, screen).putExtra("mbrsep", (String) values.get("mbrsep"))
				.putExtra("position", (Integer) values.get("position")).putExtra("intntValues", values);
	}

	/**
	 * The subclass must already have set a layout that contains menuList and frame, or the lookups
	 * below return null.
	 */
	public void init2(String title, final HashMap values) {
		setTitle(title);
		ListView menu = findViewById(R.id.menuList);
		menu.setAdapter(new ArrayAdapter<MenuActionType>(this, android.R.layout.simple_list_item_1, MenuActionType.values()));
		menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row index maps back to the entry because the adapter shows values() in the
				// same order.
				MenuActionType type = MenuActionType.values()[position];
				// Arrangements has a page, but it goes through ArrangementsServices, which fills
				// ArrangementsPojo before opening its screen.
				if (type == MenuActionType.Arrangements) {
					new ArrangementsServices(CountTimer.this, values).execute();
				} else if (type.page != null) {
					// Entries with a page fetch their data first; the base onAnswer then opens
					// type.screen with the answer attached.
					new Services(CountTimer.this, values, type.page, type.screen).execute();
				} else {
					startActivity(screenIntent(CountTimer.this, type.screen, values));
				}
			}
		});
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			changeOrientationLayoutLandscape2();
		} else {
			changeOrientationLayoutPortrait2();
		}
	}

	/** The menu beside the content. */
	public void changeOrientationLayoutLandscape2() {
		// The menu gets a fixed width of 240 dp converted to pixels; at a density of 2.0 that is
		// 480 px, with full height.
		layoutMenu(LinearLayout.HORIZONTAL, (int) (240 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** The menu above the content. */
	public void changeOrientationLayoutPortrait2() {
		// The menu spans the full width and is only as tall as its rows.
		layoutMenu(LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void layoutMenu(int orientation, int width, int height) {
		((LinearLayout) findViewById(R.id.frame)).setOrientation(orientation);
		findViewById(R.id.menuList).setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}

	/**
	 * Starts the countdown each time the screen comes to the front.
	 */
	protected void onResume() {
		super.onResume();
		onUserInteraction();
	}

	protected void onPause() {
		super.onPause();
		// Stops the countdown while this screen is not in front, so the timer never ends the
		// session for a screen in the background.
		handler.removeCallbacks(sessionEnd);
	}

	public void onUserInteraction() {
		super.onUserInteraction();
		// The pending end is removed before a new one is posted, so each interaction restarts the
		// full 15 minutes instead of queuing a second timer.
		handler.removeCallbacks(sessionEnd);
		handler.postDelayed(sessionEnd, SESSION_MILLIS);
	}
}
