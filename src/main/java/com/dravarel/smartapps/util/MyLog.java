/*
 * Logs an exception with its stack trace at error level, under the tag "smartapps" with an empty
 * message.
 */
package com.dravarel.smartapps.util;

import android.util.Log;

public class MyLog {

    public static void print(Exception e) {
        Log.e("smartapps", "", e);
    }
}
