package com.calbero.crmapp

//工作台里面展示的详细功能权限
data class WorkChild(
	var marketing: Boolean = false,
	var marketingChild: MarketingChild = MarketingChild(),
	var customer: Boolean = false, var renewal: Boolean = false,
	var contract: Boolean = false, var approve: Boolean = false,
	var report: Boolean = false, var sales: Boolean = false,
	var intention : Boolean = false,
	var callAccounting: Boolean = false, var customerFlow: Boolean = false
) {
}
