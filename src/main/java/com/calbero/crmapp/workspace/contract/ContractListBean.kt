/*
 * Holds one contract row for a binding-driven list and turns status and sign-type codes into
 * display text. Its ordering pushes closed contracts behind the others.
 */
package com.calbero.crmapp.workspace.contract

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.ContractStatus

/**
 * 合同列表对象
 */
data class ContractListBean(
    val id: String = "",
    val khMc: String = "",
    val status: String = "",//合同状态
    val htlx: String = "",//合同类型
    val qylx: String = "",//签约类型，0-新签，1-续签
    val htNo: String = "",//合同编号
    val qdRq: String = ""//签订日期
) : BindingAdapterItem, Comparable<ContractListBean> {

    override fun getVariableId(): Int {
        return 9
    }

    override fun getViewTyp(): Int {
        return R.layout.list_item_contract_list
    }

    fun getStatusText(): String {
        // An unknown code falls to "--". Besides APPROVED's own value, the code "9" also shows the
        // APPROVED label.
        return when (status) {
            ContractStatus.INIT.value -> {
                ContractStatus.INIT.label
            }
            ContractStatus.REJECTED.value -> {
                ContractStatus.REJECTED.label
            }
            ContractStatus.APPROVING.value -> {
                ContractStatus.APPROVING.label
            }
            ContractStatus.APPROVED.value, "9" -> {
                ContractStatus.APPROVED.label
            }
            ContractStatus.CANCELLATION.value -> {
                ContractStatus.CANCELLATION.label
            }
            ContractStatus.CLOSED.value->{
                ContractStatus.CLOSED.label
            }
            else -> {
                "--"
            }
        }
    }

    fun getContractType(): String {
        // This reads qylx, not htlx. "0", "1" and "3" give one-character labels, and any other
        // code, such as "2" or an empty string, gives "".
        return when (qylx) {
            "0" -> {
                "新"
            }
            "1" -> {
                "续"
            }
            "3" -> {
                "补"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * A CLOSED item compares greater than a non-closed one, and all other pairs compare equal. A
     * stable sort of [CLOSED, A, B] therefore gives [A, B, CLOSED].
     */
    override fun compareTo(other: ContractListBean): Int {
       return if (ContractStatus.CLOSED.value == this.status){
            1
        }else  if (ContractStatus.CLOSED.value == other.status){
            -1
        }else{
            0
        }
    }

}
