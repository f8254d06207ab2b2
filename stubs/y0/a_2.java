// Stand-in for Play Billing's AcknowledgePurchaseParams (shrunk name; the billing service can't be had):
// a() gives the builder, whose b(token) sets the purchase token and a() builds.
package y0;

public final class a_2 {
    final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            // Play Billing's build throws when no token was set; this one builds with a null
            // token.
            return new a_2(purchaseToken);
        }
    }
}
