/*
 * Keeps a screen-background choice in the app's private preferences and bundles static helpers for
 * alert settings. One preference key holds the background: the setter writes it and each getter
 * reads it back, and the getters differ only in the drawable name they return when nothing has
 * been stored. Alert delivery channels are packed into a numeric string, one bit per channel;
 * setCheckTypeEnable writes that string and getCheckTypeEnable tests it. validateUsgAlertList
 * walks an alert list and returns the first error text for the usage alerts it checks, or null if
 * none fails. The remaining helpers read the current member's getMemberSep value and the app
 * label.
 */
package com.dravarel.smartapps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.dravarel.smartapps.MainActivity;
import com.dravarel.smartapps.R;
import com.dravarel.smartapps.pojo.AccountDtls;
import com.dravarel.smartapps.pojo.AccountMember;
import com.dravarel.smartapps.pojo.AlertDtls;
import com.dravarel.smartapps.pojo.AlertItem;
import com.dravarel.smartapps.pojo.AppSettingsPOJO;

import java.text.DecimalFormat;

public class Utils {

    /**
     * The setter and every getter below share this one key, so they all read and write the same
     * stored value. Changing it leaves any background saved under the old key unread.
     */
    private final String backgroundKey = "backgroundKey";
    /**
     * Every background method opens this file in private mode, and they must all use the same name
     * to see one another's writes.
     */
    private String prefName = "com.dravarel.smartapps";
    /**
     * Built once, eagerly, and returned by getInstance. The public constructor still lets callers
     * create other instances, and those read the same preferences file because its name is fixed.
     */
    private static final Utils instance = new Utils();

    public Utils(){}

    public static Utils getInstance(){

        return instance;
    }

    public void setPrefBackground(Context ctx, String background){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a getter called right afterwards already sees the new value.
        prefs.edit().putString(backgroundKey, background).apply();
    }

    public String getPrefBackground(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // The second argument is only a fallback. Once setPrefBackground has stored a value, this
        // method and every variant below return that stored value, whatever default they name.
        return prefs.getString(backgroundKey, "@drawable/bg_login_1_small");
    }

    public String getPrefBackgroundLogin9(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_9_small");
    }

    public String getPrefBackgroundLogin7(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_7_small");
    }
    public String getPrefBackgroundLoginSouthPlains(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_10_small");
    }

    public String getPrefBackgroundLoginWater(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_water_8");
    }

    public String getPrefBackgroundLoginGas(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_gas_6");
    }
    public String getPrefBackgroundLoginYorkCountyGas(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/york_gas_12");
    }
    public String getPrefBackgroundLoginJoCarroll(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_8_small");
    }
    public String getPrefBackgroundLoginDiversepower(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_diversepower_default");
    }
    public String getPrefBackgroundLogin8(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_8_small");
    }
    public String getPrefBackgroundLoginTriCountyFL(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/tricountyfl_1");
    }
    public String getPrefBackgroundLoginHeartland(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/heartland_original");
    }
    public String getPrefBackgroundLoginBowieCass(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bowiecass");
    }
    public String getPrefBackgroundLoginBARC(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/bg_login_9_barc");
    }

    public String getPrefBackgroundLoginCoast(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(backgroundKey, "@drawable/coast_background");
    }


    /**
     * Uses the static MainActivity.pos as an index into the account's member list and returns that
     * member's getMemberSep value. A null or empty list gives an empty string. Any exception
     * during the lookup, such as pos past the end of the list, is logged with MyLog.print and also
     * gives an empty string.
     */
    public String getCurrentMbrSep(){
        int pos = MainActivity.pos;
        AccountDtls accountDtls = AccountDtls.getAccountDtls();
        try{
            // Both tests guard the get: with no members there is nothing to index, so control
            // falls through to the empty string.
            if(accountDtls.getMemberList() != null && accountDtls.getMemberList().size()>0){
                return ((AccountMember) accountDtls.getMemberList().get(pos)).getMemberSep();
            }
        }catch(Exception e)
        {
            MyLog.print(e);
        }
        return "";
    }

