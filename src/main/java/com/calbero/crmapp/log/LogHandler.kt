/*
 * Turns app events into JSON log records, stores them with Room and uploads them to a server. Each
 * public log method merges the shared device map with its own fields, serializes the result with
 * Gson and hands it to insertLog with a type code. insertLog adds the login name and a timestamp.
 * Crash records go to a separate crash database on the calling thread, with a duplicate check; all
 * other records are inserted on a background thread. A stored login record triggers uploadLogSync,
 * which posts rows from the main table and deletes the sent rows once the server accepts them.
 */
package com.calbero.crmapp.log

import android.os.Build
import com.google.gson.Gson
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.getAppVersionName
import com.calbero.android.library.util.getDeviceID
import com.calbero.android.library.util.getResolution
import com.calbero.crmapp.R
import com.calbero.crmapp.database.AppDatabase
import com.calbero.crmapp.database.LogDao
import com.calbero.crmapp.gLoginBean
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.util.generateUUID
import org.jetbrains.anko.doAsync
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.LazyThreadSafetyMode

/*
* 应用日志处理类
*
* */
object LogHandler {

    /**
     * Property initializers run in order, so the context must exist before the database and DAO
     * below are built from it.
     */
    private val mContext = BaseApplication.getInstance()

    private val mDatabase = AppDatabase.getInstance(mContext)

    private val mLogDao = mDatabase.logDao()

