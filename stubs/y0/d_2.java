// Stand-in for Play Billing's ConsumeParams (shrunk name; the billing service can't be had):
// a() gives the builder, whose b(token) sets the purchase token and a() builds.
package y0;

public final class d_2 {
    final String purchaseToken;

    private d_2(String purchaseToken) {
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

        public d_2 a() {
            // Play Billing's build throws when no token was set; this one builds with a null
            // token.
            return new d_2(purchaseToken);
        }
    }
}
