/*
 * Provides the SQLite file behind WiseSayingDB by copying a same-named asset into the app's
 * database directory and opening it read-write. The constructor records the name and path in
 * static fields and calls openDataBase. On its first call openDataBase runs createDataBase and
 * copyDataBase, then caches the connection. close shuts that connection and the helper's own.
 */
package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WiseSayingDBHelper extends SQLiteOpenHelper {

    /**
     * These are static, so they hold the name and directory of the most recently constructed
     * helper, and copyDataBase reads them from there.
     */
    public static String mTS_DB_NAME;
    public static String mTS_DB_PATH;
    private  static final int DB_VERSION = 1;

    public SQLiteDatabase mTS_SQLiteDatabase;
    public Context mTS_Context;


    public WiseSayingDBHelper(final Context context, final String dbName) {

        super(context, dbName, null, DB_VERSION);

        this.mTS_Context = context;

        // The path ends with "/" so the file name can be appended directly.
        WiseSayingDBHelper.mTS_DB_PATH = context.getDatabasePath(dbName).getParent() + "/";
        WiseSayingDBHelper.mTS_DB_NAME = dbName;

        openDataBase();
    }

    @Override
    public void onConfigure(final SQLiteDatabase sqLiteDatabase) {
        super.onConfigure(sqLiteDatabase);

        sqLiteDatabase.disableWriteAheadLogging();
    }


    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        //DB생성은 createDataBase()에서 한다. (부모의 메서드 override)
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int i, final int i1) {

    }

    //database생성과정
    public void createDataBase() {
        // 데이터베이스 생성하기
        this.getReadableDatabase();

        // getReadableDatabase above lets the helper create the databases directory and an empty
        // file first, since onCreate adds nothing. That gives the FileOutputStream a folder to
        // write into. A failed copy is rethrown as an Error instead of a checked exception.
        try {
            // 데이터베이스 복사하기
            copyDataBase();
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new Error("Error copying database!");
        }
    }

    // assets 폴더에 있는 데이터베이스 복사하기
    private void copyDataBase() throws IOException {

        //getAssets : assets 폴더에 접근하기 위한 AssetManager 객체 얻기
        InputStream inputStream = mTS_Context.getAssets().open(mTS_DB_NAME);
        String outputFileName = mTS_DB_PATH + mTS_DB_NAME;
        OutputStream outputStream = new FileOutputStream(outputFileName);

        // 데이터 복사
        final byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 at the end of the asset, which ends the loop. A 2,500-byte asset is
        // written as 1,024, 1,024 and 452 bytes, over whatever the file held before.
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
        // 닫기
        outputStream.close();
        inputStream.close();
    }


    public SQLiteDatabase openDataBase() throws SQLException {
        String outputFileName = mTS_DB_PATH + mTS_DB_NAME;

        // Only the first call copies and opens the file. The constructor makes that call, so later
        // calls return the cached connection.
        if (mTS_SQLiteDatabase == null) {
            createDataBase();
            mTS_SQLiteDatabase = SQLiteDatabase.openDatabase(outputFileName, null /* CursorFactory */,
                    SQLiteDatabase.OPEN_READWRITE);
        }

        return mTS_SQLiteDatabase;
    }

    @Override
    public synchronized void close() {
        // Closes the directly opened connection, which super.close does not own, before the
        // helper's own.
        if (mTS_SQLiteDatabase != null) mTS_SQLiteDatabase.close();
        super.close();
    }
}
