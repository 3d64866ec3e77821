package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlelix.morgan_wallen.data.VideoDataItem;
import com.norlelix.morgan_wallen.data.VideoInfoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class HistoryDBHelper extends SQLiteOpenHelper{

    /**
     * All arguments go straight to SQLiteOpenHelper; a change in version is what makes onUpgrade
     * run on the next open.
     */
    public HistoryDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db){
        // SQLite keeps foreign-key enforcement off on each new connection, so this must run on
        // every open for the REFERENCES check and the ON DELETE CASCADE on PLAYLIST_TABLE to take
        // effect.
        db.setForeignKeyConstraintsEnabled(true); // cascade 삭제 설정
    }

    // Called when the database is created for the first time.
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // Repeated searches become separate rows here; getSearchHistory merges them when reading.
        sb.append( " CREATE TABLE SEARCH_HISTORY_TABLE ( " )
                .append( " _ID INTEGER PRIMARY KEY AUTOINCREMENT, " )
                .append( " SEARCH_TXT TEXT NOT NULL) " );
        db.execSQL( sb.toString() );

        StringBuffer sb2 = new StringBuffer();
        // An INTEGER PRIMARY KEY aliases the rowid, which is why addPlaylistTitle can insert only
        // a name and still get an id.
        sb2.append( " CREATE TABLE PLAYLIST_TITLE_TABLE ( " )
                .append( " PLAYLIST_ID INTEGER PRIMARY KEY NOT NULL, " )
                .append( " PLAYLIST_NAME TEXT NOT NULL) " );
        db.execSQL( sb2.toString() );

        StringBuffer sb3 = new StringBuffer();
        // Every entry must name an existing title row. addPlaylist never supplies FAVORITE or
        // DATA_DATE, so FAVORITE stays null and DATA_DATE gets the local time of the insert.
        sb3.append( " CREATE TABLE PLAYLIST_TABLE ( " )
                .append( " _ID INTEGER PRIMARY KEY AUTOINCREMENT, " )
                .append( " PLAYLIST_ID INTEGER REFERENCES PLAYLIST_TITLE_TABLE (PLAYLIST_ID) ON DELETE CASCADE NOT NULL, " )
                .append( " VIDEOID TEXT NOT NULL, " )
                .append( " TITLE TEXT NOT NULL, " )
                .append( " ARTIST TEXT NOT NULL, " )
                .append( " IMG_DEF TEXT NOT NULL, " )
                .append( " IMG_STD TEXT NOT NULL, " )
                .append( " FAVORITE INTEGER, " )
                .append( " DATA_DATE DATETIME DEFAULT (datetime('now','localtime'))) " );
        db.execSQL( sb3.toString() );
    }

    // Called when there is a database version mismatch meaning that
    // the version of the database on disk needs to be upgraded to
    // the current version.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table and rebuilds the empty schema, so any version change discards all
        // history and playlists whatever oldVersion and newVersion are.
        db.execSQL("drop table if exists SEARCH_HISTORY_TABLE");
        db.execSQL("drop table if exists PLAYLIST_TITLE_TABLE");
        db.execSQL("drop table if exists PLAYLIST_TABLE");
        onCreate(db);
    }

    /**
     * Appends one entry to folder PLAYLIST_ID. If that id has no title row, the foreign-key check
     * makes execSQL throw; the transaction then ends without being marked successful and finally
     * still closes the database.
     */
    public void addPlaylist(int PLAYLIST_ID, String VIDEOID, String TITLE, String ARTIST, String IMG_DEF, String IMG_STD){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = db.rawQuery("PRAGMA journal_mode = WAL;", null);
        cur.close();

        db.beginTransaction(); // SQLite 트랙잭션에 대해 ACID가 보장
        try{
            StringBuffer sb = new StringBuffer();
            // The int is concatenated as is, and each string goes through sqlEscapeString, which
            // wraps it in single quotes and doubles any inner quote, so it's becomes 'it''s'.
            sb.append( " INSERT INTO PLAYLIST_TABLE ( " )
                    .append( " PLAYLIST_ID, VIDEOID, TITLE, ARTIST, IMG_DEF, IMG_STD) " )
                    .append( " VALUES (" + PLAYLIST_ID + "," + DatabaseUtils.sqlEscapeString(VIDEOID) + "," + DatabaseUtils.sqlEscapeString(TITLE) + ","
                            + DatabaseUtils.sqlEscapeString(ARTIST) + "," + DatabaseUtils.sqlEscapeString(IMG_DEF) + "," + DatabaseUtils.sqlEscapeString(IMG_STD) + ") " );
            db.execSQL( sb.toString() );

            db.setTransactionSuccessful(); // 트랜잭션 작업 성공
        } finally {
            db.endTransaction();
            // The database is closed after each write; the next getReadableDatabase or
            // getWritableDatabase call reopens it and runs onOpen again.
            db.close();
        }
    }

    /**
     * Returns one playlist's entries in table order, or an empty list when the id has none. The
     * item id is the PLAYLIST_TABLE _ID, the key deletePlayListItem expects.
     */
    public ArrayList<VideoInfoItem> getPlayList(int playlist_id){
        ArrayList<VideoInfoItem> arrayData = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT _ID, VIDEOID, TITLE, ARTIST, IMG_DEF, IMG_STD, FAVORITE, DATA_DATE FROM PLAYLIST_TABLE " )
                .append( " WHERE PLAYLIST_ID = " + playlist_id );
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( sb.toString(), null );

        // The count check guards the do-while, which reads a row before testing moveToNext and so
        // needs at least one row.
        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                int _ID = c.getInt( c.getColumnIndex( "_ID" ) );
                String VIDEOID = c.getString( c.getColumnIndex( "VIDEOID" ) );
                String TITLE = c.getString( c.getColumnIndex( "TITLE" ) );
                String ARTIST = c.getString( c.getColumnIndex( "ARTIST" ) );
                String IMG_DEF = c.getString( c.getColumnIndex( "IMG_DEF" ) );
                String IMG_STD = c.getString( c.getColumnIndex( "IMG_STD" ) );
                String DATE = c.getString( c.getColumnIndex( "DATA_DATE" ) );

                // A ParseException is only printed; the entry is added to the list either way.
                try {
                    SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    transFormat.parse(DATE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                arrayData.add( new VideoInfoItem( _ID, VIDEOID, null, 0, IMG_DEF, IMG_STD, TITLE, ARTIST, null) );
            } while ( c.moveToNext() );
        }
        c.close();
        return arrayData;
    }

    /**
     * Deletes only the title row; its entries go with it through the cascade set up in onOpen. An
     * id with no row deletes nothing and raises no error.
     */
    public void deletePlayListFolder(int playlist_id){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = db.rawQuery("PRAGMA journal_mode = WAL;", null);
        cur.close();
        db.beginTransaction(); // SQLite 트랙잭션에 대해 ACID가 보장
        try{
            StringBuffer sb = new StringBuffer();
            sb.append( " delete from PLAYLIST_TITLE_TABLE where PLAYLIST_ID = " + playlist_id );
            db.execSQL( sb.toString() );

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Removes one entry by the _ID that getPlayList puts in each item; the folder itself stays
     * even when this empties it.
     */
    public void deletePlayListItem (int _ID){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = db.rawQuery("PRAGMA journal_mode = WAL;", null);
        cur.close();
        db.beginTransaction(); // SQLite 트랙잭션에 대해 ACID가 보장
        try{
            StringBuffer sb = new StringBuffer();
            sb.append( " delete from PLAYLIST_TABLE where _ID = " + _ID );
            db.execSQL( sb.toString() );

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Runs getPlaylistMusicData once per folder while this cursor is still open, so listing N
     * folders costs N + 1 queries.
     */
    public ArrayList<VideoDataItem> getPlayListFolder(){
        ArrayList<VideoDataItem> arrayData = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT PLAYLIST_ID as id, PLAYLIST_NAME as name FROM PLAYLIST_TITLE_TABLE" );
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( sb.toString(), null );

        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                int id = c.getInt( c.getColumnIndex( "id" ) );
                String name = c.getString( c.getColumnIndex( "name" ) );

                // The AtomicReferences act as out parameters; a folder with no entries keeps the
                // defaults 0 and null, because the grouped query then returns no row.
                AtomicReference<Integer> count = new AtomicReference<>(0);
                AtomicReference<String> img = new AtomicReference<>(null);
                getPlaylistMusicData(id, count, img);

                arrayData.add( new VideoDataItem(id, name, count.get(), img.get() ) );
            } while ( c.moveToNext() );
        }
        c.close();
        return arrayData;
    }

    /**
     * WHERE on one PLAYLIST_ID plus GROUP BY yields at most one row. img_def is a bare column
     * beside count(*), so SQLite takes it from one of the folder's entries without saying which.
     * Example: three entries give count 3 and the IMG_DEF of one of those three rows.
     */
    private void getPlaylistMusicData(int playlist_id, AtomicReference<Integer> count, AtomicReference<String> img){
        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT count(*) as count, img_def as img FROM PLAYLIST_TABLE where PLAYLIST_ID = " + playlist_id + " group by PLAYLIST_ID" );
        String query = sb.toString();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( query, null );

        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                int gcount = c.getInt( c.getColumnIndex( "count" ) );
                String gimg = c.getString( c.getColumnIndex( "img" ) );

                count.set(gcount);
                img.set(gimg);

            } while ( c.moveToNext() );
        }
        c.close();
    }

    /**
     * SQLite assigns PLAYLIST_ID; read it back by name with getPlayListID. The schema
     * does not force names to be unique; checkDuplicated reports an existing one.
     */
    public void addPlaylistTitle(String name){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = db.rawQuery("PRAGMA journal_mode = WAL;", null);
        cur.close();

        db.beginTransaction(); // SQLite 트랙잭션에 대해 ACID가 보장
        try{
            StringBuffer sb = new StringBuffer();
            sb.append( " INSERT INTO PLAYLIST_TITLE_TABLE ( " )
                    .append( " PLAYLIST_NAME ) " )
                    .append( " VALUES (" + DatabaseUtils.sqlEscapeString(name) + ") " );
            db.execSQL( sb.toString() );

            db.setTransactionSuccessful(); // 트랜잭션 작업 성공
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns 0 when no title matches. When names repeat, the loop overwrites playlist_id on every
     * row, so the id from the last row read is returned.
     */
    public int getPlayListID(String name){
        int playlist_id = 0;

        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT PLAYLIST_ID FROM PLAYLIST_TITLE_TABLE" )
                .append( " where PLAYLIST_NAME = " + DatabaseUtils.sqlEscapeString(name));
        String query = sb.toString();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( query, null );

        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                playlist_id = c.getInt( c.getColumnIndex( "PLAYLIST_ID" ) );
            } while ( c.moveToNext() );
        }
        c.close();

        return playlist_id;
    }

    /**
     * Titles only: every item has count 0 and a null image, unlike getPlayListFolder.
     */
    public ArrayList<VideoDataItem> getPlayListTitle(){
        ArrayList<VideoDataItem> arrayData = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // Columns are read by name, so the column order that SELECT * returns does not matter.
        sb.append( " SELECT * FROM PLAYLIST_TITLE_TABLE" );
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( sb.toString(), null );

        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                int _ID = c.getInt( c.getColumnIndex( "PLAYLIST_ID" ) );
                String TITLE = c.getString( c.getColumnIndex( "PLAYLIST_NAME" ) );

                arrayData.add( new VideoDataItem( _ID, TITLE, 0, null) );
            } while ( c.moveToNext() );
        }
        c.close();
        return arrayData;
    }

    //중복값이 있으면 true, 중복값이 없을 경우 false
    public boolean checkDuplicated(String name){
        boolean result = false;
        int count = 0;
        StringBuffer sb = new StringBuffer();
        // COUNT(*) always yields exactly one row, so moveToFirst and getInt(0) need no empty
        // check. The = match is exact and case-sensitive under SQLite's default collation, so Rock
        // and rock are different names.
        sb.append( " SELECT COUNT(*) FROM PLAYLIST_TITLE_TABLE WHERE PLAYLIST_NAME = " + DatabaseUtils.sqlEscapeString(name));

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sb.toString(), null);
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        if(count > 0) result = true;

        return result;
    }

    /**
     * Every call inserts a new row even when the text was searched before.
     */
    public void addSearchHistory(String searchText){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = db.rawQuery("PRAGMA journal_mode = WAL;", null);
        cur.close();

        db.beginTransaction(); // SQLite 트랙잭션에 대해 ACID가 보장
        try{
            StringBuffer sb = new StringBuffer();
            sb.append( " INSERT INTO SEARCH_HISTORY_TABLE ( " )
                    .append( " SEARCH_TXT ) " )
                    .append( " VALUES (" + DatabaseUtils.sqlEscapeString(searchText) + ") " );
            db.execSQL( sb.toString() );

            db.setTransactionSuccessful(); // 트랜잭션 작업 성공
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Removes every history row with this exact text, so the single entry
     * getSearchHistory shows disappears completely. Returns the number of rows deleted.
     */
    public Integer deleteData(String searchText) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("SEARCH_HISTORY_TABLE", "SEARCH_TXT = ?", new String[] {searchText});
    }

    public ArrayList<String> getSearchHistory(){
        ArrayList<String> arrayData = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // Grouping by text and keeping max(_ID) lists each distinct text once, most recent first.
        // Example: inserts a (_ID 1), b (2), a (3) give groups a with 3 and b with 2, so the
        // result is [a, b].
        sb.append( " SELECT max(_ID) as ID, SEARCH_TXT FROM SEARCH_HISTORY_TABLE" )
                .append( " GROUP BY SEARCH_TXT ORDER BY ID DESC");
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery( sb.toString(), null );

        if ( c.getCount() > 0 ) {
            c.moveToFirst();
            do {
                String TEXT = c.getString( c.getColumnIndex( "SEARCH_TXT" ) );
                arrayData.add(TEXT);
            } while ( c.moveToNext() );
        }
        c.close();
        return arrayData;
    }
}
