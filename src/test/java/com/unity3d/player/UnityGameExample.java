package com.unity3d.player;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The game's part: calls the plug-in as its scripts do and prints what comes back. */
public class UnityGameExample extends StartedGame {
    @Test
    public void play() {
        // Echoes all logging to standard output, so the run prints a full transcript.
        ShadowLog.stream = System.out;
        BillingClient.payNextPurchase(); // stands for the player paying
        IAPHelper.Purchase("gem_pack", 1.99f);
        IAPHelper.ConfigPurchase(IAPHelper.m_curPurchase.getPurchaseToken());
        AppsFlyerHelper.Instance().TrackEvent("level_up", "{\"level\":3}");
        IronsrcHelper.Instance().ShowVideo("Home");
        System.out.println("The game received:");
        // Only the Unity tag carries messages to the game.
        logs("Unity").forEach(System.out::println);
    }
}
