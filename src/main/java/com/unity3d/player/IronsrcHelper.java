/*
 * Drives IronSource rewarded video and interstitial ads, and reports rewarded-video events to
 * Unity's AdManager.AdButtonCallBack as "state#4" strings built from AdState. Init registers this
 * object for video, interstitial and log events, then starts the SDK for both ad units. A reward
 * is stored in mPlacement when granted and only reported when the video closes. Interstitial
 * events are never sent to Unity; a new interstitial load starts when one is not ready and after
 * one closes.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronsrcHelper
        implements RewardedVideoListener,InterstitialListener, LogListener
{
    private static final String TAG = IronsrcHelper.class.getSimpleName();
    static IronsrcHelper _intance;
    /**
     * InterstitialId is the placement name passed to showInterstitial.
     */
    static String App_Key="YOUR_IRONSOURCE_APP_KEY";
    static String InterstitialId="ResortIns_Click";
    Placement mPlacement;
    public static IronsrcHelper Instance(){
        if(_intance==null){
            _intance=new IronsrcHelper();
        }
        return _intance;
    }

    public void Init(Activity activity)
    {
        // Listeners are set before IronSource.init so that availability events from startup reach
        // this object.
        IronSource.setRewardedVideoListener(this);
        IronSource.setInterstitialListener(this);
        IronSource.setLogListener(this);
        // Turns on client-side reward callbacks, which deliver onRewardedVideoAdRewarded on the
        // device.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // Checks the SDK and adapter integration for this activity and writes the findings to the
        // log.
        IntegrationHelper.validateIntegration(activity);
        IronSource.init(activity, App_Key, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.shouldTrackNetworkState(activity, true);
    }

    /**
     * Returns false without starting a load when no video is available; availability reaches Unity
     * separately through onRewardedVideoAvailabilityChanged.
     */
    public boolean ShowVideo(String placementName)
    {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(placementName);
            return true;
        }
        return false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG,"onRewardedVideoAdOpened");

    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG,"onRewardedVideoAdClosed");
        // Clearing mPlacement here keeps the next video from inheriting this reward. If the user
        // watches to the reward and then closes, Unity gets "5#4"; if they close with no reward,
        // it gets "6#4".
        if(mPlacement!=null){
            mPlacement=null;
            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", AdState.Rewarded + "#"+AdState.AdPlatformId_IS);
        }else{
            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", AdState.Cancel + "#"+AdState.AdPlatformId_IS);
        }

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(TAG,"onRewardedVideoAvailabilityChanged "+available);
        // Each change sends "1#4" when a video becomes available and "2#4" when none is.
        if (available)
            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", AdState.LoadSuccess + "#" + AdState.AdPlatformId_IS);
        else
            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", AdState.LoadFail + "#" + AdState.AdPlatformId_IS);
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(TAG,"onRewardedVideoAdRewarded "+placement);
        mPlacement=placement;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        Log.d(TAG,"onRewardedVideoAdShowFailed "+ironSourceError);
        // A show failure sends "4#4" and leaves mPlacement unchanged.
        UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", AdState.ShowFail + "#" + AdState.AdPlatformId_IS);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }


    /**
     * A ready interstitial is shown under the fixed placement name. Otherwise a load starts and
     * false is returned, so a later call can succeed once the load finishes.
     */
    public boolean ShowInterstitialAd(){
        if(IronSource. isInterstitialReady()){
            IronSource. showInterstitial(InterstitialId);
            return true;
        }else{
            IronSource. loadInterstitial();
            return false;
        }

    }

    @Override
    public void onInterstitialAdReady() {
        Log.e(TAG,"onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.e(TAG,"onInterstitialAdLoadFailed:"+ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

        // Starts loading the next interstitial right after one closes, so it can be ready for the
        // next ShowInterstitialAd call.
        IronSource. loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int logLevel) {
        // Every SDK log line is written at Android error level, whatever logLevel it came with.
        Log.e(TAG,"tag:"+ironSourceTag + ",s:"+message + ",i:"+logLevel );
    }
}
