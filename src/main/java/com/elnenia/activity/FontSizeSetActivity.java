/*
 * Lets the user pick one of three text scales on a custom seekbar and stores the choice when the
 * screen is left. onCreate reads the saved scale and moves the seekbar to the matching position.
 * onBackPressed writes selectedFontSize back to the preferences only when it differs from the
 * saved value, and then reports RESULT_OK to the caller.
 */
package com.elnenia.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.util.StatusBarUtil;
import com.synotor.jump.R;
import com.poem.base.BaseActivity;
import com.poem.base.FontSizeTouchListener;
import com.elnenia.widget.CustomSeekbar;

import java.util.ArrayList;

public class FontSizeSetActivity extends BaseActivity {

    @BindView(R.id.fill_vertical)
    public ImageButton backBtn;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.title_name)
    public TextView titleName;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.tv_example)
    public TextView tvExample;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.myCustomSeekBar)
    public CustomSeekbar mCustomSeekBar;

    public ArrayList<String> fontSizeLabels = new ArrayList<>();

    /**
     * Holds -1 until onCreate loads the saved scale; onBackPressed compares it with the stored
     * value to decide whether to save.
     */
    public float selectedFontSize = -1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.WbR9Pfpeo.STfPga.R.layout.activity_font_size_set);
        ButterKnife.bind(this);

        //以下为沉浸式状态栏代码
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置失败时使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }


        titleName.setText(getResources().getString(com.WbR9Pfpeo.STfPga.R.string.more_font_size));

        selectedFontSize = StatusBarUtil.getFontSize(this);

        // Three labels for seekbar positions 0 to 2; only the middle one goes through formatText.
        fontSizeLabels.add("A");
        fontSizeLabels.add(formatText("标准"));
        fontSizeLabels.add("A");

        mCustomSeekBar.setLabels(fontSizeLabels);
        // Exact float matches map scales to positions: 0.85 to 0, 1 to 1 and 1.3 to 2. Any other
        // stored value leaves the seekbar at its starting position.
        if (1f == selectedFontSize) {
            mCustomSeekBar.setProgress(1);
        } else if (0.85f == selectedFontSize) {
            mCustomSeekBar.setProgress(0);
        } else if (1.3f == selectedFontSize) {
            mCustomSeekBar.setProgress(2);
        }

        // Seekbar touches are handled by a FontSizeTouchListener that is given this activity.
        mCustomSeekBar.setResponseOnTouch(new FontSizeTouchListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // When nothing changed the screen closes with no result. Otherwise commit writes the
        // preference synchronously before finish runs.
        if (selectedFontSize != StatusBarUtil.getFontSize(this)) {
            SharedPreferences.Editor editor = StatusBarUtil.getPreferences(this).edit();
            editor.putFloat("key_font_size", selectedFontSize);
            editor.commit();
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * The back button goes through the same save path as the system back key.
     */
    @OnClick(R.id.fill_vertical)
    public void onViewClicked() {
        onBackPressed();
    }



    public interface FontSizeCallback {

    }
}
