// Stand-in for the Play Store's in-app billing service (package com.android.vending, bound through
// the action com.android.vending.billing.InAppBillingService.BIND), the store side that the real
// Play Billing library talks to. The library names the service's AIDL interface
// (com.android.vending.billing.IInAppBillingService) zzan; this binder implements it.
// The store holds a small catalogue of subscriptions and in-app products, and the purchases of
// its Play account. It
// answers unpaid: the account holds no purchase and a purchase sheet closes unpaid, unless a test
// calls setPurchase. The purchase token then goes to the app's backend, whose stand-in validates it.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzac;
import com.google.android.gms.internal.play_billing.zzae;
import com.google.android.gms.internal.play_billing.zzag;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubserver.StubServer;

public class InAppBillingService extends Binder implements zzan {
    public static final String PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;

    /** The store's subscriptions: product id, base plan, billing period, price in micros. */
    private static final Object[][] CATALOGUE = {
            {"stories_yearly", "yearly", "P1Y", 39_990_000L},
            {"stories_monthly", "monthly", "P1M", 5_990_000L},
    };

    /** The store's in-app products (the rentals of the stand-in backend's playlists): product id, price in micros. */
    private static final Object[][] IN_APP = {
            {"playlist_rainy_nights", 2_990_000L},
    };

    private static boolean isInApp(String productId) {
        for (Object[] product : IN_APP) if (product[0].equals(productId)) return true;
        return false;
    }

    /** Purchases of the Play account by product id (a test's setPurchase only). */
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();

    /**
     * For tests only: the Play account pays for [productId] with [purchaseToken]. The store then
     * lists the purchase as owned and a purchase sheet for it completes; Google's side knows the
     * token, so the backend stand-in's validation accepts it.
     */
    public static synchronized void setPurchase(String productId, String purchaseToken) {
        try {
            purchases.put(productId, new JSONObject().put("orderId", "GPA." + purchaseToken.hashCode())
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", purchaseToken)
                    .put("autoRenewing", true).put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StubServer.addValidPurchase(purchaseToken);
    }

    private final Context context;

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static Bundle response(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    // isBillingSupported, isBillingSupportedExtraParams: in-app products and subscriptions.
    @Override
    public int zzy(int apiVersion, String packageName, String type) {
        return OK;
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    // getSkuDetails, getSkuDetailsExtraParams: the catalogue's entries among the ids asked for.
    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        return zzl(apiVersion, packageName, type, skus, null);
    }

    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extraParams) {
        ArrayList<String> details = new ArrayList<>();
        List<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        for (Object[] product : CATALOGUE) {
            if (!"subs".equals(type) || ids == null || !ids.contains((String) product[0])) continue;
            try {
                long micros = (Long) product[3];
                JSONObject phase = new JSONObject().put("billingPeriod", product[2]).put("priceCurrencyCode", "USD")
                        .put("formattedPrice", String.format(java.util.Locale.US, "$%.2f", micros / 1e6))
                        .put("priceAmountMicros", micros).put("recurrenceMode", 1).put("billingCycleCount", 0);
                JSONObject offer = new JSONObject().put("basePlanId", product[1])
                        .put("offerIdToken", product[0] + ":" + product[1]).put("offerTags", new JSONArray())
                        .put("pricingPhases", new JSONArray().put(phase));
                details.add(new JSONObject().put("productId", product[0]).put("type", "subs")
                        .put("title", product[0]).put("name", product[0]).put("description", "")
                        .put("packageName", packageName).put("skuDetailsToken", "token-" + product[0])
                        .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Object[] product : IN_APP) {
            if (!"inapp".equals(type) || ids == null || !ids.contains((String) product[0])) continue;
            try {
                long micros = (Long) product[1];
                JSONObject offer = new JSONObject().put("priceCurrencyCode", "USD").put("priceAmountMicros", micros)
                        .put("formattedPrice", String.format(java.util.Locale.US, "$%.2f", micros / 1e6));
                details.add(new JSONObject().put("productId", product[0]).put("type", "inapp")
                        .put("title", product[0]).put("name", product[0]).put("description", "")
                        .put("packageName", packageName).put("skuDetailsToken", "token-" + product[0])
                        .put("oneTimePurchaseOfferDetails", offer).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle bundle = response(OK, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    // getBuyIntent, getBuyIntentExtraParams: the purchase sheet. A product the account has paid for
    // completes: the store tells the app through its PURCHASES_UPDATED broadcast. Otherwise the
    // sheet closes unpaid.
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return zzg(apiVersion, packageName, sku, type, developerPayload, null);
    }

    @Override
    public synchronized Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        JSONObject purchase = purchases.get(sku);
        if (purchase == null) return response(USER_CANCELED, "The purchase was not paid.");
        Intent updated = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", OK).putExtra("DEBUG_MESSAGE", "")
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", "");
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(updated, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST"));
        Bundle bundle = response(OK, "");
        bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0,
                new Intent(PACKAGE + ".PURCHASE_SHEET").setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    // getPurchases, getPurchasesExtraParams, getPurchaseHistory: the account's purchases of that type.
    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return zzj(apiVersion, packageName, type, continuationToken, null);
    }

    @Override
    public synchronized Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        ArrayList<String> items = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (!type.equals(isInApp(purchase.getKey()) ? "inapp" : "subs")) continue;
            items.add(purchase.getKey());
            data.add(purchase.getValue().toString());
            signatures.add("");
        }
        Bundle bundle = response(OK, "");
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return zzj(apiVersion, packageName, type, continuationToken, extraParams);
    }

    // acknowledgePurchaseExtraParams: marks the purchase acknowledged.
    @Override
    public synchronized Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        for (JSONObject purchase : purchases.values()) {
            if (purchaseToken.equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return response(OK, "");
            }
        }
        return response(ITEM_NOT_OWNED, "The purchase is not owned.");
    }

    // consumePurchase, consumePurchaseExtraParams: an in-app product's purchase is used up (the
    // account no longer owns it); subscriptions are not consumable.
    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return zze(apiVersion, packageName, purchaseToken, null).getInt("RESPONSE_CODE");
    }

    @Override
    public synchronized Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (isInApp(purchase.getKey()) && purchaseToken.equals(purchase.getValue().optString("purchaseToken"))) {
                purchases.remove(purchase.getKey());
                return response(OK, "");
            }
        }
        return response(ITEM_NOT_OWNED, "The purchase is not owned.");
    }

    // Alternative billing, external offers, in-app messages and billing config: not offered.
    @Override
    public void zzm(int apiVersion, String packageName, Bundle extraParams, zzy callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzn(int apiVersion, String packageName, Bundle extraParams, zzaa callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzo(int apiVersion, String packageName, Bundle extraParams, zzac callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzp(int apiVersion, String packageName, Bundle extraParams, zzae callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzq(int apiVersion, String packageName, Bundle extraParams, zzag callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzr(int apiVersion, String packageName, Bundle extraParams, zzai callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzs(int apiVersion, String packageName, Bundle extraParams, zzak callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }

    @Override
    public void zzt(int apiVersion, String packageName, Bundle extraParams, zzap callback) throws android.os.RemoteException {
        callback.zza(response(ITEM_UNAVAILABLE, "Not offered by this store."));
    }
}
