/*
 * Holds one billing Purchase in a final field that the constructor sets once.
 */
package com.zentario;

import com.android.billingclient.api.Purchase;

public final class PurchaseHolder {

    public final Purchase purchase;

    public PurchaseHolder(Purchase purchase) {
        this.purchase = purchase;
    }
}
