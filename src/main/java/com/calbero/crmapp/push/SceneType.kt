package com.calbero.crmapp.push

/**
 * 推送通知 sceneType
 *
 * @param SCENE_TYPE_SUBMIT_CONTRACT_FOR_SIGN 合同待签
 * @param SCENE_TYPE_APPROVE 合同审查
 * @param SCENE_TYPE_SUBMIT_CONTRACT_APPROVAL 合同审批
 * @param SCENE_TYPE_APPROVAL_TO_DISMISS 合同审批驳回
 * @param SCENE_TYPE_SIGN 合同签收
 * @param SCENE_TYPE_REFUND_CANCELLED 退款取消
 * @param SCENE_TYPE_REFUND_COMMITED 退款待处理
 * @param SCENE_TYPE_REFUND_COMPLETED 退款完成
 */

const val SCENE_TYPE_SUBMIT_CONTRACT_FOR_SIGN = "73"
/**
 * Values are compared as strings with the sceneType field of the push extra, so they must match
 * the sender's text exactly.
 */
const val SCENE_TYPE_SUBMIT_CONTRACT_APPROVAL = "74"
const val SCENE_TYPE_APPROVE = "75"
const val SCENE_TYPE_APPROVAL_TO_DISMISS = "76"
/**
 * The daily report type has no entry in the list above.
 */
const val SCENE_TYPE_DAILY_REPORT = "77"
const val SCENE_TYPE_SIGN = "82"

/**
 * The refund types have no branch in turnToPage, so they open the message list.
 */
const val SCENE_TYPE_REFUND_CANCELLED = "89"
const val SCENE_TYPE_REFUND_COMMITED = "87"
const val SCENE_TYPE_REFUND_COMPLETED = "88"
