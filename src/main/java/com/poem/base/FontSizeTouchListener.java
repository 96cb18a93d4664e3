package com.poem.base;

import com.elnenia.activity.FontSizeSetActivity;

/**
 * Handed to CustomSeekbar, which writes the chosen size and the sample's size through activity.
 */
public class FontSizeTouchListener implements FontSizeSetActivity.FontSizeCallback {
    public FontSizeSetActivity activity;

    public FontSizeTouchListener(FontSizeSetActivity activity) {
        this.activity = activity;
    }
}
