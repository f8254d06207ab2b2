// Stand-in for Play Billing's BillingResult (shrunk name; the billing service can't be had):
// b() is the response code, 0 = OK.
package com.android.billingclient.api;

public final class a_2 {
    private final int responseCode;

    /**
     * The real result also carries a debug message, which this one lacks.
     */
    public a_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
