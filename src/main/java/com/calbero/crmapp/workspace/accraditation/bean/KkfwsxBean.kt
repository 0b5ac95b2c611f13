package com.calbero.crmapp.workspace.accraditation.bean

/**
 * 可科服范围
 */
data class KkfwsxBean(
        val je: Int,
        val name: String
)
