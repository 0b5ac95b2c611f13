/*
 * One selectable employee: id, display name and a mutable selected flag.
 */
package com.calbero.crmapp.sale.salesdetail

data class EmpBean(var empId: String, var empMc: String,
                   var mIsSelected: Boolean)
