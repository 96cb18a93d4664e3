/*
 * Binds FontSizeSetActivity's annotated fields to views in source and routes back-button taps to
 * onViewClicked. The constructor fills the fields and fails if a required view is missing or of
 * the wrong type. unbind clears the fields and the listener, and it may be called only once.
 */
package com.elnenia.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;
import com.elnenia.widget.CustomSeekbar;

public class FontSizeSetActivity_ViewBinding implements Unbinder {
  public FontSizeSetActivity target;

  public View backBtnView;

  public FontSizeSetActivity_ViewBinding(final FontSizeSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fill_vertical, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.fill_vertical, "field 'backBtn'", ImageButton.class);
    // Kept so unbind can remove the click listener after the fields are cleared.
    backBtnView = view;
    // The debouncing listener ignores taps that come too soon after an earlier one, so
    // onViewClicked does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.title_name, "field 'titleName'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.tv_example, "field 'tvExample'", TextView.class);
    target.mCustomSeekBar = Utils.findRequiredViewAsType(source, com.WbR9Pfpeo.STfPga.R.id.myCustomSeekBar, "field 'mCustomSeekBar'", CustomSeekbar.class);
  }

  @Override
  public void unbind() {
    FontSizeSetActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleName = null;
    target.tvExample = null;
    target.mCustomSeekBar = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
