/*
 * Mutable on/off flags for two message sub-items, both off by default.
 */
package com.calbero.crmapp

data class MessageChild(
        var business: Boolean = false,
        var report: Boolean = false
)
