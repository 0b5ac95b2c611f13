/*
 * Holds the shared default page size and a set of integer codes; the request codes run from 1 to
 * 18 and the call-account display codes continue from 19 to 21.
 */
package com.calbero.crmapp

/**
 * Equals the first, preselected size in gPageCountItems.
 */
const val DEFAULT_PAGE_SIZE = 10

const val REQUEST_CODE_SALES_SUMMARY = 1
const val REQUEST_CODE_CALL_SUMMARY = 2
const val REQUEST_CODE_CALL_VALID = 3
const val REQUEST_CODE_INTENTION_CUSTOMER = 4
const val REQUEST_CODE_CUSTOMER_POOL_PUBLIC = 5
const val REQUEST_CODE_CUSTOMER_POOL_DISTRIBUTION = 6

const val REQUEST_CODE_CUSTOMER_POOL_TEAM = 7

const val REQUEST_CODE_CUSTOMER_POOL_MINE = 8

const val REQUEST_CODE_CUSTOMER_LIST = 9

const val REQUEST_CODE_CUSTOMER_RENEWAL_LIST = 10

const val REQUEST_CODE_SELECT_EMPLOYEE = 11

const val REQUEST_CODE_CUSTOMER_VISIT = 12

const val REQUEST_CODE_LIST_ACCRADITATION= 13
const val REQUEST_CODE_SEARCH_ACCRADITATION = 14
const val REQUEST_CODE_SEARCH_ACCRADITATION_LIST = 15
/**
 * 16 is skipped between 15 and 17, so a new code must avoid every value from 1 to 21 to stay
 * distinct.
 */
const val REQUEST_CODE_ACCRADITATION_DEAL = 17
const val REQUEST_CODE_ADD_PHONE_NUM = 18
const val CALL_ACCOUNT_SHOW_ITEM = 19
const val CALL_ACCOUNT_SHOW_LIST = 20
const val CALL_ACCOUNT_SHOW_GW = 21
