/*
 * Checks FontSizeSetActivity's CustomSeekbar: which font size level a touch at a given x selects,
 * that a bar made in code measures and draws, and that backing out without a change saves nothing.
 * Each test gets a fresh activity from the Before method. touch sends a down event and then an up
 * event to the bar and returns selectedFontSize.
 */
package com.elnenia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.elnenia.widget.CustomSeekbar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontSizeSetActivityTest {

    private FontSizeSetActivity font;

    @Before
    public void open() {
        Wait.openClickGate();
        font = Robolectric.buildActivity(FontSizeSetActivity.class).setup().get();
        shadowOf(font.getMainLooper()).idle();
    }

    /**
     * A down and an up at the same x, with y 10, act as one tap.
     */
    private float touch(int x) {
        CustomSeekbar bar = font.mCustomSeekBar;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        return font.selectedFontSize;
    }

    @Test
    public void touchPicksTheLevelAThirdOfAStepEarlyAndTheLastPastTheEdge() {
        // Each boundary sits a third of a step before a tick. With s = 90, x 59 gives 0.85 and x
        // 60 gives 1, while x 149 gives 1 and x 150 gives 1.3. An x past the bar's width keeps
        // 1.3.
        int s = font.mCustomSeekBar.stepWidth;
        assertTrue(s > 0);
        assertEquals(0.85f, touch(s - s / 3 - 1), 0);
        assertEquals(1f, touch(s - s / 3), 0);
        assertEquals(1f, touch(2 * s - s / 3 - 1), 0);
        assertEquals(1.3f, touch(2 * s - s / 3), 0);
        assertEquals(1.3f, touch(font.mCustomSeekBar.width + s), 0);
    }

    @Test
    public void aSeekbarMadeInCodeMeasuresAndDraws() {
        CustomSeekbar bar = new CustomSeekbar(font);
        bar.setLabels(null);
        // A height spec of 0 is the unspecified mode, so the bar picks its own height; null labels
        // must still lay out.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        bar.draw(new Canvas(Bitmap.createBitmap(1000, bar.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(bar.stepWidth > 0);
    }

    @Test
    public void backWithoutAChangeSavesNothing() {
        // stepWidth lies between s - s/3 and 2s - s/3, so this touch selects 1. Back then writes
        // no key_font_size and sets no RESULT_OK.
        touch(font.mCustomSeekBar.stepWidth);
        font.backBtn.performClick();
        assertTrue(font.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(font).contains("key_font_size"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
    }
}
