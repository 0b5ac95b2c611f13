package com.calbero.android.library.util

//替换用户Sp文件
var SP_FILE_COMMON_FOR_LOGIN = ""
//公共Sp文件
const val SP_FILE_COMMON = "sp_common"
//登录时才生效的Sp文件
const val SP_FILE_LOGIN = "sp_login"
