/*
 * Holds one contract record as raw strings and derives display labels from three of its code
 * fields. Each derived property compares its code field with the value of listed enum constants
 * and returns the matching constant's label. Any code not listed gives "--". The labels have no
 * backing fields, so they are recomputed on every read and follow the code fields' current values.
 */
package com.calbero.crmapp.workspace.contract.contractdetail.bean

import com.calbero.crmapp.filter.enums.ContractBusiness
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.SignType

data class HtHtxxBean (
    val htlx :String,//合同类型
    val qdRq :String,//签订日期
    val je :String,//金额
    val bz :String,//备注
    val qylx :String,//签约类型
    val htNo :String,//合同编号
    val qdUserName :String,//签订人名称
    val id :String,
    val parentId :String,
    val ywLx :String,//业务类型
    val lzqxQ :String,
    val lzqxZ :String,
    val fwqxQ :String,//服务期限起
    val fwqxZ :String,//服务期限至
    val cxsc :String,
    val qdSc :String,
    val khqylx :String,//客户企业类型
    val zssc :String,
    val xsyUpdateTime :String,
    val status :String
        ) {
    /**
     * Maps htlx through four ContractType constants. The branches are checked top to bottom, so if
     * two constants shared a value, the earlier label would win.
     */
    val contractType: String
        get() = when (htlx) {
            ContractType.GONG_SHANG_PROXY.value -> ContractType.GONG_SHANG_PROXY.label
            ContractType.PROXY_SERVICE.value -> ContractType.PROXY_SERVICE.label
            ContractType.TAX_SAVING_PERSON.value -> ContractType.TAX_SAVING_PERSON.label
            ContractType.TAX_SAVING_COMPANY.value -> ContractType.TAX_SAVING_COMPANY.label
            else -> "--"
        }

    /**
     * Maps qylx through the three listed SignType constants. Any other qylx value yields "--".
     */
    val sign: String
        get() = when (qylx) {
            SignType.NEW_SIGN.value -> SignType.NEW_SIGN.label
            SignType.RENEW_SIGN.value -> SignType.RENEW_SIGN.label
            SignType.SUPPLY_SIGN.value -> SignType.SUPPLY_SIGN.label
            else -> "--"
        }

    /**
     * Maps ywLx through the four listed ContractBusiness constants. Any code outside them falls to
     * "--" rather than failing.
     */
    val businessType: String
        get() = when (ywLx) {
            ContractBusiness.TYPE_26.value -> ContractBusiness.TYPE_26.label
            ContractBusiness.TYPE_27.value -> ContractBusiness.TYPE_27.label
            ContractBusiness.TYPE_28.value -> ContractBusiness.TYPE_28.label
            ContractBusiness.TYPE_29.value -> ContractBusiness.TYPE_29.label
            else -> "--"
        }
}
