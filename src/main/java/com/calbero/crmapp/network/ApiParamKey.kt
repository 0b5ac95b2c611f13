/*
 * Declares compile-time string constants naming request parameter keys, followed by groups of keys
 * marked local and for call records. Each value is sent or stored exactly as written, so a key's
 * spelling and letter case must match whatever reads it.
 */
package com.calbero.crmapp.network

//api param key
const val API_PAGE_INDEX = "pageIndex"
const val API_PAGE_SIZE = "pageSize"
const val API_TYPE = "type"
const val API_PAGE_NUM = "pageNum"
const val API_SORT = "sort"
const val API_USER_NAME = "userName"
const val API_PASSWORD = "passWord"
const val API_ID = "id"
const val API_STATUS = "status"
const val API_ACTIVATION = "activation"
const val API_DATE = "date"
/**
 * The literal differs from the constant name here, so search by the value "dzRq" as well as by the
 * name when tracing this field.
 */
const val API_END_DATE = "dzRq"
const val API_SEQ = "seq"
const val API_YW_ID = "ywId"
const val API_ZC_DATE = "zcDate"
const val API_EMP_ID = "empId"
const val API_GS_ID = "gsId"
const val API_CHANNEL_MANAGER_ID = "channelManagerId"
const val API_ENTERPRISE_TYPE = "qylx"
const val API_HY_DM = "hyDm"
const val API_HTXX_ID = "htxxId"
const val API_YSSJ_LY = "yssjLy"
const val API_ZT = "zt"
const val API_HT_COUNT = "htCount"
const val API_NEXT_RQ = "nextRq"
const val API_YYD = "yyd"
const val API_MODEL = "model"
const val API_DEVICE_TOKEN = "deviceToken"
const val API_DEVICE_ID = "deviceId"
/**
 * API_APPVERSION and API_APP_VERSION differ only in letter case, and string keys compare
 * case-sensitively, so they are two separate parameters.
 */
const val API_APPVERSION = "appversion"
const val API_APP_VERSION = "appVersion"
/**
 * This has the same value as API_STATUS, so putting both into one map keyed by string leaves a
 * single "status" entry holding whichever was put last.
 */
const val API_HT_STATUS = "status"
const val API_HT_FILEID = "fileId"
const val API_PERIOD = "period"
const val API_REMARK = "bz"
const val API_CRASH = "crash"
const val API_XYZT= "xyzt"
const val API_KHXX_ID = "khxxId"
const val API_SCENE_TYPE = "sceneType"
const val API_IS_REFRESH = "isRefresh"
const val API_YY_STATUS = "yyStatus"
const val API_CUST_LX = "custLx"
const val API_MS = "ms"
const val API_HZ_TYPE = "hzxz"
/**
 * Unlike its neighbours, this value is snake_case, so keep it exactly as written.
 */
const val API_IS_RECEIVE_PUSH = "is_receive_push"
const val API_REJECT_REASON = "spRsItems"
const val API_YY_DATE = "yyDate"
const val API_KEY_WORD = "keyword"
const val API_CALL_ID = "callId"
const val API_ISASC = "isAsc"
const val API_PAY_TYPE = "fklx"
const val API_VISIT_STATUS = "visitStatus"
const val API_DQYF = "dqyf"
const val API_SALES_XG = "salesXg"
const val API_BRAND = "brand"
const val API_RESOLUTION = "resolution"
const val API_OS_VERSION = "osVersion"
const val API_M_PHONE = "mphone"
const val API_REQUEST_CODE = "requestCode"
const val API_HT_ID = "htId"
const val API_QYZT = "qyzt"
const val API_ADDRESS = "address"
const val API_EMAIL = "eMail"
const val API_QZKHMC = "qzkhMc"
const val API_AREA_CODE = "areaCode"
const val API_KHLY_DM = "khlyDm"
const val API_SALE = "sale"
const val API_AVATAR = "avatar"
const val API_DEP_ID = "depId"
const val API_CSGW = "csgw"
const val API_KH_NO = "khNo"
const val API_INTERNET = "internet"

const val API_QZKHID = "qzkhId"
const val API_KHMC = "khMc"
const val API_ADD_AREA = "addArea"
const val API_QZKHIDS = "qzkhIds"
const val API_CONTACTS = "contacts"
const val API_COMPANY = "company"
const val API_LXR = "lxr"
const val API_CUSTOMER_INFO = "customerInfo"

const val API_DH_HM = "dhhm"

const val API_CONTRACT_NO = "htNo"
const val API_CONTRACT_TYPE = "htlx"

/*local*/
const val API_ACCRADITATION_STATUS = "spZt"
const val API_TASK_ID = "taskId"
const val API_IS_AUTO_LOGIN = "isAutoLogin"

//call record
const val CALL_ACCOUNT_KEY = "call_account_key"
const val CALL_DATA_LIST = "call_data_list"
const val CALL_DATA_LIST_ITEM = "call_data_list_item"
const val API_IS_FROM_CUS = "api_is_from_cus"
const val API_IS_FROM_PUSH = "is_from_push"
const val DONT_SHOW_AGIN = "dont_show_agin"
const val API_IS_GUIDELINE_SHOWN = "isGuidelineShown"
