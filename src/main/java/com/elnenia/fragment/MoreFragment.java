/*
 * A settings-style screen that loads an ad configuration and routes row clicks to other screens or
 * to outside apps. Each time the fragment resumes or is shown again, loadAd fetches the config off
 * the main thread. It checks that the config is enabled for the install channel, shows only its
 * "icon" items in the RecyclerView adapter, and saves the full config as JSON. The adapter is
 * created in onCreateView, and ButterKnife fills the views there. A load that finishes before then
 * saves the config but shows nothing. Clicks arrive through the ButterKnife binding and are
 * dispatched by view id in onViewClicked.
 */
package com.elnenia.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.data.AdItemHandler;
import com.common.lib.data.remote.ConfigRepository;
import com.common.lib.util.StatusBarUtil;
import com.poem.adapter.AdAdapter;
import com.poem.base.BaseFragment;

import com.synotor.jump.R;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.AdConfigRules;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.umeng.analytics.AnalyticsConfig;
import com.elnenia.activity.FeedBackActivity;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MoreFragment extends BaseFragment {

    /* 字体设置 */
    @BindView(R.id.textSpacerNoTitle)
    public RelativeLayout fontSizeLayout;

    /* 收藏 */
    @BindView(R.id.showCustom)
    public RelativeLayout favourLayout;

    /* 评分 */
    @BindView(com.WbR9Pfpeo.STfPga.R.id.rateLayout)
    public RelativeLayout rateLayout;

    /* 分享 */
    @BindView(com.WbR9Pfpeo.STfPga.R.id.shareLayout)
    public RelativeLayout shareLayout;

    /* 反馈 */
    @BindView(R.id.spread)
    public RelativeLayout feedBackLayout;

    /* 隐私政策 */
    @BindView(com.WbR9Pfpeo.STfPga.R.id.privacyPolicyLayout)
    public RelativeLayout privacyPolicyLayout;

    /* 广告列表 */
    @BindView(com.WbR9Pfpeo.STfPga.R.id.mAdRecyclerView)
    public RecyclerView mAdRecyclerView;

    /* 广告适配器 */
    public AdAdapter adapter;

    @Override
    public void onResume() {
        // Every onResume fetches the ad config again, and onHiddenChanged(false) fetches it too.
        // Loads can therefore overlap, and the last one to deliver sets the list.
        super.onResume();
        loadAd(); // 加载广告
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        // The fetch runs on the IO scheduler and delivers on the main thread, so the adapter
        // updates and the preference write below run on the UI thread.
        ConfigRepository.getInstance()
                .getAdConfig("songpoem/config_ad2.json")     // 广告配置文件
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // The Disposable is not kept, so nothing cancels a load. Late deliveries are
                    // handled only by the getActivity() checks in onNext and onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // As on the error path, a result arriving after the fragment left its
                        // activity is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // The repository emits Object, and this cast assumes an AdTotalBean. Any
                        // other type throws ClassCastException here.
                        AdTotalBean adBean = (AdTotalBean) o;
                        // 渠道名称
                        String channel = AnalyticsConfig.getChannel(getActivity());
                        // Nothing is shown or saved unless this config is enabled for the current
                        // channel.
                        if (AdConfigRules.isEnabled(getActivity(), adBean, channel)) {
                            // 展示
                            FragmentActivity activity = getActivity(); // activity
                            int textColor = getResources().getColor(R.color.highlighted_text_material_dark); // 字体颜色
                            AdAdapter adapter = MoreFragment.this.adapter; // 适配器
                            List<AdTotalBean.JuziAdListBean> adList = AdConfigRules.getAdList(activity, adBean, channel);  // 广告列表
                            // Keeps only items whose ad type equals "icon" exactly, in their
                            // original order. For example, [icon, banner, icon] yields two items.
                            // The literal on the left makes a null ad type simply fail the test.
                            List<AdTotalBean.JuziAdListBean> filterList = new ArrayList<>(); // 图标类广告列表
                            for (AdTotalBean.JuziAdListBean item : adList) {
                                if ("icon".equals(item.getAdType())) {
                                    filterList.add(item);
                                }
                            }
                            // The adapter is created only in onCreateView. A result arriving before
                            // that skips the list, but the config is still saved below.
                            if (adapter != null) {
                                adapter.setData(filterList);
                                adapter.refresh();
                                // A fresh AdItemHandler is created on every enabled delivery,
                                // built from the current activity and the resolved text color.
                                adapter.setItemHandler(new AdItemHandler(activity, textColor));
                            }

                            // The whole config is stored, not just the filtered icon list. Each
                            // enabled load overwrites the value under "ad_saved_entity".
                            StatusBarUtil.putString(getActivity(), "ad_saved_entity", new Gson().toJson(adBean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getActivity() may be null when a failure arrives, so the failure is
                        // reported only when it is present.
                        if (getActivity() != null) {
                            AdConfigRules.onLoadFailed(getActivity());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bind must run before the RecyclerView is touched on the next lines, because it fills
        // mAdRecyclerView and wires the click listeners.
        View view = inflater.inflate(com.WbR9Pfpeo.STfPga.R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);

        // 初始化适配器
        mAdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdRecyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off so the list scrolls with its parent. A fixed size lets
        // the RecyclerView skip re-measuring itself when its items change.
        mAdRecyclerView.setHasFixedSize(true);
        adapter = new AdAdapter(getActivity());
        // The adapter starts empty and holds the icon list only after a load delivers.
        adapter.setData(new ArrayList<>());
        mAdRecyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * 参数为 false 时加载广告
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a hidden fragment does not trigger onResume, so this reload covers the hide/show
        // case. Hiding loads nothing.
        if (!hidden) {
            loadAd(); // 加载广告
        }
    }

    /**
     * 监听点击事件
     *
     * @param view view
     */
    @OnClick({R.id.spread, R.id.textSpacerNoTitle, com.WbR9Pfpeo.STfPga.R.id.shareLayout,
            com.WbR9Pfpeo.STfPga.R.id.rateLayout, com.WbR9Pfpeo.STfPga.R.id.privacyPolicyLayout, R.id.showCustom})
    public void onViewClicked(View view) {
        // Case labels come from two R classes. Each bound id in the @OnClick list is matched
        // against them.
        switch (view.getId()) {
            case R.id.spread:
                // 反馈
                try {
                    // SENDTO with a mailto URI only matches mail apps. The subject is the app name
                    // in 【】 followed by the feedback label, for example "【App】Feedback". If no
                    // mail app exists, startActivity throws, and the catch below opens the in-app
                    // FeedBackActivity instead.
                    Intent data = new Intent(Intent.ACTION_SENDTO);
                    data.setData(Uri.parse("mailto:feedback@support.example"));
                    data.putExtra(Intent.EXTRA_SUBJECT,
                            "【" + getString(com.WbR9Pfpeo.STfPga.R.string.app_name) + "】"
                                    + getString(com.WbR9Pfpeo.STfPga.R.string.more_feedback));
                    data.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(data);
                } catch (Exception e) {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.textSpacerNoTitle:
                // 字体设置
                Intent intent = new Intent(getActivity(), FontSizeSetActivity.class);
                // Sent with request code 1. Unattached, the click throws instead of being dropped.
                startActivityForResult(intent, 1);
                break;
            case com.WbR9Pfpeo.STfPga.R.id.rateLayout: {
                // 评价
                Context context = getActivity();
                try {
                    if (TextUtils.isEmpty("com.WbR9Pfpeo.STfPga")) {
                        return;
                    }
                    Uri uri = Uri.parse("market://details?id=" + "com.WbR9Pfpeo.STfPga");
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    if (!TextUtils.isEmpty("")) {
                        rateIntent.setPackage("");
                    }
                    // NEW_TASK opens the store page in its own task rather than on top of this
                    // activity's task.
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rateIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case com.WbR9Pfpeo.STfPga.R.id.shareLayout: {
                // 分享
                Context context = getActivity();
                String title = getString(com.WbR9Pfpeo.STfPga.R.string.share_dialog_title);
                String subject = getString(com.WbR9Pfpeo.STfPga.R.string.share_dialog_subject);
                String content = getString(com.WbR9Pfpeo.STfPga.R.string.share_dialog_content);
                // There is no try block in this branch, so a failure from startActivity propagates
                // out of the click. Empty share content cancels the share, while an empty subject
                // only drops EXTRA_SUBJECT.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                if (!TextUtils.isEmpty(subject)) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                if (!TextUtils.isEmpty(title)) {
                    // A non-empty title forces the system chooser with that title. Otherwise the
                    // plain SEND intent is started directly.
                    context.startActivity(Intent.createChooser(shareIntent, title));
                } else {
                    context.startActivity(shareIntent);
                }
                break;
            }
            case com.WbR9Pfpeo.STfPga.R.id.privacyPolicyLayout:
                // 隐私政策
                Intent intentPri = new Intent(getActivity(), PrivacyPolicyActivity.class);
                // Unlike the font-size row, this screen is started without a request code.
                startActivity(intentPri);
                break;
        }
    }
}
