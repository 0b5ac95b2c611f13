/*
 * Intention-rate option: code, name and a mutable selection flag, unselected by default.
 */
package com.calbero.crmapp.sale.intentioncustomer

data class IntentionRateBean(var zxztDm: String = "", var zxztMc: String = "", var mIsSelected: Boolean = false)
