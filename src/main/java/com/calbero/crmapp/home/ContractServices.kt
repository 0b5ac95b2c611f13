/*
 * Holds five mutable string fields, one per contract service kind, each labelled in Chinese.
 */
package com.calbero.crmapp.home

data class ContractServices(
    //核算财税
    var fiscalManaged: String,
    //小规模升一般纳税人
    var smallScaleToGeneralTaxPayer: String,
    //其他服务
    var otherServices: String,
    //理账
    var bookKeeping: String,
    //校正账目
    var adjustmentAccount: String
)
