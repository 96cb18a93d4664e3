/*
 * ListView adapter over a fixed poem list. getView reuses a recycled simple_list_item_2 row when
 * one is given, and sets the title and author through the host BaseActivity's formatText. It also
 * installs a fresh click listener holding that row's poem, so the adapter's context must be a
 * BaseActivity.
 */
package com.poem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.poem.base.BaseActivity;
import com.poem.model.Poem;

import java.util.List;

/**
 * List rows of poems, each with its title and author; a tapped row goes to onPoemClickListener.
 */
public class PoemAdapter extends BaseAdapter {
    public Context context;
    public List<Poem> poems;
    public OnPoemClickListener onPoemClickListener;

    public PoemAdapter(Context context, List<Poem> poems) {
        this.context = context;
        this.poems = poems;
    }

    @Override
    public int getCount() {
        return poems.size();
    }

    @Override
    public Object getItem(int position) {
        return poems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final Poem poem = poems.get(position);
        // Throws ClassCastException if the adapter was built with any other kind of context.
        BaseActivity activity = (BaseActivity) context;
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(activity.formatText(poem.title));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(activity.formatText(poem.author));
        // Replaced on each call, so a recycled row reports its current poem. The listener field is
        // read at tap time, so a listener set after the rows were built still applies.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPoemClickListener != null) {
                    onPoemClickListener.onPoemClick(poem);
                }
            }
        });
        return convertView;
    }

    public interface OnPoemClickListener {
        void onPoemClick(Poem poem);
    }
}
