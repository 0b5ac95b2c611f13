/*
 * Holds one payment record with every field as a string, and turns its payer type code into a
 * display label.
 */
package com.calbero.crmapp.workspace.contract.contractdetail.bean

/**
 * 收款记录
 * */
data class FkxxListBean(
    val fkfLx :String,
    val fkrMc :String,
    val fkrq :String,
    val je :String,
    val kxxzCode :String,
    val kxxzMc :String,
    val yhmc :String,
    val lsh :String) {
    /**
     * Recomputed on each read; any code other than "0" or "1" shows "--".
     */
    val payerType :String get() { return when(fkfLx){
        "0"->"公司"
        "1"-> "个人"
        else -> "--"
    }}
}
