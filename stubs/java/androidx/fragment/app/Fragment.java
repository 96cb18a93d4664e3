// Stand-in for the AndroidX fragment library's Fragment (obfuscated member names kept as the callers
// use them): a small working replacement written from its callers, handing on to android.app.Fragment.
package androidx.fragment.app;

import a.k.a.d_2;
import a.k.a.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The host; null until attached. */
    public h_2 s;
    /** Whether the fragment is added (attached). */
    public boolean k;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        s = new h_2((Activity) context);
        k = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        s = null;
        k = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        B();
    }

    public void B() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        a(hidden);
    }

    public void a(boolean hidden) {
    }

    public d_2 c() {
        return (d_2) getActivity();
    }

    public Resources s() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
