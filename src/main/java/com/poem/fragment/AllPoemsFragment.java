/*
 * Builds a ListView in code, fills it through loadPoems, which subclasses override to narrow the
 * query, and passes each tapped poem to the host activity cast to Listener. A host that does not
 * implement Listener throws ClassCastException on the first tap.
 */
package com.poem.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.poem.adapter.PoemAdapter;
import com.poem.base.BaseFragment;
import com.poem.db.PoemDbHelper;
import com.poem.model.Poem;

import java.util.List;

/**
 * Tab 全部: every poem; a tapped poem goes to the host activity's Listener.
 */
public class AllPoemsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The query runs on the main thread each time the view is created.
        PoemAdapter adapter = new PoemAdapter(getActivity(), loadPoems(new PoemDbHelper(getActivity())));
        adapter.onPoemClickListener = new PoemAdapter.OnPoemClickListener() {
            @Override
            public void onPoemClick(Poem poem) {
                ((Listener) getActivity()).onPoemSelected(poem);
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public List<Poem> loadPoems(PoemDbHelper dbHelper) {
        return dbHelper.queryPoems(null, null);
    }

    public interface Listener {
        void onPoemSelected(Poem poem);
    }
}
