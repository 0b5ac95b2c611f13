/*
 * Process-wide state shared across screens: date and company filter lists with their selected
 * positions, the current company, role, person, login and contact data, and nullable lookup lists
 * that start as null. It also holds fixed option lists for filter pickers. Each option pairs a
 * code with a Chinese label, and in every list built with four arguments only the first entry
 * passes true as the third argument.
 */
package com.calbero.crmapp

import com.calbero.crmapp.contacts.ContactsBean
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.AppointmentState
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.DataSource
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.filter.enums.SignType
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.login.LoginBean
import com.calbero.crmapp.workspace.customer.customerlist.TaxConsultantBean

/**
 * gSelectedDatePos starts at 0 while this list is empty, so the list must be filled before the
 * position is used as an index.
 */
var gDateList: List<HomeFilterBean> = ArrayList()
var gSelectedDatePos = 0
/**
 * Mutable, unlike gDateList, and indexed by gSelectedCompanyPos in the same way.
 */
var gCompanyList: MutableList<HomeFilterBean> = ArrayList()
var gSelectedCompanyPos = 0
var gCompanyId: String? = null
var gRolePermission: RoleFunctionModel? = null
var gRoleCode: String? = null
var gPersonName: String? = null
var gContactList: List<ContactsBean>? = null
var gLoginBean: LoginBean? = null

var gTaxConsultants: List<TaxConsultantBean>? = null

var gAreaOfCustomerFilterBeanList: List<FilterAttributeBean>? = null

var gIndustryFilterBeanList: List<FilterAttributeBean>? = null

/**
 * This is the only option list built with two arguments, and it is a var, so it can be replaced as
 * a whole. Codes 1 to 5 stand for the conversation goals in its labels.
 */
var gTalkTarget: List<FilterAttributeBean> = listOf(
        FilterAttributeBean("1", "找关键负责人"),
        FilterAttributeBean("2", "确认是否有代账需求"),
        FilterAttributeBean("3", "确认是否有合作意向"),
        FilterAttributeBean("4", "解决核心异议"),
        FilterAttributeBean("5", "约见拜访")
)

/**
 * Ids are simply 1 to 5, while the fourth argument comes from DataSource, so an entry's id and
 * stored value need not match.
 */
val gDataSourceItems = listOf(
        FilterAttributeBean("1", "网络数据", true, DataSource.NETWORK_DATA.value),
        FilterAttributeBean("2", "手工导入", false, DataSource.MANUEL_IMPORT.value),
        FilterAttributeBean("3", "手工添加", false, DataSource.MANUEL_ADD.value),
        FilterAttributeBean("4", "线上流量", false, DataSource.ONLINE_FLOW.value),
        FilterAttributeBean("5", "示例平台导入", false, DataSource.FTSP_IMPORT.value)
)

/**
 * Here the id and the fourth argument are the same two-digit string; for example, 01 is phone
 * contact.
 */
val gCustomerSourceItems = listOf(
        FilterAttributeBean("01", "电话联系", true, "01"),
        FilterAttributeBean("02", "网络搜集", false, "02"),
        FilterAttributeBean("03", "熟人推荐", false, "03"),
        FilterAttributeBean("04", "合作伙伴", false, "04"),
        FilterAttributeBean("05", "公司分配", false, "05"),
        FilterAttributeBean("06", "示例平台导入", false, "06")
)

/**
 * Ids 23 to 27 are codes, not percentages: the label 30% maps to 25.
 */
val gIntentRateItems = listOf(
        FilterAttributeBean("23", "0%", true, "23"),
        FilterAttributeBean("24", "10%", false, "24"),
        FilterAttributeBean("25", "30%", false, "25"),
        FilterAttributeBean("26", "60%", false, "26"),
        FilterAttributeBean("27", "80%", false, "27")
)

val gTaxpayerTypeItems = listOf(
        FilterAttributeBean("1", "小规模纳税人", true, "1"),
        FilterAttributeBean("2", "一般纳税人", false, "2")
)

/**
 * Ids start at 0 here, with the stored values taken from SignContractStatus.
 */
val gSignContractStatusItems = listOf(
        FilterAttributeBean("0", "签约中", true, SignContractStatus.CONTRACTING.value),
        FilterAttributeBean("1", "未签约", false, SignContractStatus.NOT_CONTRACTED.value),
        FilterAttributeBean("2", "已签约", false, SignContractStatus.CONTRACTED.value)
)

val gAppointmentStateItems = listOf(
        FilterAttributeBean("1", "已预约", true, AppointmentState.HAS_APPOINTMENT.value),
        FilterAttributeBean("2", "未预约", false, AppointmentState.NOT_APPOINTMENT.value)
)

/**
 * Id, label and value are all the page size as text, so picking 50 yields "50" in each field.
 */
val gPageCountItems = listOf(
        FilterAttributeBean("10", "10", true, "10"),
        FilterAttributeBean("30", "30", false, "30"),
        FilterAttributeBean("50", "50", false, "50"),
        FilterAttributeBean("100", "100", false, "100"),
        FilterAttributeBean("200", "200", false, "200")
)

/**
 * 0 is not renewed and 1 is renewed, with the id and value equal.
 */
val gRenewalStateItems = listOf(
        FilterAttributeBean("0", "未续约", true, "0"),
        FilterAttributeBean("1", "已续约", false, "1")
)

/**
 * Id and value both come from SignType, so they are equal in each entry.
 */
val gSignTypeItems = listOf(
        FilterAttributeBean(SignType.NEW_SIGN.value, "新签合同", true, SignType.NEW_SIGN.value),
        FilterAttributeBean(SignType.SUPPLY_SIGN.value, "补充协议", false, SignType.SUPPLY_SIGN.value),
        FilterAttributeBean(SignType.RENEW_SIGN.value, "续约合同", false, SignType.RENEW_SIGN.value)
)

/**
 * Labels also come from ContractType, so this list holds no literal text.
 */
val gContractTypeItems = listOf(
        FilterAttributeBean(ContractType.PROXY_SERVICE.value, ContractType.PROXY_SERVICE.label, true, ContractType.PROXY_SERVICE.value),
        FilterAttributeBean(ContractType.GONG_SHANG_PROXY.value, ContractType.GONG_SHANG_PROXY.label, false, ContractType.GONG_SHANG_PROXY.value),
        FilterAttributeBean(ContractType.TAX_SAVING_COMPANY.value, ContractType.TAX_SAVING_COMPANY.label, false, ContractType.TAX_SAVING_COMPANY.value),
        FilterAttributeBean(ContractType.TAX_SAVING_PERSON.value, ContractType.TAX_SAVING_PERSON.label, false, ContractType.TAX_SAVING_PERSON.value)
)
