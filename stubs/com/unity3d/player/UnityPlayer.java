// Stand-in for the Unity engine's player: logs each message the plug-in sends to the game's scripts.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        // Only logs; Unity would call this method on the named scene object.
        Log.i("Unity", object + "." + method + ": " + message);
    }
}
