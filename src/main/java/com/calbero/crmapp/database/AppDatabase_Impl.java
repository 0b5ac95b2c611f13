/*
 * Opens the logs database through the factory given in the DatabaseConfiguration, with a
 * RoomOpenHelper delegate for schema version 1 that creates the table, checks its shape after a
 * migration and forwards create and open events to the registered callbacks. An invalidation
 * tracker on the logs table lets observers learn of writes. clearAllTables empties the table off
 * the main thread, and logDao hands out one lazily built LogDao_Impl.
 */
package com.calbero.crmapp.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomMasterTable;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database over the single logs table (LogBean). Room.databaseBuilder finds this class by
 * the name AppDatabase + "_Impl"; it creates the table on first open and checks the stored schema
 * hash on every later open.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * MD5 of the logs CREATE TABLE statement; a schema change without a new version makes the open
   * fail instead of reading a table of another shape.
   */
  private static final String IDENTITY_HASH = "f8d721164708101c1a4ac7a88c31ee4b";

  /**
   * Marked volatile so the unlocked first read in logDao sees a fully built instance published by
   * another thread.
   */
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the stored database version. On a fresh file RoomOpenHelper calls
    // createAllTables, after a migration it calls validateMigration, and on open it checks
    // IDENTITY_HASH against the master table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL follow LogBean: only loginName is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mtNo` TEXT NOT NULL, `logType` TEXT NOT NULL, `loginName` TEXT, `content` TEXT NOT NULL, `logTime` TEXT NOT NULL, `seq` TEXT NOT NULL)");
        // The master table and its hash row are written in the same creation step, so the next
        // open finds a matching hash.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when it rebuilds the database from scratch, such as under a
        // destructive migration, before createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `logs`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and may be null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker set up before the callbacks run, so a callback that
        // queries through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last argument is the column's position in the primary key: 1 for id, 0 for every
        // other column.
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(7);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogs.put("mtNo", new TableInfo.Column("mtNo", "TEXT", true, 0));
        _columnsLogs.put("logType", new TableInfo.Column("logType", "TEXT", true, 0));
        _columnsLogs.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0));
        _columnsLogs.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsLogs.put("logTime", new TableInfo.Column("logTime", "TEXT", true, 0));
        _columnsLogs.put("seq", new TableInfo.Column("seq", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        // The actual table is read back from SQLite and compared whole. Any difference in a
        // column's type, nullability or key position fails the open, and the message prints both
        // shapes.
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        if (! _infoLogs.equals(_existingLogs)) {
          throw new IllegalStateException("Migration didn't properly handle logs(com.calbero.crmapp.log.LogBean).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
      }
    }, IDENTITY_HASH);
    // The file name comes from configuration.name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of the logs table are told to re-query after writes through this database.
    return new InvalidationTracker(this, "logs");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and the finally block ends it whether or not the delete
      // succeeded.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes WAL content back into the main file. VACUUM then shrinks the file,
      // but only when no outer transaction is open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LogDao logDao() {
    // One DAO per database handle, created on first use.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
