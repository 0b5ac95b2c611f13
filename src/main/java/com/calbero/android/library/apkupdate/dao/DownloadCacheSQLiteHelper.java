/*
 * Opens download_cache.db and creates the download_cache table when the database is first created.
 * Because task_id is the primary key, each task has at most one row.
 */
package com.calbero.android.library.apkupdate.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载记录数据库，表 download_cache 以 task_id 为主键
 */
public class DownloadCacheSQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "download_cache.db";
    /**
     * Raising this value makes onUpgrade run on existing installs.
     */
    private static final int DB_VERSION = 1;

    private static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS download_cache ("
            + "task_id TEXT PRIMARY KEY, "
            + "download_size INTEGER NOT NULL DEFAULT 0, "
            + "file_name TEXT, "
            + "file_path TEXT, "
            + "file_size INTEGER NOT NULL DEFAULT 0, "
            + "url TEXT)";

    public DownloadCacheSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it, which discards every saved download record.
        db.execSQL("DROP TABLE IF EXISTS download_cache");
        onCreate(db);
    }
}
