package com.calbero.crmapp.workspace.marketing.customerpool

/**
 * 意向度
 */
data class IntentionalityBean(var zxztDm:String , var zxztMc:String )
