/*
 * Reuses AllPoemsFragment's list and tap handling and narrows loadPoems by the arguments that
 * newInstance sets. It must be created through newInstance, or getArguments() is null.
 */
package com.poem.fragment;

import android.os.Bundle;

import com.poem.db.PoemDbHelper;
import com.poem.model.Poem;

import java.util.List;

/**
 * The poems of one author (search type 1) or of one type (search type 2).
 */
public class SearchResultFragment extends AllPoemsFragment {

    public static SearchResultFragment newInstance(int searchType, String key) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("searchType", searchType);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Poem> loadPoems(PoemDbHelper dbHelper) {
        // Any searchType other than 1, not only 2, queries the type column.
        String column = getArguments().getInt("searchType") == 1 ? "poet_name" : "type";
        return dbHelper.queryPoems(column, getArguments().getString("key"));
    }

    public interface Listener extends AllPoemsFragment.Listener {
    }
}
