/*
 * Form checks that each return a field-specific error message, or null when the input passes. The
 * name checks consult the AccountDtls fetched when this object is built: a first or last name is
 * required only while that account has no user name.
 */
package com.dravarel.smartapps.util;

import com.dravarel.smartapps.pojo.AccountDtls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validate {
    private AccountDtls accountDtls = AccountDtls.getAccountDtls();

    public String validateUserID(String userId){
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = null;

        if(userId != null){
            m = p.matcher(userId);
        }

        // Blank input must be rejected before m is used, because m stays null for a null userId; a
        // blank value would also match the all-digit pattern. For example, "   " gives the
        // empty-field message, "12345" gives the numeric message, and "abc1" passes.
        if(userId == null || userId.trim().length()<=0 ){
            return "User ID: The required field is empty.";
        }
        if(m.matches()){
            return "User ID: Cannot contain all numeric characters.  At least one non-numeric character is required.";
        }
        return null;
    }

    public String validateFirstName(String firstName){
        if(accountDtls.getUserName()== null && (firstName == null || firstName.trim().length()<=0)){
            return "First Name:  The required field is empty.";
        }
        return null;
    }

    public String validateLastName(String lastName){
        if(accountDtls.getUserName()== null && (lastName == null || lastName.trim().length()<=0)){
            return "Last Name:  The required field is empty.";
        }
        return null;
    }
}
