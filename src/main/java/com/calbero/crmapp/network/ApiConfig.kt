/*
 * Top-level string constants holding the relative request paths the app calls. Most are grouped by
 * a leading segment such as api/sales, api/cust, api/ht, api/common, api/user or api/report; one
 * path sits under sdp instead. Being const val, each value is inlined at compile time wherever it
 * is referenced. Most paths have no leading slash, but some do, for example callSound, listMsg and
 * getHy. Under standard URL resolution against a base address, a leading slash replaces any path
 * the base already carries, so the two forms can resolve to different locations.
 */
package com.calbero.crmapp.network

// 这里配置所有的URL

/**
 * 客户中心 个数汇总
 */
const val URL_CALL_CENTER: String = "api/app/report/callCenter/getHj"

/**
 * 打电话
 */
const val URL_CALL_SOUND: String = "/api/common/callSound"

/**
 * 登录
 */
const val URL_LOGIN: String = "api/user/login"
/**
 * 获取个人等等员看板
 */
const val URL_PERSONAL_DASHBOARD: String = "api/sales/personalDashboard"
/**
 * 拨号汇总
 */
const val URL_CALLS_SUMMARY: String = "api/sales/callsSummary"
/**
 * 有效拨号汇总
 */
const val URL_VALID_CALLS_SUMMARY: String = "api/sales/validCallsSummary"
/**
 * 每日新增签单
 */
const val URL_DAILY_SALES_REPORT_LIST: String = "api/sales/dailySalesReportList"
/**
 * 签单金额汇总
 */
const val URL_SALES_SUMMARY: String = "api/sales/salesSummary"

/**
 * Path for salesDetails. It has no doc comment and sits among the api/sales report paths, between
 * the signing-amount summary and the renewal details.
 */
const val URL_SALES_DETAILS: String = "api/sales/salesDetails"
/**
 * 续款 / 再购
 */
const val URL_RENEWAL_CUSTOMER_DETAILS: String = "api/sales/renewalCustomerDetails"
/**
 * 已续款 / 已再购
 */
const val URL_RENEWED_CUSTOMER_DETAILS: String = "api/sales/renewedCustomerDetails"
/**
 * 意向总和
 */
const val URL_INTENTIONAL_CUSTOMERS_SUMMARY: String = "api/sales/intentionalCustomersSummary"
/**
 * 意向总和 详情
 */
const val URL_INTENTIONAL_CUSTOMERS_DETAILS: String = "api/sales/intentionalCustomersDetails"
/**
 * 获取客户所跟中的进度
 */
const val URL_GET_CUST_PROGRESS: String = "api/cust/getCustProgress"

/**
 * Path for getCustOverview in the api/cust group, a sibling of the progress path declared above
 * it.
 */
const val URL_GET_CUST_OVERVIEW: String = "api/cust/getCustOverview"
/**
 * 获取消息
 */
const val URL_LIST_MSG: String = "/api/common/listMsg"
/**
 * 获取人员信息
 */
const val URL_CONTACT_LIST: String = "api/common/contactList"
/**
 * 获取部门信息
 */
const val URL_DEPT_LIST: String = "api/common/deptList"
/**
 * 客户编辑
 */
const val URL_SAVE_CUSTOMER_INFO: String = "api/cust/saveCustomerInfo"
/**
 * 日销售报表
 */
const val URL_DALIY_SALES_REPORT_FOR_MANAGER: String = "api/sales/daliySalesReportForManager"
/**
 * 日销售报表
 */
const val URL_DAILY_SALES_REPORT_FOR_SALES: String = "api/sales/dailySalesReportForSales"
/**
 * 日销售报表
 */
const val URL_DAILY_SALES_REPORT_FOR_FRANCHISEE: String = "api/sales/dailySalesReportForFranchisee"
/**
 * 可签单客户所跟进的步骤
 */
const val URL_GET_CUST_MARKET_SUMMARY: String = "api/cust/getCustMarketSummary"
/**
 * 客户列表
 */
const val URL_QUERY_KHLZ: String = "api/cust/pagedQueryKhlz"
/**
 * 推送批设备id
 */
const val URL_USER_DEVICE_TOKEN: String = "/api/user/saveUserDeviceToken"
/**
 * 意向客户列表
 */
const val URL_PAGE_QUERY_XYCUST_LIST: String = "api/cust/pageQueryXyCustList"
/**
 * 释放客户
 */
const val URL_RELEASE_CUSTOMERS: String = "api/cust/releaseCustomers"
/**
 * 认领客户
 */
const val URL_CLAIM_CUSTOMERS: String = "api/cust/claimCustomers"
/**
 * 回收客户
 */
const val URL_RECYCLE_CUSTOMERS: String = "api/cust/recycleCustomers"
/**
 * 获取 签单客户所有列表
 */
const val URL_GET_QZ_KHXX_LIST: String = "api/cust/getQzkhxxList"
/**
 * 获取已分配客户的员工
 */
const val URL_GET_EMP_TO_ASSIGN: String = "api/cust/getEmpToAssign"

/**
 * 分配客户或者转移客户
 */
const val URL_ASSIGN_CUSTOMERS: String = "api/cust/assignCustomers"
/**
 * 转移客户
 */
const val URL_TRANSFER_CUSTOMERS: String = "api/cust/transferCustomers"
/**
 * 通过Id拿到客户详请
 */
const val URL_GET_CUST_DETAIL_INFO: String = "api/cust/getCustDetailInfo"
/**
 * 获取待分配的客户列表
 */
