/*
 * Lists the tablet side-menu entries in display order. CountTimer shows them through toString and
 * maps a tapped row back by its index in values(), so reordering the constants changes what each
 * row does.
 */
package com.dravarel.smartapps.util;

import com.dravarel.smartapps.xlarge.AccountInfo_xlarge;
import com.dravarel.smartapps.xlarge.Account_Ledger_xlarge;
import com.dravarel.smartapps.xlarge.Arrangements_xlarge;
import com.dravarel.smartapps.xlarge.BudgetBilling_xlarge;
import com.dravarel.smartapps.xlarge.CSCase_Detail_xlarge;
import com.dravarel.smartapps.xlarge.ChangePassword_xlarge;
import com.dravarel.smartapps.xlarge.CreateArrangements_xlarge;

/**
 * The side menu's entries: title, screen, and the server page that fetches the screen's data
 * (null where the screen needs none).
 */
public enum MenuActionType {
    /**
     * A null page means the screen opens at once, with no server call.
     */
    AccountInfo("Account Info", AccountInfo_xlarge.class, null),
    AccountLedger("Account Ledger", Account_Ledger_xlarge.class, "accountLedger"),
    /**
     * This page is used by ArrangementsServices, which CountTimer calls for this entry instead of
     * a plain Services call.
     */
    Arrangements("Arrangements", Arrangements_xlarge.class, "arrangements"),
    PaymentArrangement("Payment Arrangement", CreateArrangements_xlarge.class, null),
    BudgetBilling("Budget Billing", BudgetBilling_xlarge.class, "budgetBilling"),
    MemberCommunications("Member Communications", CSCase_Detail_xlarge.class, "memberCommunications"),
    ChangePassword("Change Password", ChangePassword_xlarge.class, null);

    public final String title;
    public final Class screen;
    public final String page;

    MenuActionType(String title, Class screen, String page) {
        this.title = title;
        this.screen = screen;
        this.page = page;
    }

    /**
     * Menu rows show the title rather than the constant name.
     */
    public String toString() {
        return title;
    }
}
