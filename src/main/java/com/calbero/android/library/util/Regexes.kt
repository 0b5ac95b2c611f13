package com.calbero.android.library.util

/**
 * 输入校验用的正则，均按整串匹配（Regex.matches / String.matches）使用
 */

/** 名称：只含中文、英文字母和空格 */
val usernameRegex = Regex("[\\u4e00-\\u9fa5a-zA-Z ]+")

/** 首尾不能是空白字符（也排除全空白） */
val blankRegex = Regex("\\S(.*\\S)?")

/** 大陆手机号：1 开头第二位 3-9，共 11 位 */
val mobilePhoneRegex = Regex("1[3-9]\\d{9}")

/** 固定电话：可带 3-4 位区号（可用 - 分隔）、7-8 位号码、可带分机号 */
val telephoneRegex = Regex("(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?")

/** 邮箱的基本形式：用户名@域名.后缀 */
val emailRegex = Regex("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}")

/** 邮箱用户名和域名都不能以点开头或结尾，也不能有连续的点 */
val email2Regex = Regex("(?!\\.)(?!.*\\.\\.)[^@]+(?<!\\.)@(?!\\.)[^@]+(?<!\\.)")

/** 网址：可带 http/https 协议、端口、路径和参数 */
val urlRegex = Regex("((https?)://)?([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}(:\\d{1,5})?(/[\\w\\-./?%&=#+~:,;@!*'()]*)?")
