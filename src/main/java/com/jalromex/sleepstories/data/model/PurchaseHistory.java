/*
 * Holds a mutable list of subscription purchases and answers lookups against it by SKU and by
 * order id. The public field, getPurchases and addPurchase all act on the same list instance, so
 * changes made through any of them show in the others.
 */
package com.jalromex.sleepstories.data.model;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistory {

    public List<SubscriptionPurchase> purchases;

    public PurchaseHistory () {
        purchases = new ArrayList<>();
    }

    public void addPurchase(SubscriptionPurchase purchase) {
        purchases.add(purchase);
    }

    /**
     * Returns true only when some purchase has this SKU and none of the purchases with this SKU
     * has an order id equal to purchaseToken. For example, SKU A with ids x and y and token y: x
     * sets true, then y resets it to false and breaks, giving false; token z gives true, and no
     * purchase with SKU A gives false.
     */
    public boolean checkIfRenewal(String sku, String purchaseToken) {
        boolean renewal = false;
        for(SubscriptionPurchase subscriptionPurchase : purchases) {
            if(subscriptionPurchase.getSubscriptionSku().equals(sku)) {
                if(subscriptionPurchase.getOrderId().equals(purchaseToken)) {
                    renewal = false;
                    break;
                }
                renewal = true;
            }
        }

        return renewal;
    }

    public boolean containsPurchaseWithPurchaseToken(String purchaseToken) {
        for(SubscriptionPurchase subscriptionPurchase : purchases) {
            if(subscriptionPurchase.getOrderId().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsPurchaseWithSku(String subscriptionSku) {
        for(SubscriptionPurchase subscriptionPurchase : purchases) {
            if(subscriptionPurchase.getSubscriptionSku().equals(subscriptionSku)) {
                return true;
            }
        }
        return false;
    }

    public List<SubscriptionPurchase> getPurchases() {
        return purchases;
    }

    public PurchaseHistory (List<SubscriptionPurchase> purchases) {
        this.purchases = purchases;
    }
}
