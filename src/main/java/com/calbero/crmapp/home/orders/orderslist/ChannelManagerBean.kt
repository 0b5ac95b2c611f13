/*
 * Holds one channel manager's empId and empMc as mutable properties.
 */
package com.calbero.crmapp.home.orders.orderslist

data class ChannelManagerBean(var empId: String, var empMc: String)
