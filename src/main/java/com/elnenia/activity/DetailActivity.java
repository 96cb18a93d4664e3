/*
 * Shows one poem passed in the launching intent: its title, author and sentence-broken body on
 * top, and below them a description pane that switches between comment, translation, appreciation
 * and author text. Two tab rows drive that pane: one sits inline under the poem, and a floating
 * copy appears once the scroll position passes the measured poem height. Both rows call
 * changeCategoryState, which keeps them selected in step. Author text comes from the local poet
 * table through loadAuthorDesc and is cached in authorDesc. onCreate also wires the back, share
 * and copy actions and requests ad configuration for an AdConfigCallback holding this activity.
 * adReady, assigned only through setAdReady, gates showing the interstitial when leaving.
 */
package com.elnenia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.data.remote.ConfigRepository;
import com.common.lib.util.StatusBarUtil;
import com.google.android.gms.ads.InterstitialAd;
import com.poem.base.AdConfigCallback;
import com.poem.base.BaseActivity;
import com.poem.db.PoemDbHelper;
import com.poem.model.Poem;
import com.poem.model.PoemInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.synotor.jump.R;
import com.elnenia.widget.ObservableScrollView;

import java.util.Locale;

public class DetailActivity extends BaseActivity {
    /**
     * Height of poemContentLayout from its first layout pass. Until that pass it is 0, so any
     * scroll position counts as past the poem and shows the floating tabs.
     */
    public int contentHeight;
    /**
     * Gates every interstitial show together with isLoaded; after construction only setAdReady
     * assigns it.
     */
    public boolean adReady = false;

