/*
 * Holds four amounts as mutable strings, so callers must parse them.
 */
package com.calbero.crmapp.home

data class Financial(
        var preDebitAmount: String,
        var requestFundsAmount: String,
        var contractAmount: String,
        var refundAmount: String
)
