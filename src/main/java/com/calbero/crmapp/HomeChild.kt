/*
 * Mutable on/off flags for five home sub-items, all off by default.
 */
package com.calbero.crmapp

data class HomeChild(
        var salas: Boolean = false,
        var salasFunnel: Boolean = false,
        var financial: Boolean = false,
        var renewals: Boolean = false,
        var contractService: Boolean = false
)
