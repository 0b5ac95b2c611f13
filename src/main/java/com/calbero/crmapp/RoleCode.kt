/*
 * Top-level string constants for role codes and company type codes; every role constant's value is
 * identical to its own name.
 */
package com.calbero.crmapp

// 角色编码
const val PORTAL_CWRY_GWS = "PORTAL_CWRY_GWS"
const val PORTAL_KJJL_GWS = "PORTAL_KJJL_GWS"
const val PORTAL_CSGW_GWS = "PORTAL_CSGW_GWS"
const val PORTAL_XSGW_GWS = "PORTAL_XSGW_GWS"
const val PORTAL_JGFZR_GWS = "PORTAL_JGFZR_GWS"
const val PORTAL_XSZG_GWS = "PORTAL_XSZG_GWS"
const val PORTAL_XSZL_GWS = "PORTAL_XSZL_GWS"
const val PORTAL_XSJL_GWS = "PORTAL_XSJL_GWS"
const val CRM_ZGS_QDZJ = "CRM_ZGS_QDZJ"
const val CRM_ZGS_QDJL = "CRM_ZGS_QDJL"
const val CRM_ZGS_DQZ = "CRM_ZGS_DQZ"
const val CRM_ZGS_YXVP = "CRM_ZGS_YXVP"
const val CRM_ZGS_YYJL = "CRM_ZGS_YYJL"
const val CRM_ZGS_YYSF_JMS = "CRM_ZGS_YYSF_JMS"
const val CRM_ZGS_YYSF_FGS = "CRM_ZGS_YYSF_FGS"

const val CRM_ZGS_CEO = "CRM_ZGS_CEO"
const val CRM_ZGS_ZCZL = "CRM_ZGS_ZCZL"
const val CRM_ZGS_YYSF_HY = "CRM_ZGS_YYSF_HY"


// 公司类型
const val COMPANY_TYPE_HY = "4"
const val COMPANY_TYPE_FGS = "2"
const val COMPANY_TYPE_JMS = "0"

/**
 * The ACC set numbers types differently from the set above: "2" is FGS there but JMS here, so
 * values from the two sets must not be mixed.
 */
const val COMPANY_TYPE_ACC_FGS = "1"
const val COMPANY_TYPE_ACC_JMS = "2"
const val COMPANY_TYPE_ACC_HY = "4"
