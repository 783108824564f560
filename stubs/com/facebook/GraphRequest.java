// Stand-in for the Facebook SDK's Graph API request: answers from the graph that a test's own call fills.
package com.facebook;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    private static final Map<String, JSONObject> graph = new HashMap<>();
    private final String path;
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    GraphRequest(String path, Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    /** A test's own call: what the graph holds at a path (null for nothing). */
    public static void putGraph(String path, JSONObject data) {
        graph.put(path, data);
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String path, Callback callback) {
        return new GraphRequest(path, callback);
    }

    public void executeAsync() {
        Log.i("Facebook", "graph " + path);
        JSONObject data = graph.get(path);
        // Calls back synchronously; the real request runs asynchronously.
        callback.onCompleted(new GraphResponse(data, data == null ? "nothing at " + path : null));
    }
}
