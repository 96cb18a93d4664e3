// Stand-in for the fragment library's fragment host (obfuscated as a.k.a.h_2): a small working
// replacement written from its callers; results go to the host activity.
package a.k.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class h_2 {
    private final Activity activity;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts an activity for a result from the host activity. */
    public void a(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
