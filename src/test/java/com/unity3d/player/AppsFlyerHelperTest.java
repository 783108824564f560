package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppsFlyerHelperTest extends StartedGame {
    @Test
    public void trackEventSendsTheParsedValues() {
        AppsFlyerHelper.Instance().TrackEvent("level_up", "{\"level\":3}");
        assertEquals("level_up {\"level\":3}", last("AppsFlyer"));
        // An empty JSON string is expected to reach the SDK as null values, not as an empty map.
        AppsFlyerHelper.Instance().TrackEvent("level_up", "");
        assertEquals("level_up null", last("AppsFlyer"));
    }

    @Test
    public void trackEcpmSendsTheSourceEcpm() {
        // The eCPM string is expected to go out as an adv_show_success event, keyed source_ecpm.
        AppsFlyerHelper.Instance().TrackECPM("0.42");
        assertEquals("adv_show_success {source_ecpm=0.42}", last("AppsFlyer"));
    }
}
