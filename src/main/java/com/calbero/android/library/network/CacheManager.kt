/*
 * Keeps response strings in a disk LRU cache in a "responses" folder under the app's cache
 * directory, shared across the process through one lazily created instance. The constructor
 * creates the folder and opens the cache with a 10MB limit, using the app's versionCode as the
 * cache version. Each key is passed through MD5.encrypt before it reaches DiskLruCache, and each
 * entry holds a single value. putCache and getCache run on the calling thread, while their Async
 * variants start a new thread per call. IOExceptions are printed and swallowed, so callers see
 * failures only as a null read or a lost write.
 */
package com.calbero.android.library.network

import android.content.Context
import android.content.pm.PackageManager

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.MD5

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

import com.jakewharton.disklrucache.DiskLruCache

class CacheManager private constructor() {

    /**
     * Every use goes through ?. so that when this is null, writes return early, reads return null
     * and removes return false.
     */
    private var mDiskLruCache: DiskLruCache? = null

    companion object {
        /**
         * The cache is opened with one value per entry, so this index is the only slot in use.
         */
        private const val DISK_CACHE_INDEX = 0
        private var CACHE_DIR = "responses" // 磁盘缓存文件夹名称
        private var DISK_CACHE_SIZE = 1024 * 1024 * 10L // 10MB缓存
        val instance: CacheManager
            get() = SingletonHolder.INSTANCE
    }

    private object SingletonHolder {
        /**
         * This is built on the first read of instance, because the holder object is initialized
         * only then.
         */
        internal val INSTANCE = CacheManager()
    }

    init {
        // 磁盘缓存设置
        val context = BaseApplication.instance.applicationContext as Context
        // The result is context.cacheDir plus "/responses". Android may clear this directory when
        // storage runs low.
        val diskCacheDir = getDiskCacheDir(context, CACHE_DIR)
        if (!diskCacheDir.exists()) {
            val mkdirs = diskCacheDir.mkdirs()
            LogUtils.d("!diskCacheDir.exists() --- diskCacheDir.mkdirs()=$mkdirs")
        }
        // The cache is opened only when free space exceeds the 10MB limit; otherwise mDiskLruCache
        // stays null and every later call does nothing, as on a cache miss.
        if (diskCacheDir.usableSpace > DISK_CACHE_SIZE) {
            try {
                // DiskLruCache evicts least recently used entries once the total size passes
                // DISK_CACHE_SIZE. It also discards existing entries when the version passed here
                // differs from the one stored in its journal.
                mDiskLruCache = DiskLruCache.open(
                        diskCacheDir,
                        getAppVersion(BaseApplication.instance.applicationContext),
                        1,
                        DISK_CACHE_SIZE
                )
                LogUtils.d("mDiskLruCache created")
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    fun putCache(key: String, value: String) {
        var encrypt = MD5.encrypt(key)
        // When the entry is already being edited, edit returns null and this write is skipped.
        var editor: DiskLruCache.Editor
        var os: OutputStream? = null
        try {
            editor = mDiskLruCache?.edit(encrypt) ?: return
            os = editor.newOutputStream(DISK_CACHE_INDEX)
            // toByteArray() encodes as UTF-8, which matches the UTF-8 reader that getCache uses.
            os!!.write(value.toByteArray())
            os.flush()
            // commit makes the new value visible to later get calls.
            editor.commit()
            // Flushing the journal records the committed edit on disk right away.
            mDiskLruCache?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (os != null) {
                    os.close()
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }


    /**
     * Returns at once and reports neither success nor failure to the caller.
     */
    fun putCacheAsync(key: String, value: String) {
        object : Thread() {
            override fun run() {
                putCache(key, value)
            }
        }.start()
    }


    /**
     * 获取缓存
     */
    fun getCache(key: String): String? {
        var snapshot: DiskLruCache.Snapshot?
        var value: String? = null
        var key_byte = MD5.encrypt(key)
        var fis: FileInputStream? = null
        try {
            // A missing key or an entry still being written for the first time yields null here.
            snapshot = mDiskLruCache?.get(key_byte)
            if (snapshot == null) {
                return value
            }
            fis = snapshot.getInputStream(DISK_CACHE_INDEX) as FileInputStream
            // Reads the whole entry into memory as one UTF-8 string.
            value = fis.reader().readText()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return value
    }

    /**
     * 获取缓存
     */
    internal fun getCacheAsync(key: String, callback: CacheCallback) {
        object : Thread() {
            override fun run() {
                // The callback runs on this worker thread, not on the caller's thread. On a miss
                // or a read error it is never called.
                var cache = getCache(key)
                if (cache != null) {
                    callback.onGetCache(cache)
                }
            }
        }.start()
    }


    internal interface CacheCallback {
        fun onGetCache(cache: String)
    }


    fun removeCache(key: String): Boolean {
        var value = false
        try {
            // Returns false when there is no entry for the key, when the entry is being edited, or
            // when the cache never opened.
            return mDiskLruCache?.remove(MD5.encrypt(key)) ?: false
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return value
    }


    fun deleteCache() {
        try {
            // Deletes the whole directory and closes the cache, then opens a fresh empty one.
            mDiskLruCache?.delete()
            // This uses the same directory, version, value count and size as the constructor, so
            // later calls behave as they did before the cache was cleared.
            mDiskLruCache = DiskLruCache.open(
                    getDiskCacheDir(BaseApplication.instance.applicationContext, CACHE_DIR),
                    getAppVersion(BaseApplication.instance.applicationContext),
                    1,
                    DISK_CACHE_SIZE
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }



    // 根据传入的uniqueName获取硬盘缓存的路径地址。
    private fun getDiskCacheDir(context: Context, uniqueName: String): File {
        var cachePath: String = (context.getCacheDir() as File).getPath()
        return File(cachePath + File.separator + uniqueName)
    }


    // 获取当前应用程序的版本号。
    private fun getAppVersion(context: Context): Int {
        // If the package lookup fails, 0 is used as the cache version.
        var versionCode = 0
        var pm = context.packageManager
        try {
            var pi = pm.getPackageInfo(context.packageName, 0)
            if (pi != null) {
                versionCode = pi.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

}
