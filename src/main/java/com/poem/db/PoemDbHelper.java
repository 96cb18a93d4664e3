/*
 * Wraps one writable handle to poem.db at version 1 and reads its poem table. On first open,
 * onCreate runs each statement of the asset text, and onUpgrade is empty. queryPoems maps rows to
 * Poem objects and queryDistinct lists one column's values. Both close their cursor even when
 * reading throws.
 */
package com.poem.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.poem.model.Poem;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the poem database, which is created on first use from assets/poem.sql (schema and rows).
 * Later constructions open the same file without building it again.
 */
public class PoemDbHelper {
    public SQLiteDatabase db;

    public PoemDbHelper(final Context context) {
        db = new SQLiteOpenHelper(context, "poem.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // Splits at a semicolon followed by a newline, so each statement must end its line
                // with ";" and none may hold ";\n" inside a literal. Text with ";\r\n" endings
                // would stay one piece.
                for (String sql : readAsset(context, "poem.sql").split(";\n")) {
                    // Skips the empty piece after the final ";\n" and any blank gaps between
                    // statements.
                    if (!sql.trim().isEmpty()) {
                        database.execSQL(sql);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole byte buffer is decoded at once, so a multi-byte UTF-8 character cut by an
            // 8 KB chunk boundary still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Propagates out of onCreate, through getWritableDatabase, and so out of the
            // constructor.
            throw new IllegalStateException("missing asset " + name, e);
        }
    }

    /**
     * The poems whose column equals value, or every poem when column is null, in table order.
     */
    public List<Poem> queryPoems(String column, String value) {
        List<Poem> list = new ArrayList<>();
        // The value is bound as a "?" argument, but column is concatenated into the SQL, so it
        // must be a real column name. For example, ("type", t) gives the selection "type = ?" with
        // the arguments {t}.
        Cursor cursor = db.query("poem", null, column == null ? null : column + " = ?",
                column == null ? null : new String[]{value}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(new Poem(cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("poet_name")),
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("shangxi")),
                        cursor.getString(cursor.getColumnIndex("yiwen")),
                        cursor.getString(cursor.getColumnIndex("zhushi")),
                        cursor.getInt(cursor.getColumnIndex("poet_id")),
                        cursor.getInt(cursor.getColumnIndex("fav"))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The distinct values of a poem column (poet_name or type), in the order they first appear.
     */
    public List<String> queryDistinct(String column) {
        List<String> list = new ArrayList<>();
        // Grouping by the column gives one row per value, and ordering by min(rowid) places each
        // value where its first row stands: rows A(1), B(2), A(3) give A, then B.
        Cursor cursor = db.query("poem", new String[]{column}, null, null, column, null, "min(rowid)");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
