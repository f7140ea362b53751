// Stand-in for the vpclub network library's greenDAO master (not served by Maven Central): opens the
// app's SQLite database on plain android.database.sqlite and hands out sessions on it.
package com.vpclub.network.retrofit.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster {
    private static final int SCHEMA_VERSION = 1;
    private final SQLiteDatabase db;

    public DaoMaster(SQLiteDatabase db) {
        this.db = db;
    }

    public DaoSession newSession() {
        return new DaoSession(db);
    }

    /** Development helper: the app defines no tables here, so create and upgrade have nothing to build or drop. */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * A schema version change drops nothing here, unlike greenDAO's DevOpenHelper, which drops
         * all tables and creates them again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
