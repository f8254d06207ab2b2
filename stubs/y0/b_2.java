// Stand-in for Play Billing's BillingClient (shrunk name), as the billing service can't be had.
// It knows a product only after a test's own addProduct call gives its price, and it answers
// unpaid: a purchase flow ends with USER_CANCELED and no purchase unless a test's own
// payNextFlow call made that one flow paid. Response codes are Play Billing's.
package y0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class b_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, String> prices = new HashMap<>();
    private static final Map<String, Purchase> owned = new HashMap<>();
    private static boolean nextFlowPaid;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(a_2 billingResult, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(a_2 billingResult, List<f_2> productDetailsList);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(a_2 billingResult);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(a_2 billingResult, String purchaseToken);
    }

    /** For tests only: the store sells this product at this price. */
    public static void addProduct(String productId, String price) {
        prices.put(productId, price);
    }

    /** For tests only: the next purchase flow is paid. */
    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    private final PurchasesUpdatedListener purchasesListener;

    private b_2(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // newBuilder(context)
    public static Builder f(Context context) {
        // Unlike Play Billing, this stub ignores the context and binds no service.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener purchasesListener;

        // setListener
        public Builder c(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        // enablePendingPurchases: no purchase here is ever pending
        public Builder b() {
            return this;
        }

        public b_2 a() {
            // Play Billing's build throws without a listener or without pending-purchase support;
            // this one builds regardless.
            return new b_2(purchasesListener);
        }
    }

    // queryProductDetailsAsync
    public void g(g_2 params, ProductDetailsResponseListener listener) {
        List<f_2> details = new ArrayList<>();
        for (g_2.b_2 product : params.products) {
            String price = prices.get(product.productId);
            if (price != null) {
                details.add(new f_2(product.productId, price));
            }
        }
        // Play Billing answers this query later; here the listener runs before g returns.
        listener.onProductDetailsResponse(new a_2(details.isEmpty() ? ITEM_UNAVAILABLE : OK), details);
    }

    // launchBillingFlow: the result comes to the purchases listener once the activity's turn ends
    public void b(Activity activity, c_2 params) {
        // Play Billing's launchBillingFlow shows the purchase screen and returns a BillingResult;
        // this one shows nothing and returns nothing.
        List<String> products = new ArrayList<>();
        for (c_2.b_2 productParams : params.productDetailsParams) {
            products.add(productParams.productDetails.productId);
        }
        boolean paid = nextFlowPaid;
        nextFlowPaid = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!paid) {
                purchasesListener.onPurchasesUpdated(new a_2(USER_CANCELED), null);
                return;
            }
            Purchase purchase = new Purchase(products, UUID.randomUUID().toString(), false);
            owned.put(purchase.c(), purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            purchasesListener.onPurchasesUpdated(new a_2(OK), purchases);
        });
    }

    // acknowledgePurchase
    public void a(y0.a_2 params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = owned.get(params.purchaseToken);
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(new a_2(ITEM_NOT_OWNED));
            return;
        }
        owned.put(purchase.c(), new Purchase(purchase.b(), purchase.c(), true));
        listener.onAcknowledgePurchaseResponse(new a_2(OK));
    }

    // consumeAsync
    public void a(d_2 params, ConsumeResponseListener listener) {
        Purchase purchase = owned.remove(params.purchaseToken);
        // Play Billing consumes asynchronously; here the listener runs before this call returns.
        listener.onConsumeResponse(new a_2(purchase == null ? ITEM_NOT_OWNED : OK), params.purchaseToken);
    }
}
