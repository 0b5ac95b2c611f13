/*
 * Plain mutable holder for a user's profile; every field is a nullable String, including counts
 * and dates, and defaults to null.
 */
package com.calbero.crmapp.model

class UserInfo (var userName: String? = null, var userId: String? = null, var mtNo: String? = null,
                var gender: String? = null, var email: String? = null, var mobilePhone: String? = null,
                var weixinNo: String? = null, var qq: String? = null, var avatar: String? = null,
                var birthday: String? = null, var loginCount: String? = null,
                var createDate: String? = null)
