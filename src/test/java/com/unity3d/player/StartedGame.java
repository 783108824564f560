/*
 * Base for the Robolectric tests. It starts a fresh MainActivity before each test and reads
 * captured log messages by tag.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as the launcher does; reads what the game and the SDK stand-ins were told. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
    MainActivity activity;

    @Before
    public void startGame() {
        // setup() runs the launch steps through resume, so MainActivity.onCreate and every helper
        // Init have run before a test starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Messages come back in the order they were logged.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static String last(String tag) {
        List<String> messages = logs(tag);
        // Fails with the tag named when nothing was logged, rather than with an index error.
        assertFalse(tag + " logged nothing", messages.isEmpty());
        return messages.get(messages.size() - 1);
    }
}
