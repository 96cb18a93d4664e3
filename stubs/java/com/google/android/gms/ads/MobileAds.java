/*
 * Stand-in for the ad SDK's entry point (initialisation). Ad services are not rebuilt here: this
 * plain replacement, written from its callers, only lets the app's code run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Initialises the SDK: nothing to set up in the stand-in.
     */
    public static void initialize(Context context) {
    }
}
