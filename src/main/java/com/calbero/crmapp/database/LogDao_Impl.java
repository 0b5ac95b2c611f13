/*
 * Implements LogDao over a Room database for the `logs` table, whose seven columns map one-to-one
 * onto LogBean's constructor arguments. Every write (insert, delete by entity list, delete all,
 * delete by log types) runs inside a transaction that commits only when the statement returns
 * without throwing; otherwise endTransaction rolls it back. Every read acquires a pooled
 * RoomSQLiteQuery, binds its arguments, turns each cursor row into a new LogBean, then closes the
 * cursor and releases the query in a finally block. The constructor builds the insertion, deletion
 * and delete-all statement holders once, and all later calls reuse them.
 */
package com.calbero.crmapp.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.calbero.crmapp.log.LogBean;

import java.util.ArrayList;
import java.util.List;

public class LogDao_Impl implements LogDao {
  /**
   * Database that every statement in this class runs on and whose transactions wrap all writes.
   */
  private final RoomDatabase __db;

  /**
   * Binds one LogBean into the INSERT OR REPLACE statement for each call to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLogBean;

  /**
   * Deletes rows by id alone; the other fields of the bean play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLogBean;

  /**
   * Delete-all statement compiled once and reused. deleteAll must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogBean = new EntityInsertionAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in the id, so a bean whose id is 0 is not written
        // with a literal 0 key. OR REPLACE makes an insert whose key already exists replace that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `logs`(`id`,`mtNo`,`logType`,`loginName`,`content`,`logTime`,`seq`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        // Placeholders 1 to 7 follow the column order of the INSERT. The id is bound as a long
        // with no null check because the cursor code reads it as an int.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String field is bound with bindNull
        // instead.
        if (value.getMtNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMtNo());
        }
        if (value.getLogType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogType());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getLogTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogTime());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeq());
        }
      }
    };
    this.__deletionAdapterOfLogBean = new EntityDeletionOrUpdateAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `logs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        // Only placeholder 1 exists, for the id in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logs";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final LogBean logBean) {
    __db.beginTransaction();
    try {
      // Returns the row id reported for the inserted row.
      long _result = __insertionAdapterOfLogBean.insertAndReturnId(logBean);
      // Marks the transaction for commit only after the insert returns. If the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<LogBean> logs) {
    __db.beginTransaction();
    try {
      // Deletes every bean in the list inside one transaction, so either all of the deletes commit
      // or none do.
      __deletionAdapterOfLogBean.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LogBean query(String loginName, String logType, String logTime, String content) {
    // LIMIT 1 returns at most the first matching row. In SQL an equality test against NULL is
    // never true, so a null argument makes the query find nothing and return null.
    final String _sql = "SELECT * FROM logs where loginName = ? and logType = ? and logTime = ? and content = ? LIMIT 1";
    // Takes a pooled query that has four argument slots, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (logType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logType);
    }
    _argIndex = 3;
    if (logTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logTime);
    }
    _argIndex = 4;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before any row is read. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMtNo = _cursor.getColumnIndexOrThrow("mtNo");
      final int _cursorIndexOfLogType = _cursor.getColumnIndexOrThrow("logType");
      final int _cursorIndexOfLoginName = _cursor.getColumnIndexOrThrow("loginName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfLogTime = _cursor.getColumnIndexOrThrow("logTime");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final LogBean _result;
      // moveToFirst returns false when no row matched, and that case returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMtNo;
        _tmpMtNo = _cursor.getString(_cursorIndexOfMtNo);
        final String _tmpLogType;
        _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
        final String _tmpLoginName;
        _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpLogTime;
        _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
        final String _tmpSeq;
        _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
        _result = new LogBean(_tmpId,_tmpMtNo,_tmpLogType,_tmpLoginName,_tmpContent,_tmpLogTime,_tmpSeq);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups run even if building the bean throws, so the cursor is closed and the query
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogBean> queryAll() {
    // Returns every row. An empty table yields an empty list, never null.
    final String _sql = "select * from logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMtNo = _cursor.getColumnIndexOrThrow("mtNo");
      final int _cursorIndexOfLogType = _cursor.getColumnIndexOrThrow("logType");
      final int _cursorIndexOfLoginName = _cursor.getColumnIndexOrThrow("loginName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfLogTime = _cursor.getColumnIndexOrThrow("logTime");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      // The list is sized from the cursor's row count so that adding rows does not grow it.
      final List<LogBean> _result = new ArrayList<LogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMtNo;
        _tmpMtNo = _cursor.getString(_cursorIndexOfMtNo);
        final String _tmpLogType;
        _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
        final String _tmpLoginName;
        _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpLogTime;
        _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
        final String _tmpSeq;
        _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
        _item = new LogBean(_tmpId,_tmpMtNo,_tmpLogType,_tmpLoginName,_tmpContent,_tmpLogTime,_tmpSeq);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogBean> query(String[] logTypes) {
    // Builds an IN list with one placeholder per array element. For example, {"call","visit"}
    // gives "select * from logs where logType in (?,?)". logTypes must be non-null, because its
    // length is read directly.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from logs where logType in (");
    final int _inputSize = logTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length. Binding starts at index 1 and increments once
    // per element, so element i binds placeholder i+1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : logTypes) {
      // A null element binds NULL. Under IN, NULL never equals a logType, so that element matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMtNo = _cursor.getColumnIndexOrThrow("mtNo");
      final int _cursorIndexOfLogType = _cursor.getColumnIndexOrThrow("logType");
      final int _cursorIndexOfLoginName = _cursor.getColumnIndexOrThrow("loginName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfLogTime = _cursor.getColumnIndexOrThrow("logTime");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final List<LogBean> _result = new ArrayList<LogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBean _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMtNo;
        _tmpMtNo = _cursor.getString(_cursorIndexOfMtNo);
        final String _tmpLogType;
        _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
        final String _tmpLoginName;
        _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpLogTime;
        _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
        final String _tmpSeq;
        _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
        _item_1 = new LogBean(_tmpId,_tmpMtNo,_tmpLogType,_tmpLoginName,_tmpContent,_tmpLogTime,_tmpSeq);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(String[] logTypes) {
    // Uses the same placeholder construction as query(String[]), but for a DELETE.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM logs where logType in (");
    final int _inputSize = logTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because its SQL text changes with the array
    // length, so it cannot be a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : logTypes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only execution sits inside the transaction; binding happens before it starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
