/*
 * Stores download cache records in the SQLite table download_cache through
 * DownloadCacheSQLiteHelper, with each DownloadCache field in a same-named snake_case column.
 * Every public method opens a writable database into the shared mDatabase field, runs its
 * statement and closes it again, so no connection is kept between calls. save first queries by
 * task_id and then either updates or inserts, and calls itself again when an exception is thrown.
 * Reads go through cursorMapper to rebuild entities from rows.
 */
package com.calbero.android.library.apkupdate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DownloadCacheDAOImpl implements DownloadCacheDAO {
    private static final String TAG = "DownloadCacheDAOImpl";
    private static final String TABLE_NAME = "download_cache";
    /**
     * Same query as SQL_FIND_BY_KEY; save uses it only to test whether a row for the task id
     * already exists.
     */
    private static final String SQL_SAVE = "SELECT * FROM download_cache WHERE task_id = ? ";
    private static final String SQL_FIND_BY_KEY = "SELECT * FROM download_cache " +
            "WHERE task_id = ? ";
    private static final String SQL_FIND_ALL = "SELECT * FROM download_cache";

    private DownloadCacheSQLiteHelper mDbhelper;
    private SQLiteDatabase mDatabase;
    /**
     * Counts nested retries of save after an exception; each failing call resets it to 0 once its
     * own retry has returned.
     */
    private int mDoSaveTimes = 0;

    public DownloadCacheDAOImpl(Context context) {
        mDbhelper = new DownloadCacheSQLiteHelper(context);
    }

    /**
     * Returns the update row count when a row with this task id exists, 1 after a successful
     * insert, and 0 when insert reports -1 or an exception is caught.
     */
    public int save(DownloadCache entity) {
        // 默认1为更新成功
        int resultStatus = 1;
        ContentValues cv = new ContentValues();
        cv.put("task_id", entity.getTaskId());
        cv.put("download_size", entity.getDownloadSize());
        cv.put("file_name", entity.getFileName());
        cv.put("file_path", entity.getFilePath());
        cv.put("file_size", entity.getFileSize());
        cv.put("url", entity.getUrl());

        Cursor c = null;
        String selectSQL = SQL_SAVE;
        String taskId = entity.getTaskId();
        try {
            mDatabase = mDbhelper.getWritableDatabase();
            c = mDatabase.rawQuery(selectSQL, new String[]{taskId});
            // 存在数据进行更新操作
            if (c.moveToNext()) {
                // update returns the number of rows it changed, and that count becomes the result.
                resultStatus = mDatabase.update(TABLE_NAME, cv, "task_id = ? "
                        , new String[]{taskId});
            }
            // 数据不存在 进行插入操作
            else {
                // insert returns the new row id, or -1 when the insert fails.
                if (mDatabase.insert(TABLE_NAME, null, cv) > -1) {
                    resultStatus = 1;
                } else {
                    resultStatus = 0;
                }
            }
        } catch (Exception e) {
            // 失败时重试, 最多5次; 本次调用始终返回0
            mDoSaveTimes++;
            // Trace with every attempt failing: the counter climbs from 1 to 5 across nested
            // calls, the fifth call stops recursing, and each level resets it to 0 on the way out,
            // so there are at most five attempts.
            if (mDoSaveTimes < 5) {
                this.save(entity);
            }
            mDoSaveTimes = 0;
            resultStatus = 0;
        } finally {
            // The cursor is closed before the database it reads from.
            if (c != null) {
                c.close();
            }
            if (mDatabase != null) {
                mDatabase.close();
            }
        }
        return resultStatus;
    }

    /**
     * Returns the first row matching the task id, or null when nothing matches or the query
     * throws.
     */
    public DownloadCache findByKey(String taskId) {
        DownloadCache downloadCache = null;
        try {
            mDatabase = mDbhelper.getWritableDatabase();
            Cursor cursor = mDatabase.rawQuery(SQL_FIND_BY_KEY, new String[]{taskId});
            if (cursor.moveToNext()) {
                downloadCache = cursorMapper(cursor);
            }
            cursor.close();
            mDatabase.close();
        } catch (Exception e) {
            Log.e(TAG, "findByKey: " + taskId + " not found", e);
            downloadCache = null;
        }
        return downloadCache;
    }

    /**
     * Builds one entity per row in the order the query returns them. An empty table gives an empty
     * list, and exceptions are not caught here.
     */
    public List<DownloadCache> findAll() {
        List<DownloadCache> downloadCacheList = new ArrayList<>();
        mDatabase = mDbhelper.getWritableDatabase();
        Cursor cursor = mDatabase.rawQuery(SQL_FIND_ALL, null);
        while (cursor.moveToNext()) {
            DownloadCache downloadCache = cursorMapper(cursor);
            downloadCacheList.add(downloadCache);
        }
        cursor.close();
        mDatabase.close();
        return downloadCacheList;
    }

    /**
     * Looks up each column by name, so column order in the table does not matter; the cursor must
     * already be positioned on a row.
     */
    @NonNull
    private DownloadCache cursorMapper(Cursor cursor) {
        DownloadCache downloadCache = new DownloadCache();
        downloadCache.setDownloadSize(cursor.getLong(cursor.getColumnIndex("download_size")));
        downloadCache.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
        downloadCache.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
        downloadCache.setFileSize(cursor.getLong(cursor.getColumnIndex("file_size")));
        downloadCache.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        downloadCache.setTaskId(cursor.getString(cursor.getColumnIndex("task_id")));
        return downloadCache;
    }

    public void deleteByKey(String taskId) {
        mDatabase = mDbhelper.getWritableDatabase();
        mDatabase.delete(TABLE_NAME, "task_id = ? ", new String[]{taskId});
        mDatabase.close();
    }

    /**
     * A null where clause deletes every row but keeps the table.
     */
    public void deleteAll() {
        mDatabase = mDbhelper.getWritableDatabase();
        mDatabase.delete(TABLE_NAME, null, null);
        mDatabase.close();
    }
}
