/*
 * Holds amounts as strings, while each nested KkfwsxBean entry carries its amount as an Int.
 */
package com.calbero.crmapp.workspace.accraditation.bean

data class KfqkBean(
        val kfbl: String,
        val accJe: String,//科服金额
        val accFd: String,
        val dkje: String,
        val kkfwsxList: List<KkfwsxBean>,
        val name: String,
        val je: String
)
