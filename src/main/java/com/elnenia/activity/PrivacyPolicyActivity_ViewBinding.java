/*
 * Connects PrivacyPolicyActivity's annotated fields and click handler to views found under a given
 * root view, and unbind undoes it. The target reference also records whether the bindings are
 * still live.
 */
package com.elnenia.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;
import com.elnenia.widget.ProgressWebView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity target;

    public View backBtnView;

    /**
     * Each lookup is required, so a missing or wrongly typed view throws here with the quoted
     * field name in the message. The debounced listener forwards taps on the back view to
     * onViewClicked.
     */
    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fill_vertical, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.fill_vertical, "field 'backBtn'", ImageButton.class);
        // Kept so unbind can detach the click listener after the target's field has been nulled.
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.title_name, "field 'titleName'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleName = null;
        target.mWebView = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
