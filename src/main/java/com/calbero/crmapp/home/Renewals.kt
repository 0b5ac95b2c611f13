package com.calbero.crmapp.home

/**
 *客户续签数
 */
data class Renewals(
    var expiredCount: String,
    var renewalCount: String
)
