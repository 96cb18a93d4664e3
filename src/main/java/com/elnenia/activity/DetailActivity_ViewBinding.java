/*
 * Connects DetailActivity's fields to views found in an inflated layout and routes clicks on the
 * eight category tabs to onViewClicked. The constructor looks up each view, checks its type and
 * stores it in the activity. For each tab view it also keeps its own reference and attaches a
 * DebouncingOnClickListener. unbind reverses this once: it nulls the activity's fields, detaches
 * the listeners through the kept references, and throws on a second call.
 */
package com.elnenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;
import com.elnenia.widget.ObservableScrollView;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public DetailActivity target;

    /**
     * Kept apart from the activity fields so that unbind can still reach these views to detach
     * listeners after those fields are nulled.
     */
    public View commentView;
    public View translationView;
    public View appreciationView;
    public View authorView;

    public View floatCommentView;
    public View floatTranslationView;
    public View floatAppreciationView;
    public View floatAuthorView;

    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        View view;
        //滑动下面的菜单栏view
        view = Utils.findRequiredView(source, R.id.never, "field 'categoryComment' and method 'onViewClicked'");
        // castView checks the found view against TextView before the assignment and reports the
        // field name on a mismatch.
        target.categoryComment = Utils.castView(view, R.id.never, "field 'categoryComment'", TextView.class);
        commentView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a rapid double tap switches the category only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.none, "field 'categoryTranslation' and method 'onViewClicked'");
        target.categoryTranslation = Utils.castView(view, R.id.none, "field 'categoryTranslation'", TextView.class);
        translationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.middle, "field 'categoryAppreciation' and method 'onViewClicked'");
        target.categoryAppreciation = Utils.castView(view, R.id.middle, "field 'categoryAppreciation'", TextView.class);
        appreciationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.multiply, "field 'categoryAuthor' and method 'onViewClicked'");
        target.categoryAuthor = Utils.castView(view, R.id.multiply, "field 'categoryAuthor'", TextView.class);
        authorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step. The activity's
        // descLayout takes the view with id scrollView, while mScrollView takes the
        // ObservableScrollView.
        target.descLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'descLayout'", FrameLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
        target.categoryParent = Utils.findRequiredViewAsType(source, R.id.message, "field 'categoryParent'", LinearLayout.class);
        target.poemContentLayout = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.poemContentLayout, "field 'poemContentLayout'", LinearLayout.class);
        //悬浮上方view
        view = Utils.findRequiredView(source, R.id.text, "field 'floatCategoryComment' and method 'onViewClicked'");
        target.floatCategoryComment = Utils.castView(view, R.id.text, "field 'floatCategoryComment'", TextView.class);
        floatCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text2, "field 'floatCategoryTranslation' and method 'onViewClicked'");
        target.floatCategoryTranslation = Utils.castView(view, R.id.text2, "field 'floatCategoryTranslation'", TextView.class);
        floatTranslationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_unhandled_key_event_manager, "field 'floatCategoryAppreciation' and method 'onViewClicked'");
        target.floatCategoryAppreciation = Utils.castView(view, R.id.tag_unhandled_key_event_manager, "field 'floatCategoryAppreciation'", TextView.class);
        floatAppreciationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_unhandled_key_listeners, "field 'floatCategoryAuthor' and method 'onViewClicked'");
        target.floatCategoryAuthor = Utils.castView(view, R.id.tag_unhandled_key_listeners, "field 'floatCategoryAuthor'", TextView.class);
        floatAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // floatCategoryParent is bound last; onCreate reads it only after ButterKnife.bind has run
        // this constructor.
        target.floatCategoryParent = Utils.findRequiredViewAsType(source, R.id.tag_transition_group, "field 'floatCategoryParent'", FrameLayout.class);
    }


    @Override
    public void unbind() {
        // Copying target into a local and clearing the field first makes a second unbind throw
        // instead of repeating the work.
        DetailActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the fields drops the activity's references to the view tree.
        t.categoryComment = null;
        t.categoryTranslation = null;
        t.categoryAppreciation = null;
        t.categoryAuthor = null;
        t.descLayout = null;
        t.tvDesc = null;
        t.mScrollView = null;
        t.categoryParent = null;
        t.poemContentLayout = null;
        t.floatCategoryComment = null;
        t.floatCategoryTranslation = null;
        t.floatCategoryAppreciation = null;
        t.floatCategoryAuthor = null;
        t.floatCategoryParent = null;

        // Each listener captured the activity through the constructor parameter, so detaching it
        // stops the view from holding the activity once the reference is dropped.
        commentView.setOnClickListener(null);
        commentView = null;
        translationView.setOnClickListener(null);
        translationView = null;
        appreciationView.setOnClickListener(null);
        appreciationView = null;
        authorView.setOnClickListener(null);
        authorView = null;

        floatCommentView.setOnClickListener(null);
        floatCommentView = null;
        floatTranslationView.setOnClickListener(null);
        floatTranslationView = null;
        floatAppreciationView.setOnClickListener(null);
        floatAppreciationView = null;
        floatAuthorView.setOnClickListener(null);
        floatAuthorView = null;


    }
}
