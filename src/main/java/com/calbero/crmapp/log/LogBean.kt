package com.calbero.crmapp.log

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/*
* 应用日志实体类
*
* */
@Entity(tableName = "logs")
data class LogBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,            //自增主键
    val mtNo: String,                           //客户号
    val logType: String,                        //日志类型
    var loginName: String? = null,              //登录名
    var content: String = "",                   //日志内容
    var logTime: String = "",                   //日志时间
    val seq: String = ""
) {
}
