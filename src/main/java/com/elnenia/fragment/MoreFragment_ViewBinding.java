/*
 * Connects a MoreFragment to its inflated layout. The constructor looks up each required view,
 * casts it into the fragment's field, and gives the six row views a debouncing listener that
 * forwards to onViewClicked. Those six views are also kept here so unbind can remove their
 * listeners. unbind clears the fragment's fields and the kept views, and may run only once.
 */
package com.elnenia.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;

/**
 * A missing id or a wrong view type makes construction fail. The quoted field and method names go
 * into the exception message.
 */
public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses its null state to reject a second
     * call.
     */
    public MoreFragment target;

    /**
     * The six views that received click listeners, kept only so unbind can detach those listeners.
     */
    public View fontSizeView;
    public View favourView;
    public View rateView;
    public View shareView;
    public View feedBackView;
    public View privacyPolicyView;

    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textSpacerNoTitle, "field 'fontSizeLayout' and method 'onViewClicked'");
        target.fontSizeLayout = Utils.castView(view, R.id.textSpacerNoTitle, "field 'fontSizeLayout'", RelativeLayout.class);
        fontSizeView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes the rest to
        // doClick. Every row forwards to the same onViewClicked, which tells the rows apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.showCustom, "field 'favourLayout' and method 'onViewClicked'");
        target.favourLayout = Utils.castView(view, R.id.showCustom, "field 'favourLayout'", RelativeLayout.class);
        favourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.WbR9Pfpeo.STfPga.R.id.rateLayout, "field 'rateLayout' and method 'onViewClicked'");
        target.rateLayout = Utils.castView(view, com.WbR9Pfpeo.STfPga.R.id.rateLayout, "field 'rateLayout'", RelativeLayout.class);
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.WbR9Pfpeo.STfPga.R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
        target.shareLayout = Utils.castView(view, com.WbR9Pfpeo.STfPga.R.id.shareLayout, "field 'shareLayout'", RelativeLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.spread, "field 'feedBackLayout' and method 'onViewClicked'");
        target.feedBackLayout = Utils.castView(view, R.id.spread, "field 'feedBackLayout'", RelativeLayout.class);
        feedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.WbR9Pfpeo.STfPga.R.id.privacyPolicyLayout, "field 'privacyPolicyLayout' and method 'onViewClicked'");
        target.privacyPolicyLayout = Utils.castView(view, com.WbR9Pfpeo.STfPga.R.id.privacyPolicyLayout, "field 'privacyPolicyLayout'", RelativeLayout.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The RecyclerView gets no click listener, so no view reference is kept for it here.
        target.mAdRecyclerView = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.mAdRecyclerView, "field 'mAdRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // target is cleared before anything else, so a second unbind always hits this exception,
        // even if the first one failed partway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fontSizeLayout = null;
        target.favourLayout = null;
        target.rateLayout = null;
        target.shareLayout = null;
        target.feedBackLayout = null;
        target.privacyPolicyLayout = null;
        target.mAdRecyclerView = null;

        // Listeners are removed after the fragment's fields are cleared. The kept views still hold
        // their listeners until this point, which is why they were stored separately.
        fontSizeView.setOnClickListener(null);
        fontSizeView = null;
        favourView.setOnClickListener(null);
        favourView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        feedBackView.setOnClickListener(null);
        feedBackView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
