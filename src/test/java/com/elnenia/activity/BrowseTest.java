/*
 * Drives the three browse tabs of MainActivity under Robolectric and checks which poems each tab
 * lists and which poem a tapped row opens. The helpers switch tabs, pick a name to open
 * ListActivity, and tap a poem row to build DetailActivity from the intent the tap started. Each
 * check reads back the shown "title/author" text.
 */
package com.elnenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.WbR9Pfpeo.STfPga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 1200dp height keeps every row of these short lists laid out. ListView children are only the
 * rows on screen, so a shorter screen would cut the joined columns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BrowseTest {

    /**
     * Joins the text of view id from each laid-out row with spaces and trims the trailing space;
     * an empty list gives "".
     */
    static String column(ListView l, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < l.getChildCount(); i++) {
            s.append(((TextView) l.getChildAt(i).findViewById(id)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Clicks the bottom bar child at index and idles the main looper so the fragment switch runs.
     * It then takes that tab's fragment root view as its ListView.
     */
    static ListView tab(MainActivity main, int index) {
        main.bottomNavigationBar.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) main.fragments.get(index).getView();
    }

    /**
     * Uses the row index as both position and id. It then builds ListActivity from the intent
     * MainActivity started and idles so the results are in place.
     */
    static ListActivity pick(MainActivity main, ListView names, int row) {
        names.performItemClick(names.getChildAt(row), row, row);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Taps the row view itself and asserts that the started intent targets DetailActivity. It
     * builds that activity to read back "title/author", for example "青玉案·元夕/辛弃疾".
     */
    static String tapAndOpen(Activity from, ListView poems, int row) {
        poems.getChildAt(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        return ((TextView) detail.findViewById(R.id.tv_detail_title)).getText() + "/" + ((TextView) detail.findViewById(R.id.tv_detail_author)).getText();
    }

    /**
     * The result list is the first child of the list_main_content container.
     */
    static ListView results(ListActivity list) {
        return (ListView) ((ViewGroup) list.findViewById(R.id.list_main_content)).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "+zh-rCN")
    public void allTabListsEveryPoemAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView poems = (ListView) main.fragments.get(0).getView();
        // Six poems appear in stored order; the fifth row, index 4, is the 辛弃疾 poem opened below.
        assertEquals(6, poems.getChildCount());
        assertEquals("苏轼 苏轼 李清照 李清照 辛弃疾 柳永", column(poems, android.R.id.text2));
        assertEquals("水调歌头·明月几时有", ((TextView) poems.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("青玉案·元夕/辛弃疾", tapAndOpen(main, poems, 4));
    }

    // Outside CN names show in traditional form, but the list must query the stored simplified name.
    @Test
    public void authorTabListsTheAuthorsPoemsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView names = tab(main, 1);
        assertEquals("蘇軾 李清照 辛棄疾 柳永", column(names, android.R.id.text1));
        ListActivity list = pick(main, names, 0);
        // The author tab sends search type 1 in the extra; the type tab below sends 2.
        assertEquals(1, list.getIntent().getIntExtra("com.elnenia.search", 0));
        assertEquals("蘇軾", ((TextView) list.findViewById(R.id.tv_list_title)).getText().toString());
        ListView poems = results(list);
        // Picking 蘇軾 lists its two poems, and the second one, index 1, opens 念奴嬌·赤壁懷古.
        assertEquals("蘇軾 蘇軾", column(poems, android.R.id.text2));
        assertEquals("念奴嬌·赤壁懷古/蘇軾", tapAndOpen(list, poems, 1));
    }

    @Test
    @Config(qualifiers = "+zh-rCN")
    public void typeTabListsTheTypesPoemsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView types = tab(main, 2);
        assertEquals("豪放 婉约", column(types, android.R.id.text1));
        ListActivity list = pick(main, types, 1);
        assertEquals(2, list.getIntent().getIntExtra("com.elnenia.search", 0));
        assertEquals("婉约", ((TextView) list.findViewById(R.id.tv_list_title)).getText().toString());
        ListView poems = results(list);
        // 婉约 is the second type, index 1. Its four rows end with 柳永, so index 3 opens his poem.
        assertEquals("李清照 李清照 辛弃疾 柳永", column(poems, android.R.id.text2));
        assertEquals("蝶恋花·伫倚危楼风细细/柳永", tapAndOpen(list, poems, 3));
    }
}
