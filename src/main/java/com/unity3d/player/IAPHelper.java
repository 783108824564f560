/*
 * Runs a Google Play Billing purchase of one in-app product and reports each step to Unity's
 * SDKHelper.BuyCallback. Init builds the client with this object as the purchase listener.
 * Purchase then connects, queryPurchases looks up the product details, and pay launches the
 * billing flow. Results arrive in onPurchasesUpdated, which hands each bought item to
 * handlePurchase. ConfigPurchase consumes a purchase by its token and, on success, logs it to
 * AppsFlyer. The current product id, price and purchase are kept in static fields that all these
 * steps share, so only one purchase is tracked at a time.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class IAPHelper   implements PurchasesUpdatedListener {

    private static final String TAG = IAPHelper.class.getSimpleName();
    static BillingClient mBillingClient;
    static Activity mActivity;
    static IAPHelper _intance;
    /**
     * These hold the purchase in progress: id and price are overwritten each time Purchase's setup
     * succeeds, and m_curPurchase is overwritten by each handled purchase.
     */
    static Purchase m_curPurchase;
    static String m_curPurchaseId;
    static float m_curPurchasePrice;

    public static IAPHelper Instance() {
        if (_intance == null) {
            _intance = new IAPHelper();
        }
        return _intance;
    }

    public void Init(Activity activity){
        Log.e(TAG, "initClient");
        mActivity = activity;
        // setListener(this) sends every purchase result to onPurchasesUpdated, and
        // enablePendingPurchases is required by this billing library before build.
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Starts a new connection on every call instead of reusing one. On setup success it records id
     * and price and queries the product; otherwise it sends the library's debug message to Unity
     * as the result. A successful buy later sends a message of the form id#token instead.
     */
    public static void  Purchase(final  String id,final float price){

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e(TAG,"onBillingSetupFinished code = "+ billingResult.getResponseCode()+" ,  msg = "+ billingResult.getDebugMessage());
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    m_curPurchasePrice = price;
                    m_curPurchaseId = id;
                    queryPurchases(id);
                    Log.e(TAG,"queryPurchases code = ");
                }else {
                    UnityPlayer.UnitySendMessage("SDKHelper", "BuyCallback", billingResult.getDebugMessage());
                }
            }
            // Nothing is done on disconnect; the next Purchase call connects again because it
            // always calls startConnection.
            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
            }
        });
    }

    /**
     * Consuming the purchase lets the same product be bought again. The AppsFlyer report uses the
     * stored id and price, plus the order id of the last handled purchase, so these describe the
     * most recent Purchase call rather than the given token.
     */
    public static void ConfigPurchase(String purchaseToken) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                Log.e(TAG,"onConsumeResponse code = "+ billingResult.getResponseCode()+" ,  msg = "+ billingResult.getDebugMessage()+" , purchaseToken = "+ purchaseToken);
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    AppsFlyerHelper.Instance().TrackPurchase(m_curPurchaseId,m_curPurchase.getOrderId(),m_curPurchasePrice);
                }
            }
        };
        mBillingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Requests details for the wanted product and one fixed extra entry. The loop picks the detail
     * whose SKU equals purchaseId, and if several match, the last one wins. A null list or no
     * match sends the debug message to Unity.
     */
    static void queryPurchases(final String purchaseId) {
        List<String> skuList = new ArrayList<> ();
        skuList.add(purchaseId);
        skuList.add("xxx");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        Log.e(TAG,"onSkuDetailsResponse code = "+ billingResult.getResponseCode()+" ,  msg = "+ billingResult.getDebugMessage() +" , skuDetailsList = "+ skuDetailsList );
                        SkuDetails details = null;
                        if (skuDetailsList != null) {
                            for (SkuDetails sk: skuDetailsList) {
                                if (purchaseId.equals(sk.getSku())) {
                                    details = sk;
                                }
                            }
                        }

                        if (details != null) {
                            pay(details);
                        }else {
                            UnityPlayer.UnitySendMessage("SDKHelper", "BuyCallback", billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * The response code of launchBillingFlow is only logged; the outcome of the flow arrives later
     * in onPurchasesUpdated.
     */
    static void pay(SkuDetails sk) {
        Log.e(TAG, "payDDDDD = "+ mBillingClient.isFeatureSupported("inAppItemsOnVr"));
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(sk)
                .build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(mActivity, flowParams);
        Log.e(TAG,"pay = "+ billingResult.getResponseCode());
    }

    /**
     * Stores the purchase for ConfigPurchase's AppsFlyer report and sends "id#token" to Unity, so
     * product p with token t gives "p#t". The id comes from the last Purchase call, not from the
     * Purchase object. An exception while sending is only logged.
     */
    void handlePurchase(Purchase purchase)
    {
        m_curPurchase = purchase;
        try{
            Log.e(TAG,"pay successed = "+ m_curPurchaseId+"#"+purchase.getPurchaseToken());
            UnityPlayer.UnitySendMessage("SDKHelper", "BuyCallback", m_curPurchaseId+"#"+purchase.getPurchaseToken());
        }catch (Exception err){
            Log.e(TAG,"failed to send message to unity, exp:"+err.getMessage());
        }


    }

    /**
     * On OK every purchase in the list goes to handlePurchase, so with several purchases the last
     * one stays in m_curPurchase. A cancel and any other code both send the debug message to
     * Unity.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int resultCode = billingResult.getResponseCode();
        if (resultCode == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }else if (resultCode ==BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            UnityPlayer.UnitySendMessage("SDKHelper", "BuyCallback", billingResult.getDebugMessage());
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode);
            UnityPlayer.UnitySendMessage("SDKHelper", "BuyCallback",billingResult.getDebugMessage());
        }
    }
}
