/*
 * Always returns null, so the service type row shows as stored or "--".
 */
package com.calbero.crmapp.workspace.accraditation

/**
 * 服务项目及费用
 */
internal object AccraditationServiceLambda2 : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
