/*
 * Live poem search. Each text change in the search box runs a LIKE query on the poem table,
 * converting the query to simplified characters when the locale country is not CN, then replaces
 * poems and installs a new PoemAdapter on the list. Tapping a row, through either the list's item
 * listener or the adapter's own callback, opens DetailActivity with the chosen Poem as an extra.
 * The poems field links the latest results to the item listener, which indexes into it by
 * position.
 */
package com.elnenia.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.lib.util.StatusBarUtil;
import com.poem.base.BaseActivity;
import com.poem.adapter.PoemAdapter;
import com.poem.db.PoemDbHelper;
import com.poem.model.Poem;

import com.synotor.jump.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import text.chinese.convert.ChineseConverter;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    public Button backButton;
    public EditText searchInput;
    public ListView resultList;
    /**
     * Null until the first non-empty query; each text change replaces it whole rather than
     * appending.
     */
    public List<Poem> poems;

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other id does nothing.
        switch (view.getId()) {
            case R.id.fill_vertical:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.WbR9Pfpeo.STfPga.R.layout.activity_search);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        backButton = findViewById(R.id.fill_vertical);
        searchInput = findViewById(com.WbR9Pfpeo.STfPga.R.id.searchEditText);
        resultList = findViewById(com.WbR9Pfpeo.STfPga.R.id.list_main_content);
        TextView view = findViewById(R.id.search_plate);
        // The list shows the search_plate text view whenever it has no adapter or an empty one, as
        // before the first query.
        resultList.setEmptyView(view);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, DetailActivity.class);
                // The position indexes poems, which matches the rows shown because the adapter is
                // built from the same list object.
                intent.putExtra("com.WbR9Pfpeo.STfPga", poems.get(position));
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new helper is created on every keystroke, before the empty check, and its db
                // field is queried directly below.
                PoemDbHelper dbHelper = new PoemDbHelper(SearchActivity.this);
                Locale locale = getResources().getConfiguration().locale;
                // Only an exact "CN" country code skips conversion; "TW" or an empty country both
                // go through the converter.
                boolean isCN = locale.getCountry().equals("CN");
                String key = s.toString();
                // Clearing the box returns here, so the list keeps showing the previous results
                // instead of being emptied.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // Outside CN the query is converted before matching against the database
                if (!isCN) {
                    try {
                        // The converter is created lazily once and shared through its static
                        // instance field. If construction or conversion throws IOException, key
                        // keeps the text as typed.
                        if (ChineseConverter.instance == null) {
                            ChineseConverter.instance = new ChineseConverter();
                        }
                        key = ChineseConverter.instance.convertToSimplified(key);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                List<Poem> list = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Both placeholders get the key wrapped in %, so typing "moon" becomes
                    // "%moon%" and matches any title or poet name containing it; a % or _ typed by
                    // the user also acts as a LIKE wildcard.
                    cursor = dbHelper.db.rawQuery("select name, poet_name, type, content, shangxi,yiwen,zhushi,poet_id,fav from poem where name like ? or poet_name like ?;",
                            new String[]{"%" + key + "%", "%" + key + "%"});
                    // With no matching rows, list stays the empty list made above, and the adapter
                    // built from it makes the empty view appear.
                    if (cursor.moveToFirst()) {
                        list = new ArrayList<>(cursor.getCount());
                        do {
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String poetName = cursor.getString(cursor.getColumnIndex("poet_name"));
                            String type = cursor.getString(cursor.getColumnIndex("type"));
                            String content = cursor.getString(cursor.getColumnIndex("content"));
                            String shangxi = cursor.getString(cursor.getColumnIndex("shangxi"));
                            String yiwen = cursor.getString(cursor.getColumnIndex("yiwen"));
                            String zhushi = cursor.getString(cursor.getColumnIndex("zhushi"));
                            int poetId = cursor.getInt(cursor.getColumnIndex("poet_id"));
                            int fav = cursor.getInt(cursor.getColumnIndex("fav"));
                            list.add(new Poem(name, poetName, type, content, shangxi, yiwen, zhushi, poetId, fav));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // If a read throws partway through, list keeps the rows already added, and the
                    // finally block still closes the cursor.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // poems is assigned before the adapter is built, so the item listener and the
                // adapter work on the same list.
                poems = list;
                PoemAdapter adapter = new PoemAdapter(SearchActivity.this, poems);
                resultList.setAdapter(adapter);
                // This callback and the list's item listener open DetailActivity with the same
                // extra key, so either path passes the poem the same way.
                adapter.onPoemClickListener = new PoemAdapter.OnPoemClickListener() {
                    @Override
                    public void onPoemClick(Poem poem) {
                        Intent intent = new Intent();
                        intent.setClass(SearchActivity.this, DetailActivity.class);
                        intent.putExtra("com.WbR9Pfpeo.STfPga", poem);
                        startActivity(intent);
                    }
                };
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
