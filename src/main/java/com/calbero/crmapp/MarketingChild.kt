/*
 * Mutable on/off flags for four marketing sub-items, all off by default.
 */
package com.calbero.crmapp

data class MarketingChild(
    var distribution: Boolean = false,
    var mine: Boolean = false,
    var team: Boolean = false,
    var public: Boolean = false
)
