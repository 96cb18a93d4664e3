/*
 * Tests MainActivity's tabbed screen. Tab clicks switch the title and the shown fragment, and a
 * recreated activity restores its tab. The search button starts SearchActivity. Back exits every
 * activity and may copy a kouling from the saved ad data. The rating prompt shows only once the
 * launch count and the install age allow it. Fragments are tagged with their tab index and added
 * on first use, which assertShown checks through the fragment manager.
 */
package com.elnenia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.WbR9Pfpeo.STfPga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString();
    }

    /**
     * The children of the bar with id ifRoom from com.synotor.jump.R are the tabs, in order.
     */
    private static void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(com.synotor.jump.R.id.ifRoom)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects exactly added fragments, with only the one tagged with index visible.
     */
    private static void assertShown(MainActivity main, int index, int added) {
        assertEquals(added, main.getSupportFragmentManager().getFragments().size());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getTag().equals("" + index), f.isVisible());
        }
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchFragmentAndTitle() {
        MainActivity main = main();
        assertEquals("全部", title(main));
        assertShown(main, 0, 1);
        String[] titles = {"全部", "作者", "类型", "更多"};
        // Fragments are added on first visit and then kept: tabs 1, 2 and 3 bring the count to 2,
        // 3 and 4, and returning to tab 0 leaves it at 4.
        for (int i : new int[] {1, 2, 3, 0}) {
            tab(main, i);
            assertEquals(titles[i], title(main));
            assertShown(main, i, i == 0 ? 4 : i + 1);
        }
    }

    @Test
    public void recreatedActivityReusesItsTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 2);
        // Recreation restores tab 2 with the two fragments added so far, and the activity reuses
        // the fragment tagged "2" instead of adding a new one. Tab 1 then adds a third.
        MainActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, again.currentIndex);
        assertEquals("类型", title(again));
        assertShown(again, 2, 2);
        Fragment reused = again.getSupportFragmentManager().findFragmentByTag("2");
        assertSame(reused, again.fragments.get(2));
        assertSame(reused, again.currentFragment);
        tab(again, 1);
        assertEquals("作者", title(again));
        assertShown(again, 1, 3);
    }

    @Test
    public void searchButtonStartsSearch() {
        MainActivity main = main();
        main.findViewById(R.id.searchBtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertFalse(search.isFinishing());
    }

    @Test
    public void backExitsAndCopiesFirstExitKouling() {
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first APPEXIT entry counts; the URL entry's U and the later K2 are skipped.
        String ads = "{\"juziAdList\":[{\"openType\":\"URL\",\"kouling\":\"U\"},{\"openType\":\"APPEXIT\",\"kouling\":\"%s\"},{\"openType\":\"APPEXIT\",\"kouling\":\"K2\"}]}";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // With that entry's kouling empty, back exits without putting anything on the clipboard.
        prefs.edit().putString("ad_saved_entity", String.format(ads, "")).commit();
        MainActivity main = main();
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(ExitHelper.activities.isEmpty());
        assertFalse(clip.hasPrimaryClip());

        prefs.edit().putString("ad_saved_entity", String.format(ads, "K1")).commit();
        // With two activities open, both finish on one back press, and K1 is copied.
        main = main();
        MainActivity other = main();
        back(main);
        assertTrue(main.isFinishing() && other.isFinishing());
        assertEquals("K1", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ratingPromptAfterFiveLaunchesAndThreeDays() {
        SharedPreferences rate = app.getSharedPreferences("android_rate_pref_file", 0);
        // Each launch raises the launch count by one, and the first launch sets the install date.
        long day = 24 * 3600 * 1000L;
        // AppRate keeps the context of its first caller, an activity of an earlier test's application
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        main();
        assertEquals(1, rate.getInt("android_rate_launch_times", 0));
        assertTrue(rate.getLong("android_rate_install_date", 0) > System.currentTimeMillis() - day);
        // The next three setups show no prompt. The first makes 4 launches at 4 days old. The
        // second makes 5 launches at 2 days old. The third makes 5 launches at 4 days old with
        // showing turned off.
        rate.edit().putInt("android_rate_launch_times", 3).putLong("android_rate_install_date", System.currentTimeMillis() - 4 * day).commit();
        main();
        rate.edit().putInt("android_rate_launch_times", 4).putLong("android_rate_install_date", System.currentTimeMillis() - 2 * day).commit();
        main();
        rate.edit().putInt("android_rate_launch_times", 4).putLong("android_rate_install_date", System.currentTimeMillis() - 4 * day).putBoolean("android_rate_is_agree_show_dialog", false).commit();
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With showing allowed and the install date still 4 days back, this fifth launch prompts.
        rate.edit().putInt("android_rate_launch_times", 4).putBoolean("android_rate_is_agree_show_dialog", true).commit();
        main();
        assertEquals(5, rate.getInt("android_rate_launch_times", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
