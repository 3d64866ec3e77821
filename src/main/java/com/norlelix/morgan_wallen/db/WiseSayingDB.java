/*
 * Opens a bundled quotation database picked by the device language and reads its TodayWiseSaying
 * rows for one date value. The constructor copies and opens the file through WiseSayingDBHelper,
 * getFieldDate runs a parameterised query, cursorToSayings turns the rows into WiseSayingItem
 * objects, and close releases the helper's connection.
 */
package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlelix.morgan_wallen.data.WiseSayingItem;

import java.util.ArrayList;

public class WiseSayingDB {

    private String dbName;
    private WiseSayingDBHelper dbHelper;
    private SQLiteDatabase database;


    /**
     * A "ko" language code selects the Korean file and every other language falls back to the
     * English one. The helper already opened the database in its own constructor, so openDataBase
     * here returns that cached connection.
     */
    public WiseSayingDB(Context context) {

        String language = context.getResources().getConfiguration().locale.getLanguage();

        if (language.equals("ko")){
            dbName = "wisesaying_db.db";
        }else{
            dbName = "wisesaying_db_en.db";
        }

        dbHelper = new WiseSayingDBHelper(context, dbName);
        database = dbHelper.openDataBase();
    }


    /**
     * The value is bound as a query argument, so it must equal the date column exactly. Rows come
     * with the highest num first, and no match gives an empty list.
     */
    public ArrayList<WiseSayingItem> getFieldDate(final String month) {

        final String query = " select num, date, detail, person "
                + " from TodayWiseSaying where date = ? " + "order by num desc;";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(month)});
        // cursorToSayings reads the current row before moving, so the cursor must start on the first
        // row; with zero rows the loop never runs.
        cursor.moveToFirst();

        ArrayList<WiseSayingItem> lists = cursorToSayings(cursor);
        cursor.close();

        return lists;
    }

    public void close() {
        dbHelper.close();
    }


    // cursor 결과를 ArrayList로 변환하기
    private ArrayList<WiseSayingItem> cursorToSayings(final Cursor cursor) {
        // Columns are read by index 0 to 3 in the select order num, date, detail, person, so
        // reordering the query would shift the constructor arguments.
        ArrayList<WiseSayingItem> myList = new ArrayList<>();

        for (int i = 0; i < cursor.getCount(); i++) {
            // 내용 읽기
            WiseSayingItem myData;
            myData = new WiseSayingItem(cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));

            myList.add(myData);
            cursor.moveToNext();
        }
        return myList;
    }
}
