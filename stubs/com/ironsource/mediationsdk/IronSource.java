// Stand-in for IronSource's ad mediation: no ad network here, so each ad is "shown" by running its callbacks.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.List;

public class IronSource {
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static LogListener logListener;
    private static List<AD_UNIT> adUnits = Arrays.asList();
    private static boolean videoAvailable;
    private static boolean interstitialReady;

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL
    }

    private static void log(String message) {
        Log.i("IronSource", message);
        // Throws with no log listener set, which IronSource does not require.
        logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        log("init " + appKey + " " + Arrays.toString(units));
        adUnits = Arrays.asList(units);
        interstitialReady = false;
        // Rewarded video is available at once and reported synchronously, where IronSource loads
        // ads in the background after init.
        videoAvailable = adUnits.contains(AD_UNIT.REWARDED_VIDEO);
        if (videoAvailable) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        log("track network state " + track);
    }

    public static boolean isRewardedVideoAvailable() {
        return videoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        log("show rewarded video " + placementName);
        if (!videoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        // The whole ad runs before this method returns; IronSource plays the ad and reports each
        // step later.
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        log("load interstitial");
        // Loads at once and succeeds whenever the unit was initialised; IronSource fetches an ad
        // from its networks.
        interstitialReady = adUnits.contains(AD_UNIT.INTERSTITIAL);
        if (interstitialReady) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Interstitial unit not initialised"));
        }
    }

    public static void showInterstitial(String placementName) {
        log("show interstitial " + placementName);
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }
}
