/*
 * Holds one service item row, with every field, amounts included, kept as strings.
 */
package com.calbero.crmapp.workspace.contract.contractdetail.bean

data class FwsxmxListBean(
    val fwsxDl :String,
    val je :String,
    val wqFwsx :String,
    val ykcb :String,
)
