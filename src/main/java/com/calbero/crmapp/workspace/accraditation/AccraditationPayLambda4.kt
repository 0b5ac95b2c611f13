/*
 * Always returns null, so the bank row shows as stored or "--".
 */
package com.calbero.crmapp.workspace.accraditation

/**
 * 付款信息
 */
internal object AccraditationPayLambda4 : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
