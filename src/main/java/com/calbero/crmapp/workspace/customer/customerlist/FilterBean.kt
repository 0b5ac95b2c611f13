/*
 * Pairs a filter option's display name with a mutable selected flag.
 */
package com.calbero.crmapp.workspace.customer.customerlist

data class FilterBean(
        val name: String = "",
        var mIsSelected: Boolean = false
)
