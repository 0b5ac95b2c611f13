/*
 * Holds one user's login data, including a token, contact fields and a nested list of UserRoles,
 * as a data class.
 */
package com.calbero.crmapp.login

/**
 * Only mtNo and userRoles are read-only, so every other field can be reassigned after
 * construction.
 */
data class LoginBean(
    val mtNo: String,
    var gsId: String,
    var depId: String,
    var empId: String,
    var loginName: String,
    var empMc: String,
    var empZt: String,
    var eMail: String,
    var phoneNum: String,
    var qqNum: String,
    var wechatNum: String,
    var companyName: String,
    var deptName: String,
    var hzxz: String,
    var rolePermission: String,
    var roleNames: String,
    var avatar: String,
    var lastLoginTime: String,
    var showGuide: Boolean,
    var gsTypeConverted: String,
    var token: String,
    val userRoles: List<UserRoles>
)
