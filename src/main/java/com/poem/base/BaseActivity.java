package com.poem.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.common.lib.util.StatusBarUtil;
import com.elnenia.activity.ExitHelper;

import java.io.IOException;

import text.chinese.convert.ChineseConverter;

/**
 * Base of every screen: applies the saved font size, converts text for readers outside CN and
 * keeps ExitHelper's list of open activities.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // The saved font size (FontSizeSetActivity) scales every sp text of the app.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = StatusBarUtil.getFontSize(newBase);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitHelper.activities.add(this);
    }

    @Override
    public void onDestroy() {
        ExitHelper.activities.remove(this);
        super.onDestroy();
    }

    /**
     * The poems are stored in simplified Chinese; outside CN they are shown in traditional
     * Chinese. A converter failure leaves the text as it is.
     */
    public String formatText(String text) {
        if ("CN".equals(getResources().getConfiguration().locale.getCountry())) {
            return text;
        }
        try {
            if (ChineseConverter.instance == null) {
                ChineseConverter.instance = new ChineseConverter();
            }
            return ChineseConverter.instance.convertToTraditional(text);
        } catch (IOException e) {
            e.printStackTrace();
            return text;
        }
    }
}
