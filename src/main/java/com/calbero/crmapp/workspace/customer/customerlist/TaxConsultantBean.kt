package com.calbero.crmapp.workspace.customer.customerlist

/**
 * 税务顾问
 */
data class TaxConsultantBean(
        val id: String = "",
        /*税务顾问名称*/
        val name: String = ""
)
