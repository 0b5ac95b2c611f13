/*
 * Holds one role's code and name, as listed in LoginBean.userRoles.
 */
package com.calbero.crmapp.login

data class UserRoles(
    val code: String,
    val name: String
)