const val URL_GET_DFP_QZ_KHXX_LIST: String = "api/cust/getDFPQzkhxxList"

/**
 * Path for reserveCustomers in api/cust. It sits alongside the release, claim, recycle, assign and
 * transfer customer paths declared earlier.
 */
const val URL_RESERVE_CUSTOMERS: String = "api/cust/reserveCustomers"
/**
 * 获取所有的员工列表
 */
const val URL_EMP_LIST: String = "api/common/empList"
/**
 * 认证查询
 */
const val URL_HT_ACCRADITATION: String = "/api/ht/checkContract"

/**
 * Path for rangesList under api/common. Unlike getHtStatus and getHy in the same group, it has no
 * leading slash.
 */
const val URL_RANGES_LIST: String = "api/common/rangesList"

/**
 * Area list path, also under api/common and without a leading slash.
 */
const val URL_GET_AREA_LIST: String = "api/common/getAreaList"
/**
 * 客户信息列表查询
 */
const val URL_PAGED_QUERY_KHXX_LIST: String = "api/cust/pagedQueryKhxxList"
/**
 * 判断合同是否可用
 */
const val URL_CHECK_CONTRACT: String = "api/cust/checkContract"

/**
 * Path for saveContractBase under api/cust. The similarly named saveXyContractBase further down is
 * a separate path.
 */
const val URL_SAVE_CONTRACT_BASE: String = "api/cust/saveContractBase"
/**
 * 获取所有签单客户信息
 */
const val URL_GET_PUBLIC_QZ_KHXX_LIST: String = "api/cust/getPublicQzkhxxList"
/**
 * 合同审核列表查询
 */
const val URL_PAGE_QUERY_HTSHLIST: String = "api/ht/pageQueryHtShList"
/**
 * 合同列表查询
 */
const val URL_PAGE_QUERY_HT_LIST: String = "api/ht/pageQueryHtList"
/**
 * 合同详情查询
 */
const val URL_GET_HT_CONTRACT_BY_ID: String = "api/ht/getHtContractById"
/**
 * 回显免费赠送数据
 */
const val URL_FIND_HTXX_BY_KHXX: String = "api/ht/findHtxxByKhxx"
/**
 * 合同审核页面详情
 */
const val URL_HTSH_DETAIL: String = "api/ht/getShHtContractById"
/**
 * 合同报备记录日志详情
 */
const val URL_GET_HT_VERIFY_LOG: String = "api/ht/getHtVerifyLog"
/**
 * 保存合同报备
 */
const val URL_SAVE_XY_CONTRACT_BASE: String = "api/cust/saveXyContractBase"
/**
 * 获取合同状态
 */
const val URL_GET_HT_STATUS: String = "/api/common/getHtStatus"

/**
 * Path for getGtmd under api/common, written without a leading slash.
 */
const val URL_GET_GTMD: String = "api/common/getGtmd"
/**
 * 获取合同选项内容
 */
const val URL_GET_HT_OPTION_INFO: String = "api/ht/getHtOptionInfo"
/**
 * 激活方法
 */
const val URL_ADD_ACTIVATE: String = "api/cust/addActivate"
/**
 * 获取执行状态
 */
const val URL_GET_ZXZT: String = "api/common/getZxzt"
/**
 * 获取行业
 */
const val URL_GET_HY: String = "/api/common/getHy"
/**
 * 合同驳回原因
 */
const val URL_REJECT_REASON: String = "api/common/getHtbhyy"

/**
 * Holds exactly the same string as URL_GET_HT_VERIFY_LOG, so both constants resolve to the same
 * path.
 */
const val URL_HT_VERIFY_LOG: String = "api/ht/getHtVerifyLog"
/**
 * 回显上传图片信息
 */
const val URL_HT_SHOW_PIC: String = "api/ht/showHtPic"
/**
 * 添加手机号码
 */
const val ADD_PHONE: String = "api/cust/addPhone"
/**
 * 统计部门拨打电话总数
 */
const val URL_CALL_STATISTICS: String = "api/app/report/callCenter/callStatisticsData"
/**
 * 日志记录
 */
const val URL_INSERT_LOG: String = "sdp/stxx/jcxx/insertlog"
/**
 * 获取团队签单客户列表
 */
const val URL_GET_TEAM_QZ_KHXX_LIST: String = "api/cust/getTeamQzkhxxList"

/**
 * Order list path, the first of the api/report paths that close the file. It is separate from the
 * api/app/report prefix used by the call-center paths at the top.
 */
const val URL_GET_ORDER_LIST: String = "api/report/getOrderList"

//渠道经理报表
const val URL_GET_CHANNEL_MANAGER_LIST: String = "api/report/getChannelManagerList"

//订单详情
const val URL_GET_ORDER_DETAIL_BY_ID: String = "api/report/getOrderDetailById"

//获取客户拜访记录
const val URL_GET_CUST_VISIT_RECORDS: String = "api/cust/getCustVisitRecords"

//获取个人信息
const val URL_PERSONAL_DETAIL: String = "api/user/personalDetail"

//快速签单
const val URL_GET_QX_MSG_BASE: String = "api/sales/getQxMsgBase"

/**
 * Its type is inferred as String rather than written out. The path starts with a slash, like getHy
 * and getHtStatus in the same api/common group.
 */
const val URL_GET_CSGWEMP_LIST = "/api/common/getCSGWEmpList"
