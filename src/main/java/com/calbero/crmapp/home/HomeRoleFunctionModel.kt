/*
 * Flags for the dashboard sections tied to a code, each false unless set.
 */
package com.calbero.crmapp.home

data class HomeRoleFunctionModel(
    var code:String="",
    val salas:Boolean = false,
    val salasFunnel:Boolean = false,
    val financial:Boolean= false,
    val renewals:Boolean = false,
    val contractService:Boolean = false
)
