/*
 * One selectable department: id, display name and a mutable selected flag.
 */
package com.calbero.crmapp.sale.salesdetail

data class DeptBean(var depId: String, var depMc: String,
                    var mIsSelected: Boolean)
