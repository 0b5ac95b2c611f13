/*
 * Holds one row of call statistics that Gson fills from JSON, with SerializedName mapping the
 * short server keys onto readable property names. Every field is a String, with counts defaulting
 * to "0" and the rest to empty. Because every parameter has a default, Kotlin generates a
 * no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package com.calbero.crmapp.workspace.callaccounting

import com.google.gson.annotations.SerializedName
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

import java.io.Serializable

/**
 * 通话统计实体
 */
data class CallAccountBean(
        @SerializedName("zjName") var organization:String="",
        @SerializedName("bmName") var department: String="",
        @SerializedName("infraUserName") var userName: String="",
        @SerializedName("zjsc") var callingTime: String="",//拨话时长
        @SerializedName("sc") var talkTime: String="",//通话时长
        @SerializedName("yxSc") var callEffectTime: String="",//有效时长
        @SerializedName("yxCount") var callEffectNum: String="0",//有效通话次数
        @SerializedName("wxCount") var callIneffectiveNum: String="0",//无效通话次数
        @SerializedName("wjtCount") var callUnConnectNum: String="0",//未接通次数
        @SerializedName("jtl") var callConnPercent: String="",//接通率
        @SerializedName("count") var callAllNum: String="0"//呼叫总次数
) : Serializable, BindingAdapterItem {
    /**
     * Picks the row layout the binding adapter inflates for this item, while Serializable lets the
     * whole row be passed on as one object.
     */
    override fun getViewTyp(): Int = R.layout.list_item_call_account

    override fun getVariableId() = 9


}
