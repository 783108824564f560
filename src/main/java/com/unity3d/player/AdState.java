/*
 * Holds the string codes that the ad helpers send to Unity's AdManager: a state code and a
 * platform id are joined with "#", so a rewarded IronSource video reports Rewarded + "#" +
 * AdPlatformId_IS, which is "5#4".
 */
package com.unity3d.player;

// 广告状态回调定义
public class AdState {
    public static final String LoadSuccess = "1";//加载成功
    public static final String LoadFail = "2";//加载失败
    public static final String ShowSuccess = "3";//展示成功
    public static final String ShowFail = "4";//展示失败
    public static final String Rewarded = "5";//有奖励
    public static final String Cancel = "6";//取消

    // 广告平台标识
    public static final String AdPlatformId_admob = "1";
    public static final String AdPlatformId_fb = "2";
    public static final String AdPlatformId_applovin = "3";
    public static final String AdPlatformId_IS = "4";
    public static final String ShowIntersititial = "7";

    public static final int TryLoadAdTimes = 2;//重试次数

    public static boolean ShowedAd = false;
}
