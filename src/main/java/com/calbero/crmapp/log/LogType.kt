package com.calbero.crmapp.log

/*
登入日志代码：01010001;
下载渠道日志代码：01010002;
应用激活日志代码：01020001;
应用暂停日志代码：01020002;
网络日志代码：02010001;
崩溃日志代码：03010000;
客户端页面渲染时间：04010000；
客户端页面交互时间：04020000；
业务日志：01010003。
*/

/*
* 应用登录日志
*
* */
const val LOG_TYPE_LOGIN = "01010001"

/*
* 应用激活日志
*
* */
const val LOG_TYPE_ACTIVE = "01020001"

/*
* 应用暂停日志
*
* */
const val LOG_TYPE_SUSPEND = "01020002"

/*
* 网络日志
*
* */
const val LOG_TYPE_NETWORK = "02010001"

/*
* 应用异常日志
*
* */
const val LOG_TYPE_CRASH = "03010000"

/*
* 下载渠道日志
*
* */
const val LOG_TYPE_DOWNLOAD_CHANNEL = "01010002"

/*
* 客户端页面渲染时间日志
*
* */
const val LOG_TYPE_VIEW_RENDER = "04010000"


/*
* 客户端页面交互时间日志
*
* */
const val LOG_TYPE_NETWORK_INTERACTIVE = "04020000"

/*
* 业务日志
*
* */
const val LOG_TYPE_BIZ = "01010003"
