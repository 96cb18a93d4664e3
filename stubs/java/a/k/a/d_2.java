// Stand-in for the fragment library's host activity (obfuscated as a.k.a.d_2): a small working
// replacement written from its callers, handing on to android.app.Activity's fragment manager.
package a.k.a;

import android.app.Activity;

public class d_2 extends Activity {
    public i_2 o() {
        return new i_2(getFragmentManager());
    }
}
