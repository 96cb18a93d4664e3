/*
 * Lists the distinct values of column(), shown through the host's formatText, and reports a tap
 * with the stored, unconverted value. TypeFragment reuses all of this by overriding column and
 * onNameSelected. The host must be a BaseActivity that implements the matching Listener.
 */
package com.poem.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.poem.base.BaseActivity;
import com.poem.base.BaseFragment;
import com.poem.db.PoemDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 作者: the distinct poet names; a tapped name goes to the host activity's Listener.
 */
public class AuthorFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Kept unconverted, so the value passed on still equals the database text in the later
        // equality query.
        final List<String> names = new PoemDbHelper(getActivity()).queryDistinct(column());
        List<String> shown = new ArrayList<>();
        for (String name : names) {
            shown.add(((BaseActivity) getActivity()).formatText(name));
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, shown));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // shown was built from names in the same order, one entry each, so a list position
                // indexes both lists.
                onNameSelected(names.get(position));
            }
        });
        return listView;
    }

    public String column() {
        return "poet_name";
    }

    public void onNameSelected(String name) {
        ((Listener) getActivity()).onAuthorSelected(name);
    }

    public interface Listener {
        void onAuthorSelected(String author);
    }
}
