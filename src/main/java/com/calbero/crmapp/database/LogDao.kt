/*
 * Declares Room queries over the logs table: read all rows or those whose logType is in a given
 * set, delete likewise, find one exact match, insert with replacement on conflict, and delete
 * given rows by primary key.
 */
package com.calbero.crmapp.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.calbero.crmapp.log.LogBean

/**
 * 日志dao
 */
@Dao
interface LogDao {

    @Query("select * from logs")
    fun queryAll(): List<LogBean>

    /**
     * 获取该类型所有的日志
     */
    @Query("select * from logs where logType in (:logTypes)")
    fun query(vararg logTypes: String): List<LogBean>

    /**
     * 删除
     */
    @Query("DELETE FROM logs")
    fun deleteAll()

    /**
     * 删除该类型所有的日志
     */
    @Query("DELETE FROM logs where logType in (:logTypes)")
    fun deleteAll(vararg logTypes: String)

    /**
     * Returns the first row equal on all four columns, or null. Because SQL equality never matches
     * NULL, a null loginName finds no row.
     */
    @Query("SELECT * FROM logs where loginName = :loginName and logType = :logType and logTime = :logTime and content = :content LIMIT 1")
    fun query(loginName: String?, logType: String, logTime: String, content: String): LogBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(logBean: LogBean): Long?

    /**
     * Deletes the given rows by their id.
     */
    @Delete
    fun delete(logs: List<LogBean>)

}
