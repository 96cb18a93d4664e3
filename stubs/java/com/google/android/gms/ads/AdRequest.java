/*
 * Stand-in for the ad SDK's ad request and its builder. Ad services are not rebuilt here;
 * written from its callers.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
