/*
 * Drives SplashActivity under Robolectric and moves the main looper's virtual clock by hand to
 * check when it hands over to MainActivity. The first test starts StandInServer so the activity
 * can fetch and save the ad config, then times the hand-off to the millisecond. The second test
 * seeds the saved config in default shared preferences instead, with three cases: a splash ad
 * place, an ad that never reports loaded, and text that isn't JSON. The activity reads and writes
 * that same preferences file.
 */
package com.elnenia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.WbR9Pfpeo.STfPga.R;
import com.poem.base.SplashAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * These are the default preferences the activity reads and writes, so values seeded before a
     * build and checks made after it both go through this field.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * idleFor runs every main-looper task due within the next ms of virtual time and advances
     * SystemClock.uptimeMillis by that amount.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launchCountsFetchesConfigAndOpensMainAfterOneSecond() throws Exception {
        // Seeded at 2 so that one launch should leave 3, which shows a single increment per
        // launch.
        prefs.edit().putInt("startupcount", 2).commit();
        StandInServer server = StandInServer.start();
        try {
            // Taken before the build, so the waits below count from the moment the activity was
            // created, whatever virtual time setup itself uses.
            long start = SystemClock.uptimeMillis();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(3, prefs.getInt("startupcount", 0));
            // The config is fetched on a network thread, so real time has to pass; Wait.until
            // sleeps and idles the looper until the entity is saved.
            Wait.until(() -> prefs.contains("ad_saved_entity"));
            assertTrue(prefs.getString("ad_saved_entity", "").contains("8Hq2Lm"));
            // Idles up to exactly 999 ms after start. For example, if 300 ms have already gone by,
            // this idles 699 ms, and nothing may have started yet.
            idle(start + 999 - SystemClock.uptimeMillis());
            assertNull(shadowOf(splash).peekNextStartedActivity());
            // One more millisecond reaches 1000 ms, when the start of MainActivity is due.
            idle(1);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            assertEquals("全部", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void splashAdPlaceWaitsForTheAdAtMostThreeSecondsAndNavigatesOnce() {
        // The InterstitialAd stub completes a load at once and reports it on a task posted to the
        // main thread.
        prefs.edit().putString("ad_saved_entity", "{\"places\":[{\"platform\":\"AdMob\",\"position\":\"splash\"}]}").commit();
        SplashActivity loaded = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The posted load report has already run during setup, so MainActivity starts at once and
        // adAllowed stays true.
        assertEquals(MainActivity.class.getName(), shadowOf(loaded).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loaded.adAllowed);
        // Once the three-second limit has passed, no second start may follow.
        idle(3000);
        assertNull(shadowOf(loaded).getNextStartedActivity());

        // Only create() is run, so the listener can be cleared before the posted load report runs
        // and finds it null.
        SplashActivity late = Robolectric.buildActivity(SplashActivity.class).create().get();
        late.interstitialAd.setAdListener(null); // the ad does not report loaded before the timeout
        // Nothing starts at 2999 ms. The 3000 ms timeout then starts MainActivity and clears
        // adAllowed.
        idle(2999);
        assertNull(shadowOf(late).getNextStartedActivity());
        idle(1);
        assertNotNull(shadowOf(late).getNextStartedActivity());
        assertFalse(late.adAllowed);
        // A load report that arrives after the timeout must not start MainActivity a second time.
        new SplashAdListener(late).onAdLoaded();
        idle(0);
        assertNull(shadowOf(late).getNextStartedActivity());

        // With a saved config that can't be parsed, the activity must still move on within 1000
        // ms.
        prefs.edit().putString("ad_saved_entity", "{bad").commit();
        SplashActivity corrupt = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertNotNull(shadowOf(corrupt).getNextStartedActivity());
    }
}
