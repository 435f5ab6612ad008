/*
 * Test helper that starts the game activity through setup and then advances the main looper four
 * seconds, so the delayed channel init has run. logs returns the message texts ShadowLog recorded
 * for one tag, in logging order.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendeno.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the game's activity past the 4 s delayed init, and reads the log. */
public class Game {

    public static ActivityController<UnityPlayerActivity> start() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Advances the paused main looper's clock, running every task posted with a delay of four
        // seconds or less.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return game;
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the message, dropping level and throwable, so tests compare plain
            // strings.
            messages.add(item.msg);
        }
        return messages;
    }
}
