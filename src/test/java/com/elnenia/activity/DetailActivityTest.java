/*
 * Exercises DetailActivity with poems read from the app's PoemDbHelper database. It covers the
 * shown text, the comment, translation, appreciation and author tabs, the floating tab bar, copy
 * and share, back handling and the interstitial ad config. open passes the poem as an intent
 * extra, or no extra at all, and idles the main looper; the tests then tap views and read the
 * activity's fields. The inline and floating tab rows are checked against one shared selection.
 */
package com.elnenia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.WbR9Pfpeo.STfPga.R;
import com.poem.db.PoemDbHelper;
import com.poem.model.Poem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DetailActivityTest {
    @Before
    public void openClickGate() {
        Wait.openClickGate();
    }

    /**
     * Returns the first poem that the database query gives for the poet_name column and the given
     * value.
     */
    static Poem poem(String poet) {
        return new PoemDbHelper(RuntimeEnvironment.getApplication()).queryPoems("poet_name", poet).get(0);
    }

    /**
     * A null poem leaves the extra out, which drives the no-poem path. Idling lets any work the
     * activity posted during setup finish before the checks.
     */
    static DetailActivity open(Poem p) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        if (p != null) i.putExtra("com.WbR9Pfpeo.STfPga", p);
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    static String shown(DetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so the selection change and any posted scroll are applied before the
     * test asserts.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePoemALinePerSentenceAndBothTabRowsShareOneState() {
        Poem p = poem("苏轼");
        DetailActivity d = open(p);
        assertEquals(p.title, shown(d, R.id.tv_detail_title));
        assertEquals("苏轼", shown(d, R.id.tv_detail_author));
        // The content is shown with a line break after each 。 and each ？.
        assertEquals(p.content.replace("。", "。\n").replace("？", "？\n"), shown(d, R.id.tv_detail_content));
        TextView[][] rows = {{d.categoryComment, d.categoryTranslation, d.categoryAppreciation, d.categoryAuthor},
                {d.floatCategoryComment, d.floatCategoryTranslation, d.floatCategoryAppreciation, d.floatCategoryAuthor}};
        String[] texts = {p.comment, p.translation, p.appreciation};
        // Each pair is {row, tab}: row 0 is inline, row 1 is floating, and -1 means no tap, which
        // checks the start state with the comment tab selected. After every step the desc shows
        // that tab's text with <p> turned into a newline, and both rows select only that tab. For
        // example, {1, 2} taps the floating appreciation tab, and the inline appreciation tab must
        // show as selected too.
        int[][] taps = {{-1, 0}, {0, 1}, {1, 2}, {1, 0}, {0, 2}, {1, 1}, {0, 0}};
        for (int[] t : taps) {
            if (t[0] >= 0) tap(rows[t[0]][t[1]]);
            assertEquals(texts[t[1]].replace("<p>", "\n"), d.tvDesc.getText().toString());
            for (int j = 0; j < 4; j++) {
                assertEquals(j == t[1], rows[0][j].isSelected());
                assertEquals(j == t[1], rows[1][j].isSelected());
            }
        }
    }

    @Test
    public void authorTabShowsThePoetRowDescFirstAndCachesIt() {
        DetailActivity d = open(poem("苏轼"));
        tap(d.floatCategoryAuthor);
        assertTrue(d.categoryAuthor.isSelected() && d.floatCategoryAuthor.isSelected());
        String text = d.tvDesc.getText().toString();
        assertTrue(text, text.trim().startsWith("苏轼（1037") && text.contains("北宋文学家"));
        // A change to the poet row after the first read must not show: switching away and back
        // keeps the cached text. A new activity reads the row afresh and joins desc_lpcolumn and
        // content as "DC".
        new PoemDbHelper(d).db.execSQL("update poet set content = 'C', desc_lpcolumn = 'D' where poet_id = 1");
        tap(d.categoryComment);
        tap(d.categoryAuthor);
        assertEquals(text, d.tvDesc.getText().toString());
        DetailActivity fresh = open(poem("苏轼"));
        tap(fresh.categoryAuthor);
        assertEquals("DC", fresh.tvDesc.getText().toString());
    }

    @Test
    public void placeholdersWithoutCommentOrPoetRowAndNoPoem() {
        DetailActivity d = open(poem("柳永"));
        // 柳永 has no comment and no poet row, so placeholders show, authorDesc stays null and
        // loadAuthorDesc gives "".
        assertEquals("暂无注释", d.tvDesc.getText().toString().trim());
        tap(d.categoryAuthor);
        assertEquals("暂无作者介绍", d.tvDesc.getText().toString().trim());
        assertNull(d.authorDesc);
        assertEquals("", d.loadAuthorDesc());
        // A poet row with id -1 now exists. Even so, the activity opened without a poem, whose
        // poemId is -1, still loads no author text.
        new PoemDbHelper(d).db.execSQL("insert into poet values (-1, 'C', 'D', 0)");
        DetailActivity none = open(null);
        assertEquals(-1, none.poemId);
        assertEquals("", none.loadAuthorDesc());
        // With no poem, a tab tap selects nothing, the title is empty and share starts no
        // activity.
        tap(none.categoryTranslation);
        assertFalse(none.categoryComment.isSelected() || none.categoryTranslation.isSelected());
        assertEquals("", shown(none, R.id.tv_detail_title));
        tap(none.findViewById(R.id.shareBtn));
        assertNull(shadowOf(none).getNextStartedActivity());
        Poem empty = poem("柳永");
        // A poem whose content is null still shares; the text starts with the bracketed title
        // followed by two line breaks.
        empty.content = null;
        DetailActivity noContent = open(empty);
        tap(noContent.findViewById(R.id.shareBtn));
        Intent chooser = shadowOf(noContent).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("【" + empty.title + "】\n\n"));
    }

    @Test
    @Config(qualifiers = "+w320dp-h200dp")
    public void floatingBarShowsFromContentHeightAndTabSwitchScrollsThere() {
        DetailActivity d = open(poem("苏轼"));
        assertTrue(d.contentHeight > 0);
        assertEquals(View.INVISIBLE, d.floatCategoryParent.getVisibility());
        tap(d.categoryAuthor);
        d.mScrollView.scrollTo(0, 10000);
        assertTrue(d.mScrollView.getScrollY() > d.contentHeight);
        assertEquals(View.VISIBLE, d.floatCategoryParent.getVisibility());
        // A tab tap made while past contentHeight scrolls back to exactly contentHeight and keeps
        // the bar shown. Below that point, for example at contentHeight - 1, the bar hides and a
        // tap leaves the scroll where it was.
        tap(d.floatCategoryTranslation);
        assertEquals(d.contentHeight, d.mScrollView.getScrollY());
        assertEquals(View.VISIBLE, d.floatCategoryParent.getVisibility());
        d.mScrollView.scrollTo(0, d.contentHeight - 1);
        assertEquals(View.INVISIBLE, d.floatCategoryParent.getVisibility());
        tap(d.categoryComment);
        assertEquals(d.contentHeight - 1, d.mScrollView.getScrollY());
    }

    @Test
    public void longPressCopiesThePoemAndShareSendsItToAChooser() {
        Poem p = poem("苏轼");
        DetailActivity d = open(p);
        // The copied text is the title, the author and the shown content on three lines, and a
        // copied toast follows.
        d.poemContentLayout.performLongClick();
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(p.title + "\n苏轼\n" + shown(d, R.id.tv_detail_content), cm.getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        tap(d.findViewById(R.id.shareBtn));
        // Share starts a chooser whose wrapped intent carries the text: the bracketed title, a
        // newline, the raw content, and under zh-rCN the link checked below.
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("【" + p.title + "】\n" + p.content) && text.contains("a.app.qq.com"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideCnTheTextIsTraditionalAndShareLinksToPlay() {
        // Under en-rUS the author shows in traditional form, and the shared text carries the other
        // link instead of the zh-rCN one.
        DetailActivity d = open(poem("苏轼"));
        assertEquals("蘇軾", shown(d, R.id.tv_detail_author));
        tap(d.findViewById(R.id.shareBtn));
        Intent chooser = shadowOf(d).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("play.google.com") && !text.contains("a.app.qq.com"));
    }

    @Test
    public void titleBackFinishesAndBackKeyFinishesEveryOpenActivity() {
        DetailActivity d = open(poem("苏轼"));
        // The title bar's back view, found by an id from com.synotor.jump.R, finishes the
        // activity.
        tap(d.findViewById(com.synotor.jump.R.id.fill_vertical));
        assertTrue(d.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailActivity top = open(poem("柳永"));
        // A back press on the top DetailActivity also finishes the MainActivity opened earlier,
        // and leaves ExitHelper.activities empty.
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(top.isFinishing() && main.isFinishing());
        assertTrue(ExitHelper.activities.isEmpty());
    }

    @Test
    public void adConfigMarksTheInterstitialReadyOnlyForTheDetailPlace() throws Exception {
        // StandInServer answers the ad config request with a config that includes the detail
        // place, so the interstitial loads and adReady turns true.
        StandInServer server = StandInServer.start();
        try {
            DetailActivity d = open(poem("苏轼"));
            Wait.until(() -> d.adReady);
            assertTrue(d.adReady && d.interstitialAd.isLoaded());
            // Replacing the config with only a splash place leaves adReady false on a newly opened
            // activity.
            server.answer("/songpoem/config_ad2.json", "{\"places\":[{\"platform\":\"AdMob\",\"position\":\"splash\"}]}");
            DetailActivity other = open(poem("苏轼"));
            Wait.until(() -> other.adReady);
            assertFalse(other.adReady);
        } finally {
            server.stop();
        }
    }
}
