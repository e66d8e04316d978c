/*
 * Receives billing library callbacks and translates them for a BillingClientListener. Product
 * details replace availableProducts each time they arrive. Purchase updates that come later are
 * matched against those products by SKU to build SubscriptionPurchase objects. Purchase history
 * becomes PurchaseHistoryData entries. Purchase-update response codes are sorted into success,
 * cancel, already owned, or one of three exception types.
 */
package com.jalromex.sleepstories.data.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;
import com.jalromex.sleepstories.data.model.TwilightProduct;
import com.jalromex.sleepstories.shared.exception.FeatureNotSupportedException;
import com.jalromex.sleepstories.shared.exception.GeneralException;
import com.jalromex.sleepstories.shared.exception.RetryableException;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleBillingServiceListener implements PurchasesUpdatedListener, GoogleProductDetailsResponseListener,
        PurchaseHistoryResponseListener {

    private static final String TAG = "GBillingServiceListener";
    private BillingClientListener listener;
    private List<TwilightProduct> availableProducts;

    public GoogleBillingServiceListener(BillingClientListener listener) {
        this.listener = listener;
        // Starts empty, so purchase updates that arrive before any product details are mapped
        // without product data.
        this.availableProducts = new ArrayList<>();
    }

    @Override
    public void onProductDetailsResponse(List<TwilightProduct> availableProducts) {
        // Store the fetched subscriptions because they will be necessary to decribe purchased subscriptions
        this.availableProducts = availableProducts;
        listener.onAvailableSubscriptionsUpdated(availableProducts);
    }

    @Override
    public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchaseHistoryList) {
        // Only an OK code reaches the listener; any other code builds nothing, and the listener
        // gets no history call.
        if (responseCode == BillingClient.BillingResponse.OK) {
            List<PurchaseHistoryData> purchasesHistoryDetails = new ArrayList<>();
            for (Purchase purchase : purchaseHistoryList) {
                // Each purchase contributes its d() and f() values, in list order.
                purchasesHistoryDetails.add(new PurchaseHistoryData(purchase.d(), purchase.f()));
            }
            listener.onAsyncPurchaseHistoryUpdated(purchasesHistoryDetails);
        } else {
            Timber.tag(TAG).a("Async Purchase History callback returned error response code: %d", responseCode);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Timber.tag(TAG).a("Purchases Updated with reponse code: %d, list: %s", responseCode, purchases);
        // A code matched by no case falls through with no listener call.
        switch (responseCode) {
            case BillingClient.BillingResponse.OK:
                // True when the update carries no purchases, whether null or empty; this flag is
                // sent before the purchase list.
                boolean state = purchases == null || purchases.size() == 0;
                listener.onSubscriptionStateChanged(state);
                List<SubscriptionPurchase> subscriptionPurchases = new ArrayList<>();
                if (purchases != null) {
                    // With product details known, only purchases whose f() equals a product SKU
                    // are kept, each mapped with its product. The outer loop runs over products,
                    // so results follow product order, and a purchase matching two products is
                    // added twice.
                    if (availableProducts.size() > 0) {
                        // Initialise subscription purchases
                        for (TwilightProduct twilightProduct : availableProducts) {
                            for (Purchase purchase : purchases) {
                                if (purchase.f().equals(twilightProduct.getProductSku())) {
                                    SubscriptionPurchase subscriptionPurchase =
                                            GooglePurchaseSubscriptionMapper.from(purchase, twilightProduct);
                                    subscriptionPurchases.add(subscriptionPurchase);
                                }
                            }
                        }
                    } else {
                        // With no product details yet, every purchase is mapped on its own and
                        // none is dropped.
                        for (Purchase purchase : purchases) {
                            SubscriptionPurchase subscriptionPurchase = GooglePurchaseSubscriptionMapper.from(purchase);
                            subscriptionPurchases.add(subscriptionPurchase);
                        }
                    }
                }
                // Still called when purchases was null, in that case with an empty list.
                listener.onPurchasesUpdated(subscriptionPurchases);
                break;
            case BillingClient.BillingResponse.USER_CANCELED:
                listener.onSubscriptionDialogCancelled();
                break;
            // Unsupported or unavailable billing maps to FeatureNotSupportedException, an
            // unavailable item or developer error to GeneralException, and service, generic or
            // not-owned errors to RetryableException.
            case BillingClient.BillingResponse.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponse.BILLING_UNAVAILABLE:
                listener.onError(new FeatureNotSupportedException());
                break;
            case BillingClient.BillingResponse.ITEM_ALREADY_OWNED:
                listener.onAlreadyPurchased();
                break;
            case BillingClient.BillingResponse.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponse.DEVELOPER_ERROR:
                listener.onError(new GeneralException());
                break;
            case BillingClient.BillingResponse.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponse.ERROR:
            case BillingClient.BillingResponse.ITEM_NOT_OWNED:
                listener.onError(new RetryableException());
                break;
        }
    }

}