    /**
     * Computed on first use and then reused, so every record written by this process carries the
     * same seq UUID. With PUBLICATION, several threads may compute it at once, but only the first
     * value is kept.
     */
    private val mDeviceMap by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val mSeq = generateUUID()
        mapOf(
            "appVersion" to (mContext.getAppVersionName() ?: ""),
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "deviceId" to mContext.getDeviceID(),
            "resolution" to mContext.getResolution(),
            "osVersion" to "${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})",
            "seq" to mSeq
        )
    }

    /*
    * 登录日志
    *
    * */
    fun logLogin(
        mtNo: String,
        channelName: String = "",
        downloadChannel: String = "",
        zjxxId: String = "",
        khxxId: String = "") {

        LogUtils.d("=== 应用登录，记录日志")

        // Event fields are put after the device map, so on a key clash the event value wins.
        val map = mutableMapOf<String, Any>().apply {
            putAll(mDeviceMap)
            put("channelName", channelName)
            put("downloadChannel", downloadChannel)
        }

        val content = Gson().toJson(map)

        insertLog(LOG_TYPE_LOGIN, content)
    }

    /*
    * 应用激活日志
    *
    * */
    fun logActive(mtNo: String) {
        LogUtils.d("=== 应用激活，记录日志")
        val map = mutableMapOf<String, Any>().apply { putAll(mDeviceMap) }
        val content = Gson().toJson(map)
        insertLog(LOG_TYPE_ACTIVE, content)

    }

    /*
    * 应用暂停日志
    *
    * */
    fun logSuspend(mtNo: String) {
        LogUtils.d("=== 应用暂停，记录日志")
        val map = mutableMapOf<String, Any>().apply { putAll(mDeviceMap) }
        val content = Gson().toJson(map)
        insertLog(LOG_TYPE_SUSPEND, content)
    }

    /*
    * 网络日志
    *
    *   - 记录网络信息，如网络类型、IP地址等
    *
    * */
    private fun logNetwork(ip: String) {
        val netType = ""
        val map = mutableMapOf<String, Any>().apply {
            putAll(mDeviceMap)
            put("type", netType)
            put("ip", ip)
        }
        val content = Gson().toJson(map)
        insertLog(LOG_TYPE_NETWORK, content)
    }

    /*
    * 应用异常日志
    *
    * */
    fun logCrash(crashInfo: String, crashTime: String) {
        val map = mutableMapOf<String, Any>().apply {
            putAll(mDeviceMap)
            put("crash", crashInfo)
            // JSON keys are case-sensitive, so this key sits beside the device map's "appVersion"
            // instead of replacing it.
            put("appversion", mContext.getAppVersionName() ?: "")
        }
        val content = Gson().toJson(map)
        // The caller's crash time becomes logTime, so the record keeps when the crash happened
        // instead of when it was stored.
        insertLog(LOG_TYPE_CRASH, content, crashTime)
    }

    /*
    * 插入日志到数据库
    *
    *   - 如果为异常日志，则单独插入单独的数据库
    *
    * */
    private fun insertLog(logType: String, content: String, logTime: String = "") {
        //创建bean类
        val logBean = LogBean(mtNo = "", logType = logType, loginName = gLoginBean?.loginName).apply {
            // An empty logTime here means "use now"; the check below fills it in.
            this.logTime = logTime

        }

        //获取当前时间
        if (logTime.isEmpty()) {
            // The pattern yields values such as "yyyy-MM-dd HH:mm:ss" filled with digits, in the
            // default locale.
            val date = Date()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            logBean.logTime = format.format(date)
        }

        //设置内容
        logBean.content = if (content.isEmpty()) "{}" else content

        //若为崩溃日志，单独写入到数据库
        if (logType == LOG_TYPE_CRASH) {
            // Crash records use their own database instance, and the check and insert run on the
            // caller's thread.
            val logDao = AppDatabase.getCrashInstance(mContext).logDao()
            // A crash reported twice with the same login name, type, time and content is stored
            // only once.
            if (isExist(logDao, logBean)) {
                LogUtils.d("Crash log insert failed, is repeated!")
            } else {
                val result = logDao.insert(logBean)
                // Logging happens only for a non-null result, and a positive row id counts as
                // success.
                result?.let { LogUtils.d("Log insert result = ${result > 0}, bean = ${logDao.queryAll()}") }
            }
            return
        }

        //插入数据库
        doAsync {
            // Runs on a background thread through Anko doAsync.
            val result = mLogDao.insert(logBean)
            result?.let { LogUtils.d("Log insert result = ${result > 0}, bean = ${mLogDao.queryAll()}") }

            //记录完登录日志，传递日志
            if (logType == LOG_TYPE_LOGIN && result != null) {
                // Called only after the insert returned, so the new login row is in the table and
                // is sent with everything else.
                uploadLogSync()
            }
        }
    }

    /*
    * 判断是否存在
    *
    * */
    private fun isExist(logDao: LogDao, logBean: LogBean): Boolean {
        // A row counts as existing only when all four fields match.
        return logDao.query(logBean.loginName, logBean.logType, logBean.logTime, logBean.content) != null
    }


    /*
    * 同步上传
    *
    * */
    fun uploadLogSync(vararg logTypes: String) {
        // With no types given, every row in the main log table is uploaded, and on success the
        // uploaded rows are deleted.
        val logList = if (logTypes.isEmpty()) {
            mLogDao.queryAll()

        } else {
            // With types given, only rows of those types are read and later deleted.
            mLogDao.query(*logTypes)
        }

        // When the table is empty, no request is made.
        if (logList.isNotEmpty()) {
            //获取json对象
            val json = getUploadJson(logList)

            //获取当前请求API
            val url = "sdp/stxx/jcxx/insertlog"

            val params = HashMap<String, String>()
            // The whole batch travels as one form field whose value is the JSON string.
            params["log"] = json
            //发送请求
            RetrofitClient.getInstance(mContext, mContext.getString(R.string.ftsp_http_url))
                .postAsync(url, params, object : SubObserver<Any>(url) {

                    // The delete is moved off the callback thread through doAsync.
                    override fun onSuccess(t: Any) {
                        //上传成功，则删除
                        doAsync {
                            // Only the rows that were sent are deleted; rows inserted after the
                            // query ran wait for the next upload.
                            mLogDao.delete(logList)
                        }
                    }

                    override fun onError(e: ApiException) {
                        // On failure the rows stay stored and are sent again on the next upload.
                        LogUtils.e(e.message)
                    }
                })
        }
    }

    /*
    * 获取上传到服务器的日志数据json对象
    *
    * */
    private fun getUploadJson(list: List<LogBean>): String {
        // Gives {"logs":[...]}. Each row's content is already JSON text, so it is nested as an
        // escaped string.
        return Gson().toJson(mapOf("logs" to list))
    }
}
