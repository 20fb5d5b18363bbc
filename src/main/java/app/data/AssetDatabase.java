/*
 * Opens the bundled SQLite file "uc3.s3db" at version 1 through SQLiteAssetHelper; each DAO in
 * this package subclasses it to share that one database.
 */
package app.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AssetDatabase extends SQLiteAssetHelper {
    private static final String DB_NAME = "uc3";
    private static final String DB_EXT = ".s3db";
    private static final int DB_VERSION = 1;
    final static String DATABASE_NAME = DB_NAME + DB_EXT;

    public AssetDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }
}
