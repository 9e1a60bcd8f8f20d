/*
 * Wraps the Play Billing client to report whether billing is available, refresh and publish the
 * owned in-app SKUs, and start a purchase for one SKU. Every public operation begins with
 * getClient, which reuses a ready client or builds and connects a new one, emitting null when
 * setup fails. Purchases from both the live listener callback and the explicit Play Store query go
 * through onPurchasesUpdated. It acknowledges new purchases and pushes the full SKU list into a
 * BehaviorSubject that getPurchases exposes. The client field is shared state: it is replaced on
 * each reconnect and cleared when the service disconnects.
 */
package io.bloco.largetext.data.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.bloco.largetext.common.Schedulers;
import io.bloco.largetext.common.di.PerApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

@PerApplication
public class Billing implements PurchasesUpdatedListener {

    ///
    // Constants
    ///

    public static class Product {
        public static final String THEMES_ALL = "themes_all";
        public static final String THEMES_ACTION = "themes_action";
        public static final String THEMES_EMOTION = "themes_emotion";
    }

    /**
     * Holds only the two individual theme products; THEMES_ALL is not in it. It is built with an
     * anonymous ArrayList initializer, and the list stays mutable.
     */
    public static List<String> ALL_THEMES = new ArrayList<String>() {{
        add(Product.THEMES_ACTION);
        add(Product.THEMES_EMOTION);
    }};


    ///
    // Variables
    ///

    BillingClient client;
    /**
     * Starts with an empty list so a new subscriber gets a value before any query finishes; each
     * update replaces the whole list rather than merging into it.
     */
    private final BehaviorSubject<List<String>> purchases =
            BehaviorSubject.create(Collections.emptyList());

    private final Context context;
    private final Schedulers schedulers;

    /**
     * Only logs; the acknowledgement result code is not checked.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = result -> {
        Timber.d("Purchase acknowledged");
    };


    ///
    // Constructors
    ///

    @Inject
    public Billing(Context context, Schedulers schedulers) {
        this.context = context;
        this.schedulers = schedulers;
    }


    ///
    // Callbacks
    ///

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> newPurchases) {
        // A non-OK code or a null list leaves the last published list unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && newPurchases != null) {
            ArrayList<String> purchasedSkus = new ArrayList<>(newPurchases.size());
            for (Purchase purchase : newPurchases) {
                // Acknowledgement is sent asynchronously, and the SKUs are published without
                // waiting for it to finish.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    client.acknowledgePurchase(params, acknowledgePurchaseResponseListener);
                }
                // A purchase can carry several SKUs, so all are added; duplicates across purchases
                // are kept.
                purchasedSkus.addAll(purchase.getSkus());
            }

            // For example, purchases for themes_action and themes_emotion publish [themes_action,
            // themes_emotion], replacing any earlier list.
            purchases.onNext(purchasedSkus);
        }
    }


    ///
    // Public interface
    ///

    public Observable<BillingResponse> isSupported() {
        // getClient emits null when billing setup returns a non-OK code, which becomes failure();
        // any client object becomes success().
        return getClient()
                .map(client -> {
                    if (client == null) {
                        return BillingResponse.failure();
                    }

                    return BillingResponse.success();
                });
    }

    public Observable<List<String>> getPurchases() {
        // asObservable hides the subject, so callers can read the list but cannot push values into
        // it.
        return purchases.asObservable().compose(schedulers.apply());
    }

    public Observable<BillingResponse> updatePurchasesFromPlayStore() {
        return getClient()
                .map(client -> {
                    // Runs synchronously inside map; the lambda's client shadows the field. If
                    // getClient emitted null this call throws, and onErrorReturn turns that into
                    // an error response.
                    Purchase.PurchasesResult purchaseResult = client.queryPurchases(BillingClient.SkuType.INAPP);
                    // Reuses the listener path, so queried purchases are acknowledged and
                    // published in the same way as live updates.
                    onPurchasesUpdated(purchaseResult.getBillingResult(), purchaseResult.getPurchasesList());
                    return BillingResponse.success();
                })
                .onErrorReturn(BillingResponse::error);
    }

    /**
     * The steps run in order: connect, fetch SKU details, then launch the flow. The emitted client
     * is not inspected, and the later steps use the field directly.
     */
    public Observable<BillingResponse> startProductPurchase(Activity activity, String skuId) {
        return getClient()
                .flatMap(billingClient -> getSkuDetails(skuId))
                .map(skuDetails -> launchPurchase(activity, skuDetails));
    }


    ///
    // Private methods
    ///

    private Observable<SkuDetails> getSkuDetails(String skuId) {
        // Wraps the asynchronous query in an Observable that emits one value, the first matching
        // SkuDetails or null when nothing matched, and then completes. BUFFER keeps that value
        // until the subscriber requests it.
        return Observable.<SkuDetails>create(emitter -> {
            List<String> skuList = Collections.singletonList(skuId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The billingResult code is not checked; only the list decides what is emitted.
            client.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    emitter.onNext(null);
                } else {
                    emitter.onNext(skuDetailsList.get(0));
                }
                emitter.onCompleted();
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    private BillingResponse launchPurchase(Activity activity, SkuDetails skuDetails) {
        // null comes from getSkuDetails when the query found no matching SKU.
        if (skuDetails == null) {
            return BillingResponse.error(new Exception("Could not get skuDetails"));
        }

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // This only opens the purchase UI; the purchase itself arrives later through
        // onPurchasesUpdated.
        BillingResult responseCode = client.launchBillingFlow(activity, flowParams);
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            return BillingResponse.success();
        } else {
            // The message carries the raw code; for example, code 3 gives "launchPurchase error:
            // 3".
            return BillingResponse.error(new Exception("launchPurchase error: " + responseCode.getResponseCode()));
        }
    }

    private Observable<BillingClient> getClient() {
        // The check runs when getClient is called, not on subscription; a ready client is wrapped
        // with just.
        if (client == null || !client.isReady()) {
            return Observable.create(emitter -> {
                // A new client is built on each subscription of this Observable and stored in the
                // field, with this class as its purchase listener.
                client = BillingClient.newBuilder(context)
                        .setListener(this)
                        .enablePendingPurchases()
                        .build();
                client.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            // null tells the later steps that setup failed; isSupported maps it to
                            // failure.
                            emitter.onNext(null);
                        } else {
                            emitter.onNext(client);
                        }

                        emitter.onCompleted();
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Clearing the field makes the next getClient call build and connect a new
                        // client.
                        client = null;
                    }
                });
            }, Emitter.BackpressureMode.BUFFER);
        }

        return Observable.just(client);
    }

}
