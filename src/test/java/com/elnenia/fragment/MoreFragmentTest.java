/*
 * Opens MainActivity's fourth fragment, MoreFragment, and checks each of its rows by the intents
 * they start, following some of them into the target activity. Every test starts with moreTab,
 * which builds MainActivity, clicks the fourth child of the ifRoom view group and keeps the
 * activity in main for the assertions. Before each test, ButterKnife's click gate is reopened so
 * the row clicks are not swallowed. Two tests use StandInServer for the ad config, and one of them
 * also swaps RxJava's io scheduler and error handler.
 */
package com.elnenia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WbR9Pfpeo.STfPga.R;
import com.elnenia.activity.FeedBackActivity;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.MainActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.widget.CustomSeekbar;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Set by moreTab. Started intents and activity results are read from it.
     */
    private MainActivity main;

    @Before
    public void openClickGate() {
        // Sets ButterKnife's static debounce flag back to true. An earlier test's click may have
        // left it false, because the posted task that reopens it never ran.
        Wait.openClickGate();
    }

    /**
     * Idles the main looper after the click, so that posted work from the switch runs before the
     * fragment is taken from main.fragments at index 3.
     */
    private MoreFragment moreTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.synotor.jump.R.id.ifRoom)).getChildAt(3).performClick();
        shadowOf(main.getMainLooper()).idle();
        return (MoreFragment) main.fragments.get(3);
    }

    @Test
    public void fontSizeRowScalesTheAppText() {
        moreTab().fontSizeLayout.performClick();
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // Masked to the low 16 bits because a request started from a fragment carries the
        // fragment's index in the upper bits. The row's own request code is 1.
        assertEquals(1, next.requestCode & 0xffff);
        FontSizeSetActivity font = Robolectric.buildActivity(FontSizeSetActivity.class, next.intent).setup().get();
        shadowOf(font.getMainLooper()).idle();
        CustomSeekbar bar = font.mCustomSeekBar;
        // Touches two step widths from the bar's left edge, a position the assertion below ties to
        // scale 1.3.
        int x = 2 * bar.stepWidth;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        float density = font.getResources().getDisplayMetrics().density;
        // Expected pixels are 1.3 × 14 × density. For example, at density 1.0 that is 18.2 px.
        assertEquals(1.3f * 14 * density, font.tvExample.getTextSize(), 0.01f);
        // Going back must save the chosen scale and set RESULT_OK, both checked below.
        font.onBackPressed();
        assertTrue(font.isFinishing());
        assertEquals(1.3f, PreferenceManager.getDefaultSharedPreferences(font).getFloat("key_font_size", 0), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
        // The result is delivered by hand, since the two activities were built separately. On an
        // OK result, main must finish and start itself again.
        shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted activity's configuration must carry the saved scale as fontScale.
        assertEquals(1.3f, again.getResources().getConfiguration().fontScale, 0);
    }

    @Test
    public void feedbackRowMailsOrOpensTheForm() {
        MoreFragment more = moreTab();
        more.feedBackLayout.performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject is the app name in 【】 brackets, followed by the feedback string.
        assertEquals("【" + main.getString(R.string.app_name) + "】" + main.getString(R.string.more_feedback),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Runs the posted task that reopens ButterKnife's click gate; without it the second click
        // would be ignored.
        shadowOf(main.getMainLooper()).idle();
        // With activity checking on, starting an intent that no activity handles throws. The row
        // is then expected to open FeedBackActivity instead of mail.
        shadowOf(main.getApplication()).checkActivities(true);
        more.feedBackLayout.performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateRowOpensTheStorePage() {
        moreTab().rateLayout.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is the details page for the app's package id.
        assertEquals("market://details?id=com.WbR9Pfpeo.STfPga", rate.getDataString());
    }

    @Test
    public void shareRowOffersTheShareText() {
        moreTab().shareLayout.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_dialog_content), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyRowShowsThePolicyPage() {
        moreTab().privacyPolicyLayout.performClick();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The URL comes from Robolectric's WebView shadow, which records the last loaded URL
        // rather than fetching it.
        assertEquals("http://poetry-site.example/privacy-policy/policy_en.html", shadowOf(policy.mWebView).getLastLoadedUrl());
        policy.backBtn.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void moreTabListsTheIconAds() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            MoreFragment more = moreTab();
            // The ad list fills only after the config arrives from another thread, so this polls
            // until both rows are laid out.
            Wait.until(() -> more.mAdRecyclerView.getChildCount() == 2);
            TextView row = (TextView) more.mAdRecyclerView.getChildAt(0);
            assertEquals(2, more.adapter.getItemCount());
            assertEquals("唐诗三百首", row.getText().toString());
            assertEquals(main.getColor(com.synotor.jump.R.color.highlighted_text_material_dark), row.getCurrentTextColor());
            // The fetched config must also be saved to preferences, with the APPEXIT text in it.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("ad_saved_entity", "").contains("APPEXIT"));
            // Clicking a row must open its url in a VIEW intent.
            row.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://tangshi.example/app", open.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aConfigArrivingAfterTheTabLeftIsDropped() throws Exception {
        StandInServer server = StandInServer.start();
        List<Throwable> errors = new ArrayList<>();
        // Collects errors that RxJava would route to its global handler. The test requires the
        // list to stay empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Swaps the io scheduler for trampoline, so work subscribed on io runs on the thread that
        // subscribes.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            MoreFragment more = moreTab();
            // A load is started by hand and the fragment removed at once with commitNow. Idling
            // afterwards delivers whatever the load posts to a fragment that is no longer
            // attached.
            more.loadAd();
            main.getSupportFragmentManager().beginTransaction().remove(more).commitNow();
            shadowOf(main.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Restores RxJava's default handlers and schedulers so later tests are not affected.
            RxJavaPlugins.reset();
            server.stop();
        }
    }
}
