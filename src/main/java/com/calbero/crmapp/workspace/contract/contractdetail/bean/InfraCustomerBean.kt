/*
 * Holds one customer's raw fields plus a derived taxpayer-type label.
 */
package com.calbero.crmapp.workspace.contract.contractdetail.bean

data class InfraCustomerBean (

    val email :String,
    val id :String,
    val industry :String,//行业
    val mobilePhone :String,//联系电话
    val name :String,//名称
    val qylxr :String,//企业联系人
    val zzsnslx :String

        ) {
    /**
     * Codes "1" and "2" map to fixed labels, and every other zzsnslx value shows "--".
     */
    val taxPayerType: String
        get() = when (zzsnslx) {
            "1" -> "小规模纳税人"
            "2" -> "一般纳税人"
            else -> "--"
        }
}
