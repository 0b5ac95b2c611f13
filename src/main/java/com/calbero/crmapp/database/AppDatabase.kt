/*
 * Provides the Room database that stores LogBean rows in crm.db through two lazily built
 * singletons, a regular one and one that also allows main-thread queries. Each getter uses
 * double-checked locking on the companion object with a volatile field. The build runs as an Anko
 * background task while the caller blocks on its result.
 */
package com.calbero.crmapp.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

import com.calbero.crmapp.log.LogBean

import org.jetbrains.anko.doAsyncResult

@Database(entities = [LogBean::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun logDao(): LogDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Both getters lock the same companion object, so building one instance waits for any
         * build of the other to finish.
         */
        fun getInstance(context: Context): AppDatabase =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
                }

        private fun buildDatabase(context: Context) = doAsyncResult {
            Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "crm.db")
                    .build()
        }.get()

        @Volatile
        private var CRASH_INSTANCE: AppDatabase? = null

        fun getCrashInstance(context: Context): AppDatabase =
                CRASH_INSTANCE ?: synchronized(this) {
                    CRASH_INSTANCE ?: buildCradhDatabase(context).also { CRASH_INSTANCE = it }
                }

        private fun buildCradhDatabase(context: Context) = doAsyncResult {
            Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "crm.db")
                    .allowMainThreadQueries()
                    .build()
        }.get()


    }

}
