// Stand-in for the fragment library's fragment manager (obfuscated as a.k.a.i_2): a small working
// replacement written from its callers, handing on to android.app.FragmentManager.
package a.k.a;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class i_2 {
    private final FragmentManager manager;

    public i_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Finds a fragment by tag. */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public q a() {
        return new q(manager.beginTransaction());
    }
}
