package com.calbero.crmapp.workspace.marketing.customerpool

/**
 * 区域
 */
data class AreaOfCustomerBean(var code: String="",var name: String="")
