package com.calbero.crmapp.message.salesreport

//visited_customer_num已访问客户数
//intentional_customers意向客户数
//release_customers释放客户数
//new_customers新增客户数
//call_count拨打电话次数
//call_duration通话时长
data class ReportForSalesmanBean(
        var newOrderAmountbyToday: String,
        var achievementByMonth: String,
        var objectiveByMonth: String,
        var intentionalCustomers: String,
        var visitedCustomerNum: String,
        var releaseCustomers: String,
        var newCustomers: String,
        var callCount: String,
        var callDuration: String)
