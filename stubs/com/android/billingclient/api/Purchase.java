// Stand-in for Play Billing's Purchase (the billing service can't be had): b() its products,
// c() its token, e() whether it was acknowledged.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final boolean acknowledged;

    /**
     * The real Purchase is built from its JSON and a signature, not from these fields.
     */
    public Purchase(List<String> products, String purchaseToken, boolean acknowledged) {
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> b() {
        return products;
    }

    public String c() {
        return purchaseToken;
    }

    public boolean e() {
        return acknowledged;
    }
}
