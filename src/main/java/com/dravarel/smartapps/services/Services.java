/*
 * Base of every server call. doInBackground form-encodes intntValues and posts them to the server
 * URL plus the page, off the main thread. onPostExecute then runs on the main thread and either
 * shows the "error" message or passes the answer to onAnswer. Subclasses override onAnswer to
 * store or show the answer; the default opens screen through CountTimer.screenIntent with the
 * answer as JSON text. A failed request is turned into an error answer, so the caller sees a
 * dialog rather than nothing.
 */
package com.dravarel.smartapps.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dravarel.smartapps.R;
import com.dravarel.smartapps.actvtmangngservs.CountTimer;
import com.dravarel.smartapps.util.MyLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Posts intntValues as form fields to a page of the server (R.string.server_url) and reads its
 * JSON answer. An answer with "error" shows that message; any other goes to onAnswer, which opens
 * the screen with the answer in the extra "answer".
 */
public class Services extends AsyncTask<Void, Void, JSONObject> {

	protected Activity activity;
	protected HashMap intntValues;
	private String page;
	private Class screen;

	public Services(Activity activity, HashMap intntValues, String page, Class screen) {
		this.activity = activity;
		this.intntValues = intntValues;
		this.page = page;
		this.screen = screen;
	}

	protected JSONObject doInBackground(Void... params) {
		try {
			StringBuilder form = new StringBuilder();
			// Keys are sent raw and values URL-encoded in UTF-8, joined by "&" in the HashMap's
			// iteration order. For example, {mbrsep=7, amount=12.5} gives "mbrsep=7&amount=12.5".
			// A null value is sent as the text "null".
			for (Object key : intntValues.keySet()) {
				form.append(form.length() == 0 ? "" : "&").append(key).append('=')
						.append(URLEncoder.encode(String.valueOf(intntValues.get(key)), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.server_url) + page).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
			// The "\A" delimiter makes next() return the whole body as one token. An empty body
			// throws and becomes the error answer below.
			return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			MyLog.print(e);
			// Every failure, from no network to unparsable JSON, becomes the same error answer.
			return new JSONObject(Collections.singletonMap("error", "The server could not be reached."));
		}
	}

	protected void onPostExecute(JSONObject answer) {
		// With a null fallback, optString returns null only when "error" is absent.
		String error = answer.optString("error", null);
		try {
			if (error != null) {
				showMessage(activity, error);
			} else {
				onAnswer(answer);
			}
		} catch (JSONException e) {
			// An exception from onAnswer is only logged, so the user gets no message.
			MyLog.print(e);
		}
	}

	/**
	 * The default needs a non-null screen; subclasses that pass null override this method.
	 */
	protected void onAnswer(JSONObject answer) throws JSONException {
		Intent intent = CountTimer.screenIntent(activity, screen, intntValues);
		intent.putExtra("answer", answer.toString());
		activity.startActivity(intent);
	}

	public static void showMessage(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
	}

	/**
	 * One line a row of the answer's "rows": the given fields, in order.
	 */
	public static ArrayList<String> rows(String answer, String... keys) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			JSONArray rows = new JSONObject(answer).getJSONArray("rows");
			for (int i = 0; i < rows.length(); i++) {
				StringBuilder line = new StringBuilder();
				for (String key : keys) {
					// Every row must hold every key; one missing key ends the loop, and the lines
					// built so far are returned.
					line.append(rows.getJSONObject(i).getString(key)).append("   ");
				}
				// trim drops the trailing separator, so {amount "5", status "Open"} becomes "5
				// Open".
				lines.add(line.toString().trim());
			}
		} catch (JSONException e) {
			MyLog.print(e);
		}
		return lines;
	}
}
