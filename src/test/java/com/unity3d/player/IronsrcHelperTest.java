package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class IronsrcHelperTest extends StartedGame {
    @Test
    public void rewardedVideoRewardsOnlyWhenWatched() {
        // Expected from start-up alone, before the test calls the helper.
        assertEquals("AdManager.AdButtonCallBack: 1#4", last("Unity"));
        assertTrue(IronsrcHelper.Instance().ShowVideo("Home"));
        assertEquals("AdManager.AdButtonCallBack: 5#4", last("Unity"));
        IronsrcHelper.Instance().onRewardedVideoAdClosed();
        assertEquals("AdManager.AdButtonCallBack: 6#4", last("Unity"));
    }

    @Test
    public void interstitialIsLoadedThenShownAndTheNextLoaded() {
        // Nothing is loaded at start, so the first show fails and a ready interstitial is expected
        // to follow.
        assertFalse(IronsrcHelper.Instance().ShowInterstitialAd());
        assertEquals("onInterstitialAdReady", last("IronsrcHelper"));
        assertTrue(IronsrcHelper.Instance().ShowInterstitialAd());
        assertTrue(logs("IronsrcHelper").contains("tag:API,s:show interstitial ResortIns_Click,i:1"));
        assertTrue(IronSource.isInterstitialReady());
    }
}
