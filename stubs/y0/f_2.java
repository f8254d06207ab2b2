// Stand-in for Play Billing's ProductDetails (shrunk name; the billing service can't be had):
// a() is its one-time purchase offer, whose a() is the formatted price.
package y0;

public final class f_2 {
    final String productId;
    private final Offer offer;

    f_2(String productId, String price) {
        this.productId = productId;
        this.offer = new Offer(price);
    }

    /**
     * Play Billing can return null for a product with no one-time offer; this stub never does.
     */
    public Offer a() {
        return offer;
    }

    public static final class Offer {
        private final String formattedPrice;

        Offer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }
    }
}
