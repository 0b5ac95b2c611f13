/*
 * Describes one row of the following list: a named status with a sort value and its child entries,
 * drawn with list_item_customer_following.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class FollowingStatusBean(val name:String = "",val sort:Int = 0,val mxList:List<FollowingStatusChildBean> = listOf()):BindingAdapterItem{

    override fun getViewTyp(): Int = R.layout.list_item_customer_following

    override fun getVariableId() = 9
}
