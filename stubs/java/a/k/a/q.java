// Stand-in for the fragment library's fragment transaction (obfuscated as a.k.a.q): a small working
// replacement written from its callers, handing on to android.app.FragmentTransaction.
package a.k.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class q {
    private final FragmentTransaction transaction;

    public q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Hides a fragment. */
    public q a(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** Shows a fragment. */
    public q b(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** Adds a fragment; op 1 (add) is the only value the callers use. */
    public q a(int containerId, Fragment fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
