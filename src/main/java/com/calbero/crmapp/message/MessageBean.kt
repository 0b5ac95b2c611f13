/*
 * Pairs the business message summary and the sales report summary returned together by one message
 * request.
 */
package com.calbero.crmapp.message

import com.calbero.crmapp.message.business.accraditation.BusinessMsgBean
import com.calbero.crmapp.message.salesreport.SalesReportBean

data class MessageBean(val businessData: BusinessMsgBean, val dailyData: SalesReportBean)
