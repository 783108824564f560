package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

public class IAPHelperTest extends StartedGame {
    @Test
    public void unpaidPurchaseSendsTheDebugMessage() {
        IAPHelper.Purchase("gem_pack", 0.99f);
        // The cancel's debug message is expected to pass to Unity unchanged.
        assertEquals("SDKHelper.BuyCallback: User canceled the purchase", last("Unity"));
    }

    @Test
    public void blankProductIsNotFound() {
        IAPHelper.Purchase(" ", 0.99f);
        assertEquals("SDKHelper.BuyCallback: 1 of 2 products offered", last("Unity"));
        assertTrue(logs("Billing").stream().noneMatch(m -> m.startsWith("purchase screen")));
    }

    @Test
    public void paidPurchaseIsConsumedAndTracked() {
        BillingClient.payNextPurchase();
        IAPHelper.Purchase("gem_pack", 1.99f);
        // The token is random on each run, so the expected message is built from the purchase the
        // helper stored.
        String token = IAPHelper.m_curPurchase.getPurchaseToken();
        assertEquals("SDKHelper.BuyCallback: gem_pack#" + token, last("Unity"));

        // Consuming the issued token is expected to log one af_purchase event, with the price
        // given to Purchase as revenue.
        IAPHelper.ConfigPurchase(token);
        String event = last("AppsFlyer");
        assertTrue(event, event.startsWith("af_purchase "));
        for (String value : new String[] {"af_revenue=1.99", "af_currency=USD", "af_quantity=1",
                "af_content_id=gem_pack", "order_id=" + IAPHelper.m_curPurchase.getOrderId()}) {
            assertTrue(event, event.contains(value));
        }

        IAPHelper.ConfigPurchase("unknown-token");
        assertEquals(1, logs("AppsFlyer").stream().filter(m -> m.startsWith("af_purchase")).count());
    }
}
