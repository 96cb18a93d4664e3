/*
 * Stand-in for the ad SDK's ad request and its builder. Ad services are not rebuilt here;
 * written from its callers.
 */
package c.d.b.a.a;

import android.os.Bundle;

public class d_2 {
    /**
     * The request data that a load takes.
     */
    public final Bundle a;

    public d_2(a_2 builder) {
        a = builder.extras;
    }

    public static class a_2 {
        public Bundle extras = new Bundle();

        public d_2 a() {
            return new d_2(this);
        }
    }
}