    //详情
    @BindView(R.id.scrollView)
    public FrameLayout descLayout;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.tv_desc)
    public TextView tvDesc;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.mScrollView)
    public ObservableScrollView mScrollView;//关联scrollView
    @BindView(R.id.message)
    public LinearLayout categoryParent;
    //需要绑定的控件
    @BindView(R.id.never)
    public TextView categoryComment;
    @BindView(R.id.none)
    public TextView categoryTranslation;
    @BindView(R.id.middle)
    public TextView categoryAppreciation;
    @BindView(R.id.multiply)
    public TextView categoryAuthor;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.poemContentLayout)
    public LinearLayout poemContentLayout;

    //悬浮上方控件
    @BindView(R.id.tag_transition_group)
    public FrameLayout floatCategoryParent;
    @BindView(R.id.text)
    public TextView floatCategoryComment;
    @BindView(R.id.text2)
    public TextView floatCategoryTranslation;
    @BindView(R.id.tag_unhandled_key_event_manager)
    public TextView floatCategoryAppreciation;
    @BindView(R.id.tag_unhandled_key_listeners)
    public TextView floatCategoryAuthor;

    /**
     * Poem from the intent extra, or null. When it is null the tabs only clear their selection and
     * share does nothing.
     */
    public Poem poem;
    /**
     * Author HTML with its <p> tags already turned into <br/>, kept after the first non-empty
     * load. It stays null while loading yields nothing, so each author tap goes back to the
     * database.
     */
    public String authorDesc;
    /**
     * Holds the poem's poetId, the key loadAuthorDesc looks up in the poet table; it is -1 when no
     * poem arrived.
     */
    public int poemId;
    /**
     * Created in onCreate; shown on back press or by the back view only when it is loaded and
     * adReady is true.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // ExitHelper.exitApp runs before the ad check, so it runs on every back press whatever the
        // ad state.
        ExitHelper.exitApp();
        if (interstitialAd != null && interstitialAd.isLoaded() && adReady) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.WbR9Pfpeo.STfPga.R.layout.activity_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When the dark status-bar theme cannot be applied, the bar gets 0x55000000, which is
        // black at alpha 0x55 out of 0xFF.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true))
            StatusBarUtil.setStatusBarColor(this, 0x55000000);

        final FrameLayout titleParent = findViewById(com.WbR9Pfpeo.STfPga.R.id.titleParent);
        final TextView titleView = findViewById(com.WbR9Pfpeo.STfPga.R.id.tv_detail_title);
        final TextView authorView = findViewById(com.WbR9Pfpeo.STfPga.R.id.tv_detail_author);
        final TextView contentView = findViewById(com.WbR9Pfpeo.STfPga.R.id.tv_detail_content);

        final View back = findViewById(R.id.fill_vertical);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown, if ready, before finish so it appears as the screen closes;
                // finish runs either way.
                if (interstitialAd != null && interstitialAd.isLoaded() && adReady) {
                    interstitialAd.show();
                }
                finish();
            }
        });

        final View shareBtn = findViewById(com.WbR9Pfpeo.STfPga.R.id.shareBtn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a poem there is nothing to share; a poem without content shares its
                // title.
                if (poem == null) return;
                // Line-break tags written as <br/> are removed before sharing, and a null body is
                // shared as empty text.
                String content = poem.content == null ? "" : poem.content.replaceAll("<br/>", "");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The device's primary region code picks which of two download links follows the
                // body, with the app name appended inside 【】. A region code containing CN takes
                // the first link; any other code, including an empty one, takes the second.
                if (getCountryCode().contains("CN"))
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("【").append(poem.title).append("】\n").append(formatText(content)).append("\n\n查看更多：https://a.app.qq.com/o/simple.jsp?pkgname=com.WbR9Pfpeo.STfPga【").append(getString(com.WbR9Pfpeo.STfPga.R.string.app_name)).append("】").toString());
                else
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("【").append(poem.title).append("】\n").append(formatText(content)).append("\n\n查看更多：https://play.google.com/store/apps/details?id=com.WbR9Pfpeo.STfPga【").append(getString(com.WbR9Pfpeo.STfPga.R.string.app_name)).append("】").toString());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "分享到"));
            }
        });

        //获取高度，以重新定位悬浮栏
        poemContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                  ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                      @Override
                                                                                      public void onGlobalLayout() {
                                                                                          // Measured once after the first layout, after which
                                                                                          // the listener removes itself, so later size changes
                                                                                          // of the poem do not update contentHeight.
                                                                                          contentHeight = poemContentLayout.getHeight();
                                                                                          poemContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                                      }
                                                                                  });
        poemContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(titleView.getText().toString() + "\n" +
                        authorView.getText().toString() + "\n" +
                        contentView.getText().toString());
                Toast.makeText(DetailActivity.this, getResources().getString(com.WbR9Pfpeo.STfPga.R.string.toast_copy_result), Toast.LENGTH_LONG).show();
                // Returning false leaves the long press unconsumed after the title, author and
                // body, joined by newlines, are copied.
                return false;
            }
        });
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Worked example: with contentHeight 600, a y of 599 hides the floating tabs and a
                // y of 600 shows them.
                floatCategoryParent.setVisibility(y >= contentHeight ? View.VISIBLE : View.INVISIBLE);
            }

        });
        mScrollView.requestFocus();
        //TextView获取焦点
        tvDesc.setFocusable(false);
        tvDesc.setFocusableInTouchMode(true);
        // Makes the description text selectable so the user can copy parts of it.
        tvDesc.setTextIsSelectable(true);
        // The poem arrives as a Parcelable extra. A missing extra leaves the title, author and
        // body views untouched and sets poemId to -1.
        poem = getIntent().getParcelableExtra("com.WbR9Pfpeo.STfPga");
        if (poem != null) {
            titleView.setText(formatText(poem.title));
            authorView.setText(formatText(poem.author));
            String content = poem.content;
            if (!TextUtils.isEmpty(content)) {
                // Existing <br> tags are dropped, then a <br> is added after each 。 and ？ so each
                // sentence gets its own line; for example A。B？ becomes A。<br>B？<br>.
                content = content.replaceAll("<br>", "");
                content = content.replaceAll("。", "。<br>");
                content = content.replaceAll("？", "？<br>");
                contentView.setText(Html.fromHtml(formatText(content)));
            } else
                contentView.setText("");
            poemId = poem.poetId;
        } else poemId = -1;
        // Opens with the comment tab selected, which also fills tvDesc before any click.
        changeCategoryState(categoryComment);
        //默认隐藏
        floatCategoryParent.setVisibility(View.INVISIBLE);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Fetches the ad configuration on an IO thread and delivers it on the main thread to an
        // AdConfigCallback built around this activity.
        ConfigRepository.getInstance().getAdConfig("songpoem/config_ad2.json").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdConfigCallback(this));
    }

    @OnClick(value = {R.id.never, R.id.none, R.id.middle, R.id.multiply, R.id.text, R.id.text2, R.id.tag_unhandled_key_event_manager, R.id.tag_unhandled_key_listeners})
    public void onViewClicked(View view) {
        // Every id in the annotation reaches changeCategoryState, where the inline and floating
        // tab of one category share the same branch.
        switch (view.getId()) {
            case R.id.never:
            case R.id.none:
            case R.id.middle:
            case R.id.multiply:
            case R.id.text:
            case R.id.text2:
            case R.id.tag_unhandled_key_event_manager:
            case R.id.tag_unhandled_key_listeners:
                changeCategoryState(view);
                break;
        }
    }

    /**
     * Clears all eight tab selections, then selects the inline and floating tab of the clicked
     * category and fills tvDesc with that category's text or a bold placeholder. For the comment,
     * translation and appreciation categories, each <p> becomes <br/> before HTML rendering. An id
     * outside the four pairs leaves every tab cleared and tvDesc unchanged.
     */
    public void changeCategoryState(View v) {
        //点击后，重置
        categoryComment.setSelected(false);
        categoryTranslation.setSelected(false);
        categoryAppreciation.setSelected(false);
        categoryAuthor.setSelected(false);
        floatCategoryComment.setSelected(false);
        floatCategoryTranslation.setSelected(false);
        floatCategoryAppreciation.setSelected(false);
        floatCategoryAuthor.setSelected(false);

        // With no poem the tabs stay cleared and tvDesc keeps its current text.
        if (poem == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.text://注释
            case R.id.never:
                categoryComment.setSelected(true);
                floatCategoryComment.setSelected(true);
                // For example, a comment of <p>a<p>b renders as <br/>a<br/>b, which puts a line
                // break before each paragraph.
                if (!TextUtils.isEmpty(poem.comment)) {
                    String text = poem.comment;
                    text = text.replaceAll("<p>", "<br/>");
                    tvDesc.setText(Html.fromHtml(formatText(text)));
                } else
                    tvDesc.setText(Html.fromHtml(formatText("<p><strong>暂无注释</strong>")));
                break;
            case R.id.text2://译文
            case R.id.none:
                categoryTranslation.setSelected(true);
                floatCategoryTranslation.setSelected(true);
                if (!TextUtils.isEmpty(poem.translation)) {
                    String text = poem.translation;
                    text = text.replaceAll("<p>", "<br/>");
                    tvDesc.setText(Html.fromHtml(formatText(text)));
                } else
                    tvDesc.setText(Html.fromHtml(formatText("<p><strong>暂无译文</strong>")));
                break;
            case R.id.tag_unhandled_key_event_manager://赏析
            case R.id.middle:
                categoryAppreciation.setSelected(true);
                floatCategoryAppreciation.setSelected(true);
                if (!TextUtils.isEmpty(poem.appreciation)) {
                    String text = poem.appreciation;
                    text = text.replaceAll("<p>", "<br/>");
                    tvDesc.setText(Html.fromHtml(formatText(text)));
                } else
                    tvDesc.setText(Html.fromHtml(formatText("<p><strong>暂无赏析</strong>")));
                break;
            case R.id.tag_unhandled_key_listeners://作者
            case R.id.multiply:
                categoryAuthor.setSelected(true);
                floatCategoryAuthor.setSelected(true);
                // Author text is loaded from the database once and cached as its HTML source.
                if (!TextUtils.isEmpty(authorDesc)) {
                    tvDesc.setText(Html.fromHtml(formatText(authorDesc)));
                    break;
                }
                // On a cache miss the database is read. An empty result shows the placeholder and
                // leaves authorDesc empty, so the next tap reads again.
                String text = loadAuthorDesc();
                if (!TextUtils.isEmpty(text)) {
                    tvDesc.setText(Html.fromHtml(formatText(text)));
                    authorDesc = text;
                } else
                    tvDesc.setText(Html.fromHtml(formatText("<p><strong>暂无作者介绍</strong>")));
                break;
        }
        // When the floating tabs are showing, the view jumps back to contentHeight so the new
        // description starts right below the poem rather than mid-text.
        if (floatCategoryParent.getVisibility() == View.VISIBLE) {
            mScrollView.scrollTo(0, contentHeight);
        }
    }

    /**
     * Builds the author HTML for poemId from the poet table: desc_lpcolumn comes first, then
     * content, with each <p> turned into <br/>. It returns an empty string when poemId is -1 or
     * when neither text is found; a query exception is only printed, so that case falls through to
     * the same checks.
     */
    public String loadAuthorDesc() {
        if (poemId == -1)
            return "";
        PoemDbHelper dbHelper = new PoemDbHelper(this);
        Cursor cursor = null;
        PoemInfo poemInfo = new PoemInfo();
        try {
            // The cursor is closed in finally whether or not the query or the column reads throw.
            cursor = dbHelper.db.rawQuery("select * from poet where poet_id =" + poemId, null);
            // Each matching row overwrites poemInfo, so when several rows match, the last one
            // wins.
            while (cursor.moveToNext()) {
                poemInfo.poetId = cursor.getInt(cursor.getColumnIndex("poet_id"));
                poemInfo.content = cursor.getString(cursor.getColumnIndex("content"));
                poemInfo.desc = cursor.getString(cursor.getColumnIndex("desc_lpcolumn"));
                poemInfo.fav = cursor.getInt(cursor.getColumnIndex("fav"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        StringBuffer sb = new StringBuffer();
        // For example, a desc of <p>Born and a content of <p>Works give <br/>Born<br/>Works.
        if (!TextUtils.isEmpty(poemInfo.desc))
            sb.append(poemInfo.desc);

        if (!TextUtils.isEmpty(poemInfo.content))
            sb.append(poemInfo.content);

        if ("".equals(sb.toString()))
            return "";
        else
            return sb.toString().replaceAll("<p>", "<br/>");
    }

    /**
     * Static setter for adReady that returns the value passed in, so a caller can use the call
     * inline.
     */
    public static boolean setAdReady(DetailActivity activity, boolean adReady) {
        activity.adReady = adReady;
        return adReady;
    }

    /**
     * Region code of the user's top locale: on Android 7.0 and later it is the first entry of the
     * default LocaleList, and before that Locale.getDefault. It may be empty when the locale has
     * no region.
     */
    public static String getCountryCode() {
        String countryCode;
        // 7.0有多语言设置获取顶部的语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countryCode = LocaleList.getDefault().get(0).getCountry();
        } else {
            countryCode = Locale.getDefault().getCountry();
        }
        return countryCode;
    }
}
