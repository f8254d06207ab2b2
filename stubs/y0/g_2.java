// Stand-in for Play Billing's QueryProductDetailsParams (shrunk name; the billing service can't be
// had): a() gives the builder, b(products) sets the products, a() builds. b_2 is one product:
// its builder's b(id) sets the product id, c(type) takes the product type, a() builds.
package y0;

import java.util.List;

public final class g_2 {
    final List<b_2> products;

    private g_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> products;

        public Builder b(List<b_2> products) {
            this.products = products;
            return this;
        }

        public g_2 a() {
            return new g_2(products);
        }
    }

    public static final class b_2 {
        final String productId;

        private b_2(String productId) {
            this.productId = productId;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            // the product type: every product here is a one-time ("inapp") one
            public Builder c(String productType) {
                // The type is dropped here, whereas Play Billing keeps it and refuses to build a
                // product that lacks an id or a type.
                return this;
            }

            public b_2 a() {
                return new b_2(productId);
            }
        }
    }
}
