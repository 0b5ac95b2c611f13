/*
 * Holds the input of a customer-creation form as mutable fields that start empty or null. isEmpty
 * reports whether anything was entered. validation checks the fields in a fixed order and throws
 * an Exception carrying the prompt for the first rule that fails, so it returns normally only when
 * every rule passes.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.util.blankRegex
import com.calbero.android.library.util.email2Regex
import com.calbero.android.library.util.emailRegex
import com.calbero.android.library.util.mobilePhoneRegex
import com.calbero.android.library.util.telephoneRegex
import com.calbero.android.library.util.urlRegex
import com.calbero.android.library.util.usernameRegex
import com.calbero.crmapp.workspace.marketing.customerpool.IndustryBean
import com.calbero.crmapp.workspace.marketing.customerpool.IntentionalityBean

data class CreateCustomerBean(
    var customerName: String = "",
    var detail: String = "",
    var website: String = "",
    var source: String = "",
    var location: String = "",
    var intentRate: IntentionalityBean? = null,
    var taxpayerTypeLabel: String = "",
    var taxpayerTypeValue: String = "",
    var industryBean: IndustryBean? = null,
    var registrationDate: String = "",
    var contractName: String = "",
    //联系人手机
    var phoneNumber: String = "",
    //联系人固定电话
    var handLinePhoneNumber: String = "",
    var email: String = "",
    var remark: String = "",
    var bizType: Int = 0
) {

    /**
     * bizType is left out of this check, so a bean whose only set field is bizType still counts as
     * empty.
     */
    fun isEmpty(): Boolean {
        return (customerName.isEmpty() && detail.isEmpty() && website.isEmpty()
                && source.isEmpty() && location.isEmpty() && intentRate == null
                && taxpayerTypeLabel.isEmpty() && taxpayerTypeValue.isEmpty()
                && industryBean == null && registrationDate.isEmpty()
                && contractName.isEmpty() && phoneNumber.isEmpty()
                && handLinePhoneNumber.isEmpty() && email.isEmpty()
                && remark.isEmpty())
    }

    /**
     * Checks stop at the first failure: with customerName filled and detail empty, the detail
     * prompt is thrown before source is looked at. industryBean, registrationDate,
     * taxpayerTypeLabel, remark and bizType are never checked here.
     */
    fun validation() {
        if (customerName.isEmpty()) {
            throw Exception("请输入客户名称")
        }
        // A name passes only if it matches both usernameRegex and blankRegex, and contractName
        // below follows the same rule.
        if (!usernameRegex.matches(customerName) || !blankRegex.matches(customerName)) {
            throw Exception("请输入中文字符或英文字符")
        }
        if (detail.isEmpty()) {
            throw Exception("请输入详细地址")
        }
        if (source.isEmpty()) {
            throw Exception("请选择客户信息来源")
        }
        if (location.isEmpty()) {
            throw Exception("请选择所在区域")
        }
        if (intentRate == null) {
            throw Exception("请选择意向度")
        }
        // Only the value is required here, not taxpayerTypeLabel.
        if (taxpayerTypeValue.isEmpty()) {
            throw Exception("请选择纳税人类型")
        }
        if (contractName.isEmpty()) {
            throw Exception("请输入联系人")
        }
        if (!usernameRegex.matches(contractName) || !blankRegex.matches(contractName)) {
            throw Exception("请输入中文字符或英文字符")
        }
        // At least one of the two numbers must be given, and each is format-checked only when
        // non-empty.
        if (phoneNumber.isEmpty() && handLinePhoneNumber.isEmpty()) {
            throw Exception("移动电话和固定电话不能同时为空")
        }
        if (phoneNumber.isNotEmpty()) {
            if (!mobilePhoneRegex.matches(phoneNumber)) {
                throw Exception("请输入正确手机号码")
            }
        }
        if (handLinePhoneNumber.isNotEmpty()) {
            if (!telephoneRegex.matches(handLinePhoneNumber)) {
                throw Exception("请输入正确固话号码")
            }
        }
        // Email and website are optional, and a non-empty email must match both email patterns.
        if (email.isNotEmpty()) {
            if (!emailRegex.matches(email) || !email2Regex.matches(email)) {
                throw Exception("请输入正确邮箱")
            }
        }
        if (website.isNotEmpty()) {
            if (!urlRegex.matches(website)) {
                throw Exception("请输入正确网址")
            }
        }
    }
}
