package com.calbero.crmapp

import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.workspace.customer.customerlist.TaxConsultantBean

/*
 * Function forms of the globals in GlobalVariable.kt, for callers that call them as functions.
 * They live in their own file because GlobalVariable.kt already compiles the same JVM names for
 * its property accessors.
 */

fun getGRoleCode(): String? = gRoleCode

fun getGRolePermission(): RoleFunctionModel? = gRolePermission

fun getGCompanyList(): MutableList<HomeFilterBean> = gCompanyList

fun getGSelectedCompanyPos(): Int = gSelectedCompanyPos

/**
 * Null is accepted as well as a list, since gTaxConsultants takes the same nullable type.
 */
fun setGTaxConsultants(taxConsultants: List<TaxConsultantBean>?) {
    gTaxConsultants = taxConsultants
}
