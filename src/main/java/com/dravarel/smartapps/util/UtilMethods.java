/*
 * Small helpers for amounts that are typed or shown in the app.
 */
package com.dravarel.smartapps.util;

import android.content.Context;

import java.text.DecimalFormat;

public class UtilMethods {

    private Context ctx;

    public UtilMethods(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The number in a typed amount: "$1,234.5" gives "1234.5".
     */
    public String getdecimal(String amount) {
        // Only characters are removed and nothing is checked, so an input such as "1.2.3" passes
        // through unchanged.
        return amount.replaceAll("[^0-9.-]", "");
    }

    public static DecimalFormat getFormatter() {
        // Groups thousands and always shows two decimals: 1234.5 formats as "1,234.50" and 0 as
        // "0.00".
        return new DecimalFormat("#,##0.00");
    }
}
