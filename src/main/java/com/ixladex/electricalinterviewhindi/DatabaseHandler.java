/*
 * Keeps the bookmarked tips in one SQLite table through SQLiteOpenHelper, which runs onCreate to
 * make the table the first time the database file is opened. insertLabel and remove write to the
 * table; getAll_Q and getAll_ans each run a separate query for one column, both sorted by id.
 */
package com.ixladex.electricalinterviewhindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked tips: one row a tip, its English question and answer, in the order they were
 * added, so getAll_Q and getAll_ans line up.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bookmarks.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_BOOKMARKS = "bookmarks";
    private static final String KEY_ID = "id";
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANSWER = "answer";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite fills it on insert, usually with one more than
        // the largest id present; sorting by it therefore gives the order in which rows were
        // added.
        db.execSQL("CREATE TABLE " + TABLE_BOOKMARKS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_QUESTION + " TEXT, " + KEY_ANSWER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * No column is unique, so adding the same question twice makes two rows.
     */
    public void insertLabel(String question, String answer) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUESTION, question);
        values.put(KEY_ANSWER, answer);
        getWritableDatabase().insert(TABLE_BOOKMARKS, null, values);
    }

    /**
     * Deletes every row whose question matches the text exactly, so a duplicated question loses
     * all its rows; a text that no row holds deletes nothing.
     */
    public void remove(String question) {
        getWritableDatabase().delete(TABLE_BOOKMARKS, KEY_QUESTION + " = ?", new String[]{question});
    }

    public List<String> getAll_Q() {
        return getAll(KEY_QUESTION);
    }

    public List<String> getAll_ans() {
        return getAll(KEY_ANSWER);
    }

    /**
     * Only the given column is selected, so it sits at index 0. An empty table gives an empty
     * list, and try-with-resources closes the cursor.
     */
    private List<String> getAll(String column) {
        List<String> all = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_BOOKMARKS, new String[]{column},
                null, null, null, null, KEY_ID)) {
            while (cursor.moveToNext()) {
                all.add(cursor.getString(0));
            }
        }
        return all;
    }
}
