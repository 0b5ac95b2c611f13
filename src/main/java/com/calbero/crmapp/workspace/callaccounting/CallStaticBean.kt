/*
 * Holds one row of call statistics (a department, a time, and counts and durations), with every
 * field a mutable string that defaults to empty; the class is Serializable.
 */
package com.calbero.crmapp.workspace.callaccounting

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover all these fields and compare them as text.
 */
data class CallStaticBean(
    var dep: String = "",
    var time: String = "",
    var duration: String = "",
    var durationMs: String = "",
    var durationHms: String = "",
    // 通话次数
    var callCount: String = "",
    var callDuration: String = "",
    var callDurationHms: String = "",
    var yxDuration: String = "",
    var yxDurationHms: String = "",
    var wjtCount: String = "",
    var wxCount: String = "",
    var yxCount: String = "",
    var jtl: String = "",
    var jtlStr: String = ""
) : Serializable {
}
