// Stand-in for Play Billing's BillingFlowParams (shrunk name; the billing service can't be had):
// a() gives the builder, b(list) sets the products' params, a() builds. b_2 is one product's
// params: its builder's b(details) sets the product details, a() builds.
package y0;

import java.util.List;

public final class c_2 {
    final List<b_2> productDetailsParams;

    private c_2(List<b_2> productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> productDetailsParams;

        public Builder b(List<b_2> productDetailsParams) {
            this.productDetailsParams = productDetailsParams;
            return this;
        }

        public c_2 a() {
            // Play Billing's build rejects a missing or empty product list; this one keeps
            // whatever it was given.
            return new c_2(productDetailsParams);
        }
    }

    public static final class b_2 {
        final f_2 productDetails;

        private b_2(f_2 productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private f_2 productDetails;

            public Builder b(f_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                // Play Billing requires product details here; this one builds with null.
                return new b_2(productDetails);
            }
        }
    }
}
