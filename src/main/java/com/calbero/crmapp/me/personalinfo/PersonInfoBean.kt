/*
 * Profile fields returned by the personal detail request and bound to the layout.
 */
package com.calbero.crmapp.me.personalinfo

data class PersonInfoBean(
    var empMc: String,
    var deptName: String,
    var position: String,
    var loginName: String,
    var phoneNum: String,
    var qqNum: String,
    var wechatNum: String
)
