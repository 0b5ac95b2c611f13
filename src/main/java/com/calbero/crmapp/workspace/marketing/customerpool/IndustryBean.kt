package com.calbero.crmapp.workspace.marketing.customerpool

/**
 * 行业
 */
data class IndustryBean(var hyDm: String,var hyMc: String)
