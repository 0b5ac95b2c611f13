/*
 * Holds one business message row; empty-string defaults let it be built with fields missing, and
 * it names the row layout for the binding adapter.
 */
package com.calbero.crmapp.message.business.accraditation

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class BusinessMsgBean(
		val msgTitle: String = "",
		val sendTime: String = "",
		val msgDetail: String = "",
		val sceneType: String = "",
		val ywId: String = ""//场景id: 可以为 htId 或者 rzId
) : BindingAdapterItem {
	override fun getViewTyp(): Int {
		return R.layout.list_item_message_business
	}

	override fun getVariableId(): Int = 9
}
