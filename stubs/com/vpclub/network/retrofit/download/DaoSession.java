// Stand-in for the vpclub network library's greenDAO session (not served by Maven Central): a unit
// of work on the database the DaoMaster opened.
package com.vpclub.network.retrofit.download;

import android.database.sqlite.SQLiteDatabase;

public class DaoSession {
    private final SQLiteDatabase db;

    public DaoSession(SQLiteDatabase db) {
        this.db = db;
    }
}
