/*
 * Shows search results for one author or one poem type, chosen by the extras of the starting
 * intent. onCreate places a SearchResultFragment for that query in the content area and sets the
 * title to the same text. A poem picked in that fragment opens DetailActivity.
 */
package com.elnenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.WbR9Pfpeo.STfPga.R;
import com.common.lib.util.StatusBarUtil;
import com.poem.base.BaseActivity;
import com.poem.fragment.SearchResultFragment;
import com.poem.model.Poem;

public class ListActivity extends BaseActivity implements SearchResultFragment.Listener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        //以下为沉浸式状态栏代码
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置失败时使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        TextView titleView = (TextView) findViewById(R.id.tv_list_title);
        View backView = findViewById(com.synotor.jump.R.id.fill_vertical);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();

        SearchResultFragment searchResultFragment = null;


        // Search type 1 reads an author name under "com.elnenia.author", and type 2 reads a type
        // under "co.zhima.type". These are the keys MainActivity writes. The title shows the same
        // string through formatText.
        int type = intent.getIntExtra("com.elnenia.search", 0);
        switch (type) {
            case 1:
                String author = intent.getStringExtra("com.elnenia.author");
                searchResultFragment = SearchResultFragment.newInstance(1, author);

                titleView.setText(formatText(author));
                break;
            case 2:
                String type_ = intent.getStringExtra("co.zhima.type");
                searchResultFragment = SearchResultFragment.newInstance(2, type_);
                titleView.setText(formatText(type_));
                break;
        }
        

        // The results fragment is added to list_main_content without a tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.list_main_content, searchResultFragment, null);
        transaction.commit();
    }

    @Override
    public void onPoemSelected(Poem poem) {
        Intent intent = new Intent(this, DetailActivity.class);
        // The poem goes under the same extra key MainActivity uses when it opens DetailActivity.
        intent.putExtra("com.WbR9Pfpeo.STfPga", poem);
        startActivity(intent);
    }

}