    /**
     * Tests whether one channel bit is set in a numeric alert-type string. The string is parsed
     * and masked with checkType, and only a result of exactly 1, 2, 4 or 8 counts as enabled. For
     * alertType "5" (SMS plus push), checkType 4 gives 5 & 4 = 4, so true, while checkType 2 gives
     * 0, so false. A combined mask such as 3 checked against "3" gives 3 and so returns false. A
     * non-numeric string makes parseInt throw NumberFormatException to the caller.
     */
    public static boolean getCheckTypeEnable(String alertType, int checkType)
    {
        int x = Integer.parseInt(alertType) & checkType;
        if(x == 1 || x==2 || x==4 || x ==8)
        {
            return true;
        }else{
            return false;
        }
    }


    /**
     * Packs the four channel flags into the alert's type string, with SMS as 1, email as 2, push
     * as 4 and voice as 8. Email is assigned rather than added. That is correct only because email
     * is tested first, while the value is still 0; moving it below another test would overwrite
     * the bits already set. SMS and push give 1 + 4 = "5", all four give "15", and none gives "0".
     */
    public static void setCheckTypeEnable(AlertItem alert, boolean isSmsEnabled, boolean isEmailEnabled ,boolean isPushEnabled ,boolean isVoiceEnabled)
    {
        Integer alertType = 0;

        if(isEmailEnabled){
            alertType = 2;
        }
        if(isSmsEnabled){
            alertType+=1;
        }

        if(isPushEnabled){
            alertType+=4;
        }
        if(isVoiceEnabled){
            alertType+=8;
        }

        alert.setAlertType(alertType.toString());
    }

