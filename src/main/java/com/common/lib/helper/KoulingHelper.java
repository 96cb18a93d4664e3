package com.common.lib.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts an ad's code (kouling) on the clipboard, where the advertiser's app finds it.
 */
public class KoulingHelper {

    public static void applyKouling(Context context, String kouling) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("kouling", kouling));
    }
}
