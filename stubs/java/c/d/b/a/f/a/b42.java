/*
 * Stand-in for the ad SDK's entry point (initialisation). Ad services are not rebuilt here: this
 * plain replacement, written from its callers, only lets the app's code run.
 */
package c.d.b.a.f.a;

import android.content.Context;

public class b42 {
    public static b42 instance;

    public static b42 a() {
        if (instance == null) {
            instance = new b42();
        }
        return instance;
    }

    /**
     * Initialises the SDK: nothing to set up in the stand-in.
     */
    public void a(Context context, String appId, Object listener) {
    }
}