    /**
     * Checks the usage alerts in the list and returns the first error message found, or null when
     * none fails. Only alert IDs 12, 14, 32, 38, 39, 40 and 41 are examined, and each gets its own
     * message prefix from string resources. An item fails when a two-criteria threshold is entered
     * with no channel chosen, or when channels are chosen but the threshold or unit is missing or
     * the value is outside the unit's range.
     */
    public static String validateUsgAlertList(Context ctx, AlertDtls alertDtls){
        String errMsg = null;
        try {
            AppSettingsPOJO appSetings = AppSettingsPOJO.getAppSetings();
            // Voice counts as a channel only when param498 is 1 and thirdParam_128 is 0. Otherwise
            // an item with only voice checked is treated as having no selection.
            boolean isVoiceOffered = (appSetings.getParam498() == 1 && appSetings.getThirdParam_128()==0);
            UtilMethods utilMethods = new UtilMethods(ctx);
            DecimalFormat formatter=  UtilMethods.getFormatter();

            for(AlertItem alertItem : alertDtls.getAlertList()){
                String errorMsgContxt ="";
                boolean  flgErrMsgContext = false;
                // A non-numeric alert ID is skipped like any other unchecked ID.
                int id;
                try {
                    id = Integer.parseInt(alertItem.getAlertId());
                } catch (NumberFormatException e) {
                    continue;
                }
                // Any ID not listed leaves flgErrMsgContext false, so that item is skipped
                // entirely.
                switch (id)
                {
                    case 12:
                        errorMsgContxt=ctx.getString(R.string.energyUsgAlert); flgErrMsgContext= true;
                        break;
                    case 14:
                        errorMsgContxt=ctx.getString(R.string.highEngyUsgAlert); flgErrMsgContext= true;
                        break;
                    case 38:
                        errorMsgContxt=ctx.getString(R.string.highUsgAlert); flgErrMsgContext= true;
                        break;
                    case 39:
                        errorMsgContxt=ctx.getString(R.string.highUsgAlertHr); flgErrMsgContext= true;
                        break;
                    case 40:
                        errorMsgContxt=ctx.getString(R.string.lowUsgAlertMnth); flgErrMsgContext= true;
                        break;
                    case 41:
                        errorMsgContxt=ctx.getString(R.string.lowUsgAlertHr); flgErrMsgContext= true;
                        break;
                    case 32:
                        errorMsgContxt=ctx.getString(R.string.lowUsgAlertDay); flgErrMsgContext= true;
                        break;

                }

                if(flgErrMsgContext) {

                    boolean isSmsEnabled = alertItem.isSmsChecked();
                    boolean isEmailEnabled = alertItem.isEmailChecked();
                    boolean isPushEnabled = alertItem.isPushChecked();
                    boolean isVoiceEnabled = alertItem.isVoiceChecked();

                    // When voice is not offered, an item with only voice checked fails this test
                    // and takes the no-selection branch.
                    boolean validSelectedCriteria = isVoiceOffered ?
                            (isSmsEnabled || isEmailEnabled || isPushEnabled || isVoiceEnabled) :
                            (isSmsEnabled || isEmailEnabled || isPushEnabled) ;


                    //user has not selected any option
                    if (!validSelectedCriteria) {
                        //a selection is required once a threshold was entered for a two-criteria alert
                        if (alertItem.isShowTwoCriteria() && alertItem.getCriteriathresh() != null && alertItem.getCriteriathresh().length() > 0) {
                            // Returning here stops at the first failing item, so items after it
                            // are not checked.
                            errMsg = errorMsgContxt + ": Select atleast one alert.";
                            return errMsg;
                        }

                    } else {//user has selected at least one box
                        //check the threshold and unit for two-criteria alerts
                        if (alertItem.isShowTwoCriteria()) {
                            //check the threshold value
                            String threshold = alertItem.getCriteriathresh();
                            // Only null or an exactly empty string counts as missing. A threshold
                            // made of spaces passes this test and is judged by the unit checks
                            // below.
                            if (threshold == null || threshold.equals("")) {
                                errMsg = errorMsgContxt + " Threshold: The required field is empty.";
                                return errMsg;
                            }
                            //chk if unit is selected
                            if (alertItem.getCriteriaunit().equals("") || alertItem.getCriteriaunit().equalsIgnoreCase("Select")) {
                                // A unit still showing the placeholder "Select", in any letter
                                // case, is treated the same as an empty one.
                                errMsg = errorMsgContxt + " Unit: The required field is empty.";
                                return errMsg;
                            }
                            //check if range is valid for dollars
                            else if (alertItem.getCriteriaunit().equals(ctx.getString(R.string.dollar))) {
                                // The formatted threshold is written back to the item before the
                                // range check, so the item keeps it even when an error is
                                // returned. An unparsable value is kept as entered.
                                String currency = utilMethods.getdecimal(threshold);
                                try {
                                    currency = formatter.format(Double.parseDouble(currency));
                                    alertItem.setCriteriathresh(currency);
                                } catch (NumberFormatException e) {
                                }
                                //check if number is in the range
                                Double num = 0.0;
                                try {
                                    // Commas from the formatted text are stripped so
                                    // Double.parseDouble can read it. If it still cannot, num
                                    // stays 0.0 and the item is reported as not greater than zero.
                                    num = Double.parseDouble(currency.replace(",", ""));
                                } catch (NumberFormatException e) {
                                }
                                // The accepted dollar range is 0.01 to 999.99 inclusive. A value
                                // parsed as 1000 fails the upper test, and 0 fails the lower one.
                                if (num < 0.01) {
                                    errMsg = errorMsgContxt + " Threshold: The value should be greater than zero.";
                                    return errMsg;
                                } else if (num > 999.99) {
                                    errMsg = errorMsgContxt + " Threshold: Value must be less than 999.99.";
                                    return errMsg;
                                }
                            }

                            //check if range is valid for kWh
                            else if (alertItem.getCriteriaunit().equals(ctx.getString(R.string.kwh))) {
                                int decimalValue = 0;
                                try {
                                    // kWh thresholds must be whole numbers. Input such as "1.5" or
                                    // "1,000" fails to parse, leaves decimalValue at 0 and so gets
                                    // the range error.
                                    decimalValue = Integer.parseInt(threshold);
                                } catch (NumberFormatException e) {
                                }
                                // The accepted range is 1 through 99999 inclusive, so 100000
                                // returns this message.
                                if (decimalValue < 1 || decimalValue > 99999) {
                                    errMsg = errorMsgContxt + " Threshold: Must be 1 through 99999";
                                    return errMsg;
                                }
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            // Any exception ends the loop, and control then reaches the final return, which gives
            // null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the app's label. When labelRes is set, the label is the localized string resource.
     * When labelRes is 0, meaning no resource id was given, the non-localized label text from the
     * application info is used.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }



}
