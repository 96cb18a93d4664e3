/*
 * Types keys into SearchActivity, opened from MainActivity's search button, and reads the result
 * rows as "title/author" pairs. It checks matching by title part or poet name, traditional keys
 * outside zh-rCN, and the empty view for no match. It also checks that a tapped row opens
 * DetailActivity.
 */
package com.elnenia.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SearchActivityTest {

    static SearchActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.searchBtn).performClick();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the key and idles the main looper so the filtering is applied. It then joins each row's
     * title and author, separated by spaces.
     */
    static String rows(SearchActivity s, String key) {
        s.searchInput.setText(key);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.resultList.getChildCount(); i++) {
            View row = s.resultList.getChildAt(i);
            b.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append('/')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void titlePartOrPoetNameListsMatchesAndATapOpensThePoem() {
        SearchActivity s = open();
        // "明月" matches part of a title and gives one row; "李清照" matches a poet name and gives two.
        assertEquals("水调歌头·明月几时有/苏轼", rows(s, "明月"));
        assertEquals("如梦令·常记溪亭日暮/李清照 一剪梅·红藕香残玉簟秋/李清照", rows(s, "李清照"));
        // Tapping the second result opens its poem, 一剪梅.
        s.resultList.getChildAt(1).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals("一剪梅·红藕香残玉簟秋", ((TextView) d.findViewById(R.id.tv_detail_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideCnATraditionalKeyFindsTheSimplifiedRows() {
        SearchActivity s = open();
        // The key 蘇軾 is matched against the stored simplified name, and both rows show in
        // traditional form.
        assertEquals("水調歌頭·明月幾時有/蘇軾 念奴嬌·赤壁懷古/蘇軾", rows(s, "蘇軾"));
    }

    @Test
    public void unmatchedKeyShowsTheEmptyViewAndAnEmptyKeyKeepsTheResults() {
        SearchActivity s = open();
        // The empty view has the search_plate id from com.synotor.jump.R.
        View empty = s.findViewById(com.synotor.jump.R.id.search_plate);
        // No match for 杜甫 shows the empty view and hides the list; a later match hides the empty
        // view again.
        assertEquals("", rows(s, "杜甫"));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, s.resultList.getVisibility());
        assertEquals("蝶恋花·伫倚危楼风细细/柳永", rows(s, "柳永"));
        assertEquals(View.GONE, empty.getVisibility());
        // An empty key leaves the previous results in place.
        assertEquals("蝶恋花·伫倚危楼风细细/柳永", rows(s, ""));
    }
}
