/*
 * Hosts four tab fragments under a bottom navigation bar and keeps one of them visible at a time.
 * fragments holds the tab fragments by position, currentIndex holds the selected position and
 * currentFragment holds the one on screen. showFragment and the tab callbacks keep these three in
 * step, and the index is saved so recreation brings back the same tab. Author and type picks open
 * ListActivity and poem picks open DetailActivity. A RESULT_OK result restarts the screen, and
 * back runs exit handling plus an optional exit action from the saved ad configuration.
 */
package com.elnenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.WbR9Pfpeo.STfPga.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.common.lib.helper.KoulingHelper;
import com.common.lib.util.StatusBarUtil;
import com.synotor.jump.BannerView;
import com.synotor.jump.Hm_slideShow;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.AdConfigRules;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.poem.base.BaseActivity;
import com.poem.fragment.AllPoemsFragment;
import com.poem.fragment.AuthorFragment;
import com.poem.fragment.TypeFragment;
import com.poem.model.Poem;
import com.umeng.analytics.AnalyticsConfig;
import com.elnenia.fragment.MoreFragment;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, AllPoemsFragment.Listener, TypeFragment.Listener, AuthorFragment.Listener {
    public TextView titleView;
    public BottomNavigationBar bottomNavigationBar;
    public FragmentManager fragmentManager;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment on screen now; showFragment hides it before showing the next one.
     */
    public Fragment currentFragment = new Fragment();
    /**
     * Position in fragments and in the bottom bar, from 0 to 3. Its string form is also the tag
     * under which that tab's fragment is added.
     */
    public int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner helper is given the banner view, and no reference to it is kept.
        new BannerView(this, (Hm_slideShow) findViewById(R.id.mBanner));

        //以下为沉浸式状态栏代码
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置失败时使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        // Starts the Mobile Ads SDK for this process.
        MobileAds.initialize(this);

        titleView = (TextView) findViewById(R.id.tv_main_title);
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        bottomNavigationBar = (BottomNavigationBar) findViewById(com.synotor.jump.R.id.ifRoom);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        BottomNavigationItem allItem = new BottomNavigationItem(com.synotor.jump.R.string.abc_menu_shift_shortcut_label, getString(R.string.top_all));
        allItem.setInactiveIconResource(com.synotor.jump.R.string.abc_menu_space_shortcut_label);
        allItem.setActiveColorResource(com.synotor.jump.R.color.dim_foreground_material_dark);
        allItem.setInActiveColorResource(com.synotor.jump.R.color.error_color_material_light);
        BottomNavigationItem authItem = new BottomNavigationItem(com.synotor.jump.R.string.abc_action_bar_up_description, getString(R.string.top_auth));
        authItem.setInactiveIconResource(com.synotor.jump.R.string.abc_action_menu_overflow_description);
        authItem.setActiveColorResource(com.synotor.jump.R.color.dim_foreground_material_dark);
        authItem.setInActiveColorResource(com.synotor.jump.R.color.error_color_material_light);
        BottomNavigationItem typeItem = new BottomNavigationItem(com.synotor.jump.R.string.abc_searchview_description_submit, getString(R.string.top_type));
        typeItem.setInactiveIconResource(com.synotor.jump.R.string.abc_searchview_description_voice);
        typeItem.setActiveColorResource(com.synotor.jump.R.color.dim_foreground_material_dark);
        typeItem.setInActiveColorResource(com.synotor.jump.R.color.error_color_material_light);
        BottomNavigationItem moreItem = new BottomNavigationItem(com.synotor.jump.R.string.abc_menu_enter_shortcut_label, getString(R.string.top_more));
        moreItem.setInactiveIconResource(com.synotor.jump.R.string.abc_menu_meta_shortcut_label);
        moreItem.setActiveColorResource(com.synotor.jump.R.color.dim_foreground_material_dark);
        moreItem.setInActiveColorResource(com.synotor.jump.R.color.error_color_material_light);
        // The order of addItem calls fixes positions 0 to 3, which fragments, updateTitle and the
        // fragment tags all rely on.
        bottomNavigationBar
                .addItem(allItem)
                .addItem(authItem)
                .addItem(typeItem)
                .addItem(moreItem)
                .setFirstSelectedPosition(0)
                .initialise();
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the added tab fragments under tags
        // "0" to "3". They are looked up so no duplicates are added, and only tags that were never
        // added get fresh instances.
        if (savedInstanceState != null) {
            // Falls back to the first tab if no index was saved.
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", 0);
            fragments.removeAll(fragments);
            Fragment f0 = fragmentManager.findFragmentByTag("0");
            Fragment f2 = fragmentManager.findFragmentByTag("1");
            Fragment f3 = fragmentManager.findFragmentByTag("2");
            Fragment f4 = fragmentManager.findFragmentByTag("3");
            if (f0 == null) {
                f0 = new AllPoemsFragment();
            }
            if (f2 == null) {
                f2 = new AuthorFragment();
            }
            if (f3 == null) {
                f3 = new TypeFragment();
            }
            if (f4 == null) {
                f4 = new MoreFragment();
            }
            fragments.add(f0);
            fragments.add(f2);
            fragments.add(f3);
            fragments.add(f4);
            updateTitle(currentIndex);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Only the fragment at currentIndex is shown; all others are hidden.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
            // Points showFragment's next hide at the fragment that is now visible.
            currentFragment = fragments.get(currentIndex);
        } else {
            fragments.add(new AllPoemsFragment());
            fragments.add(new AuthorFragment());
            fragments.add(new TypeFragment());
            fragments.add(new MoreFragment());
            // On first start only the fragment at currentIndex (0) is added. The others are added
            // the first time their tab is chosen.
            showFragment();
        }
        // The listener is set only after this call, so this selection triggers no onTabSelected
        // and no second transaction.
        bottomNavigationBar.selectTab(currentIndex);
        bottomNavigationBar.setTabSelectedListener(this);

        //星评弹窗
        // The prompt needs 5 launches (counted on every onCreate, so a recreation after a
        // configuration change also adds one), 3 days since install and 1 since a "later".
        AppRate.with(this)
                .setInstallDays(3)
                .setLaunchTimes(5)
                .setRemindInterval(1)
                .setShowLaterButton(false)
                .setDebug(false)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets onCreate restore the tab that was showing before the activity was destroyed.
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads currentIndex, so callers must set it first. A fragment that is already added, or found
     * under its tag, is only shown. Otherwise it is added to layFrame with its index as the tag;
     * for example, position 2 gets tag "2", which the restore path in onCreate looks up.
     */
    public final void showFragment() {
        updateTitle(currentIndex);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments.get(currentIndex).isAdded()
                || fragmentManager.findFragmentByTag("" + currentIndex) != null)
            transaction.hide(currentFragment);
        else {
            transaction.hide(currentFragment);
            transaction.add(R.id.layFrame, fragments.get(currentIndex), "" + currentIndex);
        }
        transaction.show(fragments.get(currentIndex));
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }

    /**
     * An index outside 0 to 3 leaves the title unchanged.
     */
    public final void updateTitle(int index) {
        switch (index) {
            case 0:
                titleView.setText(getString(R.string.top_all));
                break;
            case 1:
                titleView.setText(getString(R.string.top_auth));
                break;
            case 2:
                titleView.setText(getString(R.string.top_type));
                break;
            case 3:
                titleView.setText(getString(R.string.top_more));
                break;
        }
    }

    @Override
    public void onPoemSelected(Poem poem) {
        Intent intent = new Intent(MainActivity.this, DetailActivity.class);
        intent.putExtra("com.WbR9Pfpeo.STfPga", poem);
        startActivity(intent);
    }

    @Override
    public void onTabUnselected(int position) {
        // Hides the leaving tab's fragment in its own transaction. The bounds check skips
        // positions that have no fragment.
        if (fragments != null && position < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragments.get(position));
            transaction.commit();
        }
    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabSelected(int position) {
        // Positions without a fragment are ignored, which keeps currentIndex in range for
        // showFragment.
        if (fragments != null && position < fragments.size()) {
            currentIndex = position;
            showFragment();
        }
    }

    @Override
    public void onTypeSelected(String type) {
        Intent intent = new Intent(MainActivity.this, ListActivity.class);
        intent.putExtra("com.elnenia.search", 2);
        intent.putExtra("co.zhima.type", type);
        startActivity(intent);
    }

    @Override
    public void onAuthorSelected(String auth) {
        // Search type 1 with the "com.elnenia.author" key is what ListActivity reads for an author
        // list.
        Intent intent = new Intent(MainActivity.this, ListActivity.class);
        intent.putExtra("com.elnenia.search", 1);
        intent.putExtra("com.elnenia.author", auth);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A RESULT_OK from any activity started for a result
        // finishes this screen and starts it again with its original intent, so onCreate runs
        // afresh.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Intent intent = getIntent();
                finish();
                startActivity(intent);
                break;
        }
    }

    //------------------退出时的广告口令------------------
    @Override
    public void onBackPressed() {
        // The exit call runs first. The steps below then look for an exit action in the saved ad
        // configuration.
        ExitHelper.exitApp();
        // The ad settings are stored in preferences as a JSON string. If parsing fails,
        // mAdTotalBean stays null and is still passed to getAdList.
        String adJson = StatusBarUtil.getString(this, "ad_saved_entity", "");
        AdTotalBean mAdTotalBean = null;
        try {
            mAdTotalBean = new Gson().fromJson(adJson, AdTotalBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String channel = AnalyticsConfig.getChannel(this);
        // The list is built from the saved configuration and the channel reported by
        // AnalyticsConfig.
        List<AdTotalBean.JuziAdListBean> mAdList = AdConfigRules.getAdList(this, mAdTotalBean, channel);
        if (mAdList.size() > 0) {
            for (AdTotalBean.JuziAdListBean bean : mAdList) {
                // Only the first entry with open type APPEXIT is used. The loop stops there even
                // when that entry's value is empty, and in that case nothing is applied.
                if ("APPEXIT".equals(bean.getOpenType())) {
                    String exitKouLing = bean.getKouling();
                    if (!TextUtils.isEmpty(exitKouLing)) {
                        KoulingHelper.applyKouling(this, exitKouLing);
                    }
                    break;
                }
            }
        }
    }
}
